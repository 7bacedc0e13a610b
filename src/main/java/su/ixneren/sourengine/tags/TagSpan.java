/*
 * A "span" tag that wraps a list of child components and carries optional text styling read from
 * its attributes: size, color, font and shadow. With no attributes it counts as primitive and
 * prints as plain child text.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeColor;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.attributes.type.AttributeObject;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.utils.ComponentUtils;
import su.ixneren.sourengine.utils.FontType;
import su.ixneren.sourengine.utils.TagColorUtils;

public class TagSpan extends Tag implements ITagSpan {

    protected final AttributeInt size;
    protected final AttributeColor color;
    protected final AttributeObject<FontType> font;
    protected final AttributeObject<Boolean> shadow;

    protected TagSpan(Attributes attributes, List<IComponent> content) {
        super("span", attributes, content);
        size = attributes.getInt("size");
        color = attributes.getColor("color");
        // Font strings are mapped to a FontType by FontType.find.
        font = attributes.getCustom("font", FontType::find);
        // An absent shadow stays null, meaning unset. The exact string "true" gives true, and any
        // other value, including "TRUE", gives false.
        shadow = attributes.getCustom("shadow", val -> val == null ? null : "true".equals(val));
    }

    public static ITagSpan of(Attributes attributes, List<IComponent> content) {
        return new TagSpan(attributes, content);
    }

    public static ITagSpan of(List<IComponent> content) {
        return of(Attributes.of(), content);
    }

    public static ITagSpan of(IComponent component) {
        return of(ComponentUtils.singletonList(component));
    }

    /**
     * Builds the span from text via TagColorUtils.process. The cast throws ClassCastException if
     * that call returns something other than an ITagSpan.
     */
    public static ITagSpan of(String text) {
        return (ITagSpan) TagColorUtils.process(text);
    }

    @Override
    public boolean isPrimitive() {
        return attributes.isEmpty();
    }

    /**
     * Primitive spans print only their children's text; styled spans fall back to the tag's own
     * string form.
     */
    @Override
    public String toString() {
        return isPrimitive() ? ComponentUtils.toString(content) : super.toString();
    }


    @Override
    public AttributeInt getSize() {
        return size;
    }
    @Override
    public AttributeColor getColor() {
        return color;
    }
    @Override
    public AttributeObject<FontType> getFont() {
        return font;
    }

    @Override
    public AttributeObject<Boolean> getShadow() {
        return shadow;
    }

}
