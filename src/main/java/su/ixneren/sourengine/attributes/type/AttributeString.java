/*
 * String view whose converter returns the raw string unchanged, so get yields the stored text or
 * the default.
 */
package su.ixneren.sourengine.attributes.type;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;

public class AttributeString extends AttributeObject<String> implements IAttributeString {

    public AttributeString(String value, String key, Attributes attributes) {
        super(value, key, attributes, (val) -> val);
    }

}
