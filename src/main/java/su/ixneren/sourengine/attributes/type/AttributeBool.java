/*
 * Reads an attribute as a boolean that only "true", in any letter case, turns on; "yes", null or
 * anything else reads false.
 */
package su.ixneren.sourengine.attributes.type;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeBool;
import su.ixneren.sourengine.core.api.cache.IRenderCache;

public class AttributeBool extends Attribute implements IAttributeBool {

    private boolean processedValue;

    public AttributeBool(String value, String key, Attributes parent) {
        super(value, key, parent);
    }

    @Override
    protected void processParse(IRenderCache cache) {
        processedValue = "true".equalsIgnoreCase(value);
    }

    public boolean get() {
        // Parsing needs no render cache, so null is passed.
        reparseLogic(null);
        return processedValue;
    }

    public void set(boolean newValue) {
        setValue(Boolean.toString(newValue));
    }

}
