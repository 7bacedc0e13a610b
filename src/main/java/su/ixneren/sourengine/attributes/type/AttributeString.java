package su.ixneren.sourengine.attributes.type;

import su.ixneren.sourengine.attributes.Attributes;

public class AttributeString extends AttributeObject<String> {

    public AttributeString(String value, String key, Attributes attributes) {
        // Identity conversion: get returns the raw value unchanged, or null when unset.
        super(value, key, attributes, (val) -> val);
    }

}
