package su.ixneren.sourengine.attributes.type;

import java.awt.Color;

import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.sourengine.attributes.Attributes;

public class AttributeColor extends AttributeObject<Color> {

    public AttributeColor(String value, String key, Attributes attributes) {
        // Parsed with decode. set writes through colorToHex, so stored values are hex strings.
        super(value, key, attributes, ColorUtils::decode);
    }

    @Override
    protected String valueToString(Color value) {
        return ColorUtils.colorToHex(value);
    }

}
