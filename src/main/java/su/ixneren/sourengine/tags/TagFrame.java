/*
 * Box drawn behind its content in one of several styles. The first simulation pass records where
 * the zone's cursor stands. The post pass fixes width and height, lets the chosen Type copy its
 * style attributes into the cache, and registers a hover zone when the zone collects them. draw
 * then paints the box at the recorded spot, shifted by the caller's offset. The nested Type enum
 * turns the type attribute into a style and holds both the attribute reading and the drawing for
 * each style.
 */
package su.ixneren.sourengine.tags;

import java.awt.Color;
import java.util.List;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.attributes.type.AttributeObject;
import su.ixneren.sourengine.cache.TagFrameCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagFrame;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.SourRenderUtils;
import su.ixneren.sourengine.render.items.RenderItem;

public class TagFrame extends TagRender<TagFrameCache> implements ITagFrame {
    protected final AttributeObject<Type> attrType;
    protected final AttributeInt width;
    protected final AttributeInt height;

    /**
     * Subclasses such as TagButton pass their own element name here.
     */
    protected TagFrame(String tag, Attributes attributes, List<IComponent> content) {
        super(tag, attributes, content);
        this.width = attributes.getInt("width");
        this.height = attributes.getInt("height");
        // Type names that match no style come out of Type.getType as UNKNOWN.
        this.attrType = attributes.getCustom("type", Type::getType);
    }

    protected TagFrame(Attributes attributes, List<IComponent> content) {
        this("frame", attributes, content);
    }

    public static ITagFrame of(Attributes attributes, List<IComponent> content) {
        return new TagFrame(attributes, content);
    }

    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
        // The start corner is the zone position plus its offset; postSimulate measures auto width
        // from it.
        cache.x = cache.zone.getX() + cache.zone.getXOffset();
        cache.y = cache.zone.getY() + cache.zone.getYOffset();
    }

    @Override
    public void postSimulate(ComponentRenderHelper instance, RenderItem to) {
        if (!this.isWidthAuto()) {
            // A fixed width is scaled, and the zone's x moves by zone width minus frame width,
            // e.g. zone width 200 and width 50 add 150.
            cache.w = width.withScale();
            cache.zone.addX(cache.zone.getW() - cache.w);
        } else {
            // Auto width is how far the zone's x plus offset has moved since firstSimulate, e.g. a
            // start of 10 and a current value of 90 give 80.
            cache.w = cache.zone.getX() + cache.zone.getXOffset() - cache.x;
        }
        cache.h = cache.zone.getH();
        // Style attributes are copied into the cache only after w and h are set.
        attrType.get().simulate(attributes, cache);
        if (cache.zone.isNeedCollectZones()) {
            cache.zone.addHoveredZone(cache.generateZone());
        }
        super.postSimulate(instance, to);
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {
        // The cached corner plus the caller's offset, so the same cache can be drawn at any
        // translation.
        attrType.get().draw(cache, cache.x + x, cache.y + y);
    }

    @Override
    protected TagFrameCache createCache() {
        return TagFrameCache.of();
    }

    public AttributeObject<Type> getAttrType() {
        return attrType;
    }

    @Override
    public AttributeInt getWidth() {
        return width;
    }

    @Override
    public AttributeInt getHeight() {
        return height;
    }

    public enum Type {
        FULL("full"),
        NO_EDGE("no-edge"),
        SHADOW("shadow"),
        GRADIENT("gradient"),
        UNKNOWN("unknown");
        
        public static final Type[] VALUES = values();
        public final String domName;

        Type(String domName) {
            this.domName = domName;
        }

        /**
         * Exact match on the DOM name; no match gives UNKNOWN.
         */
        public static Type getType(String domName) {
            for (Type type : Type.VALUES)
                if (type.domName.equals(domName))
                    return type;
            return UNKNOWN;
        }

        public void simulate(Attributes attributes, TagFrameCache cache) {
            // Every style, UNKNOWN included, reads color with black as the default.
            cache.setColor(attributes.getColor("color", Color.BLACK).get());
            switch (this) {
                case FULL: {
                    // Opacity is given as a percentage, e.g. 50 becomes 0.5.
                    cache.setOpacity(attributes.getInt("opacity", 100).get() / 100f);
                    break;
                }
                case NO_EDGE: {
                    // Edge size defaults to 5 before scaling, and fill defaults to true.
                    cache.setEdgeSize(ScaleManager.get(attributes.getInt("edge-size", 5).get()));
                    cache.setFill(attributes.getBool("fill", true).get());
                    cache.setOpacity(attributes.getInt("opacity", 100).get() / 100f);
                    break;
                }
                case SHADOW: {
                    cache.setLineWidth(ScaleManager.get(attributes.getInt("line-width", 5).get()));
                    // top-color and bottom-color are read without defaults.
                    cache.setTopColor(attributes.getColor("top-color").get());
                    cache.setBottomColor(attributes.getColor("bottom-color").get());
                    cache.setRenderEdge(attributes.getBool("render-edge", true).get());
                    break;
                }
                case GRADIENT: {
                    cache.setColorTwo(attributes.getColor("color-two", Color.WHITE).get());
                    break;
                }
            }
        }

        public void draw(TagFrameCache cache, float x, float y) {
            // UNKNOWN has no case here, so it draws nothing.
            switch (this) {
                case FULL: {
                    RenderUtils.drawColoredRectWidthHeight(x, y, cache.w, cache.h, cache.getColor(), cache.getOpacity());
                    break;
                }
                case NO_EDGE: {
                    RenderUtils.drawRectangleNoEdges(x, y, cache.w, cache.h, cache.getEdgeSize(), cache.getColor(), cache.getOpacity(), cache.isFill());
                    break;
                }
                case SHADOW: {
                    SourRenderUtils.drawShadowedFrame(
                        x, y, cache.w, cache.h,
                        cache.getLineWidth(), cache.getColor(), cache.getTopColor(), cache.getBottomColor(),
                        cache.isRenderEdge()
                    );
                    break;
                }
                case GRADIENT: {
                    RenderUtils.drawGradientRect(x, y, 0, x + cache.w, y + cache.h, cache.getColor().getRGB(), cache.getColorTwo().getRGB());
                    break;
                }
            }
        }
    }
}
