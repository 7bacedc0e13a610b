/*
 * Typed attribute that keeps its value as a string in the base class and converts it through two
 * supplied functions. set() encodes a T to a string, and updateValue() decodes the current string
 * back into the cached value field, which get() returns after calling the inherited update().
 */
package su.ixneren.sourengine;

import java.util.function.Function;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeObject;

public class AbstractAttribute<T> extends BaseAttribute implements IAttributeObject<T> {

    protected T value;

    private final Function<String, T> stringToValue;
    private final Function<T, String> valueToString;

    public AbstractAttribute(String attributeName, String defaultValue, StringTable strings, Function<String, T> stringToValue, Function<T, String> valueToString) {
        super(attributeName, defaultValue, strings);

        this.stringToValue = stringToValue;
        this.valueToString = valueToString;
    }


    @Override
    protected void updateValue() {
        // A null string stays null and never reaches the decoder.
        this.value = currentValue == null ? null : stringToValue.apply(currentValue);
    }

    @Override
    public void set(T value) {
        this.setEncodedValue(
            value == null ? null : valueToString.apply(value)
        );
    }

    @Override
    public T get() {
        this.update();
        return value;
    }

    public Function<String, T> getStringToValue() {
        return stringToValue;
    }

    @Override
    public Function<T, String> getValue2stringFunction() {
        return valueToString;
    }
}
