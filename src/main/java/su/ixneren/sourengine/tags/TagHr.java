/*
 * Spacer element with no children: its first simulation pass can end the line with a height taken
 * from y and shift along the line by x; it draws nothing.
 */
package su.ixneren.sourengine.tags;

import java.util.Collections;
import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.RenderCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagHr;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;

public class TagHr extends TagRender<RenderCache> implements ITagHr {
    protected TagHr(Attributes attributes) {
        super("hr", attributes, Collections.emptyList());
    }

    public static ITagHr of(Attributes attributes) {
        return new TagHr(attributes);
    }

    public static ITagHr of(Attributes attributes, List<IComponent> ignored) {
        return of(attributes);
    }

    public static ITagHr of() {
        return of(Attributes.of());
    }

    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
        // The height is set and nextLine is called first, so the x shift below lands on the new
        // line; e.g. a y of 10 gives a line of height 10 after scaling.
        if (this.isHasY()) {
            cache.zone.setH(this.y.withScale()).nextLine();
        }
        if (this.isHasX()) {
            // The scaled x is added to the zone's x, moving along the current line.
            cache.zone.addX(this.x.withScale());
        }
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {}
}
