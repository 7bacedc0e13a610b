/*
 * Color view that parses the raw string with ColorUtils.decode and writes colors back as hex text,
 * plus an animation timer held through generated getter and setter.
 */
package su.ixneren.sourengine.attributes.type;

import java.awt.Color;

import su.ixneren.lib.utils.ColorUtils;
import lombok.Getter;
import lombok.Setter;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;

public class AttributeColor extends AttributeObject<Color> implements IAttributeColor {

    @Getter @Setter
    protected IAnimationTimer<Color> anim;

    public AttributeColor(String value, String key, Attributes attributes) {
        super(value, key, attributes, ColorUtils::decode);
    }

    @Override
    protected String valueToString(Color value) {
        return ColorUtils.colorToHex(value);
    }

}
