/*
 * String attribute whose two conversion functions are identity, so the stored string is the value
 * itself.
 */
package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;

public class StringAttribute extends AbstractAttribute<String> implements IAttributeString {

    public StringAttribute(String attributeName, String defaultValue, StringTable strings) {
        super(attributeName, defaultValue, strings, s -> s, s -> s);
    }
}
