/*
 * Lays out and draws an "icon" tag whose picture comes from MetaIconRegistry, keyed by a resource
 * location. firstSimulate fills the TagMediaCache with the size, the position and the location.
 * draw only reads those values, adds the caller's x and y, and draws a red box instead when
 * isValid is false.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.texture.icons.MetaIconRegistry;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.TagMediaCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagIcon;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;

public class TagIcon extends TagMedia implements ITagIcon {

    protected TagIcon(Attributes attrs, List<IComponent> content) {
        super("icon", attrs, content);
    }

    public static ITagIcon of(Attributes attributes, List<IComponent> content) {
        return new TagIcon(attributes, content);
    }

    /**
     * The position is read from the zone before the zone is moved. With zone x 10, x offset 5 and
     * width 20, the icon sits at 15, and addX(20) moves the zone along for whatever follows. A
     * hover zone is added only when the zone asks for one.
     */
    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
        cache.w = width.withScale();
        cache.h = height.withScale();
        cache.x = cache.zone.getX() + cache.zone.getXOffset();
        cache.y = cache.zone.getY() + cache.zone.getYOffset();
        cache.zone.setH(cache.h).addX(cache.w);
        if (type == Type.RESOURCE) {
            cache.location = new ResourceLocation(value.get());
        }
        if (cache.zone.isNeedCollectZones()) {
            cache.zone.addHoveredZone(cache.generateZone());
        }
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {
        if (isValid()) {
            MetaIconRegistry.get(cache.location).render(x+cache.x, y+cache.y, cache.w, cache.h, 1D);
        } else {
            drawInvalid(x, y);
        }
    }

}
