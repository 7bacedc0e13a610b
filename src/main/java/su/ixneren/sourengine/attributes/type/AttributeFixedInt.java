/*
 * Integer view pinned to the value given at construction: writes throw, and the no-argument get
 * skips parsing and clamping.
 */
package su.ixneren.sourengine.attributes.type;

import su.ixneren.sourengine.attributes.Attributes;

public class AttributeFixedInt extends AttributeInt {

    public AttributeFixedInt(int value) {
        super(String.valueOf(value), "pass", Attributes.EMPTY);

        processedValue = value;
    }

    @Override
    public void setValue(String newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int get() {
        return processedValue;
    }
}
