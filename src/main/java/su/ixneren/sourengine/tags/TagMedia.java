/*
 * Shared base for image-like tags; it reads a width, a height and a source from the attributes and
 * keeps layout results in a TagMediaCache. Subclasses fill the cache in firstSimulate and paint in
 * draw. They fall back to drawInvalid when isValid is false.
 */
package su.ixneren.sourengine.tags;

import java.awt.Color;
import java.util.List;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.attributes.type.AttributeString;
import su.ixneren.sourengine.cache.TagMediaCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagMedia;

public abstract class TagMedia extends TagRender<TagMediaCache> implements ITagMedia {

    protected final AttributeInt width, height;
    protected final AttributeString value;
    protected final Type type;

    protected TagMedia(String tag, Attributes attrs, List<IComponent> content) {
        super(tag, attrs, content);
        // Width and height default to 100 and are given a minimum of 1 through setMin.
        width = attrs.getInt("width", 100).setMin(1);
        height = attrs.getInt("height", 100).setMin(1);
        // A url attribute wins over resource when both are present. With neither, type is UNKNOWN
        // and value stays null.
        if (attrs.has("url")) {
            type = Type.URL;
            value = attrs.getString("url");
        } else if (attrs.has("resource")) {
            type = Type.RESOURCE;
            value = attrs.getString("resource");
        } else {
            type = Type.UNKNOWN;
            value = null;
        }
    }

    protected void drawInvalid(float x, float y) {
        RenderUtils.drawColoredRectWidthHeight(x+cache.x, y+cache.y, cache.w, cache.h, Color.RED, 1F);
    }

    @Override
    protected TagMediaCache createCache() {
        return TagMediaCache.of();
    }

    /**
     * The type check runs first, so the null value of an UNKNOWN source is never dereferenced.
     */
    public boolean isValid() {
        return type != Type.UNKNOWN && !value.isNull();
    }

    public AttributeInt getWidth() {
        return width;
    }
    public AttributeInt getHeight() {
        return height;
    }
    public AttributeString getValue() {
        return value;
    }
    public Type getType() {
        return type;
    }

    public enum Type {
        URL,
        RESOURCE,
        UNKNOWN
    }

}
