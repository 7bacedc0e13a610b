/*
 * Line break element with no children. During the first simulation pass it sets the layout zone's
 * height to one text line in the chosen font size and moves the zone to the next line; it draws
 * nothing.
 */
package su.ixneren.sourengine.tags;

import java.util.Collections;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.cache.RenderCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagBr;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;

public class TagBr extends TagRender<RenderCache> implements ITagBr {
    protected final AttributeInt size;

    protected TagBr(Attributes attributes) {
        super("br", attributes, Collections.emptyList());
        // No default is given here; only a positive size overrides the font size.
        this.size = attributes.getInt("size");
    }

    public static ITagBr of(Attributes attributes) {
        return new TagBr(attributes);
    }

    /**
     * The content is discarded, so this matches factories that take both attributes and content.
     */
    public static ITagBr of(Attributes attributes, List<IComponent> ignored) {
        return of(attributes);
    }

    public static ITagBr of() {
        return new TagBr(Attributes.of());
    }

    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
        // A positive size is scaled and used; otherwise cache.fontSize is used, e.g. a size of 0
        // keeps the cache's font size.
        float fontSize = size.get() > 0 ? size.withScale() : cache.fontSize;
        // The height of the string "1" in that font and size becomes the zone height before
        // nextLine is called.
        cache.zone.setH(
            CustomFontRenderer.getStringHeightNoColor(
                instance.font,
                "1",
                fontSize
            )
        ).nextLine();
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {}

    public AttributeInt getSize() {
        return size;
    }
}
