/*
 * Block container that only reads its size attributes: width and height, plus max-width and
 * max-height, which fall back to width and height.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagDiv;

public class TagDiv extends Tag implements ITagDiv {
    protected final AttributeInt width;
    protected final AttributeInt height;
    protected final AttributeInt maxWidth;
    protected final AttributeInt maxHeight;

    protected TagDiv(Attributes attributes, List<IComponent> content) {
        super("div", attributes, content);
        this.width = attributes.getInt("width");
        this.height = attributes.getInt("height");
        // width must be read first because its value is the default, e.g. width 100 without
        // max-width gives maxWidth 100.
        this.maxWidth = attributes.getInt("max-width", width.getValue());
        this.maxHeight = attributes.getInt("max-height", height.getValue());
    }

    public static ITagDiv of(Attributes attributes, List<IComponent> content) {
        return new TagDiv(attributes, content);
    }

    @Override
    public AttributeInt getWidth() {
        return width;
    }

    @Override
    public AttributeInt getHeight() {
        return height;
    }

    @Override
    public AttributeInt getMaxWidth() {
        return maxWidth;
    }

    @Override
    public AttributeInt getMaxHeight() {
        return maxHeight;
    }
}
