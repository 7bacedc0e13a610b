/*
 * Generic view that converts the raw string with a supplied function and caches the result until
 * the string changes; subclasses override valueToString to control how set writes values back.
 */
package su.ixneren.sourengine.attributes.type;

import java.util.function.Function;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeObject;
import su.ixneren.sourengine.core.api.cache.IRenderCache;

public class AttributeObject<T> extends Attribute implements IAttributeObject<T> {

    private final Function<String, T> fun;
    private T processedValue;

    public AttributeObject(String value, String key, Attributes parent, Function<String, T> fun) {
        super(value, key, parent);
        this.fun = fun;
    }

    @Override
    protected void processParse(IRenderCache cache) {
        processedValue = fun.apply(value);
    }

    protected String valueToString(T value) {
        return String.valueOf(value);
    }

    public Function<T, String> getValue2stringFunction() {
        // Bound to this instance, so a subclass override such as the color hex form is what the
        // function applies.
        return this::valueToString;
    }

    public void set(T value) {
        setValue(value == null ? null : valueToString(value));
    }

    public T get() {
        reparseLogic(null);
        return processedValue;
    }
}
