/*
 * A float-valued attribute whose storage is filled through the three protected hooks that
 * NumberAttribute calls. set turns the float into text and goes through setValue, so programmatic
 * writes take the same parsing path as text input. get first runs a method resolved through
 * MemberLookup on this, then returns the field; withScale hands get's result to a static method
 * and casts its return to Float. Reflection failures are rethrown unchecked.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeFloat;

public class FloatAttribute extends NumberAttribute<Float> implements IAttributeFloat {

    protected float value;

    public FloatAttribute(String value, String name, AttributeOwner owner) {
        super(value, name, owner);
    }

    @Override
    protected void setDecimal(final BigDecimal decimal) {
        // floatValue rounds to the nearest float, and magnitudes beyond the float range become
        // infinity.
        this.value = decimal.floatValue();
    }

    @Override
    protected void parseValue(final String text) {
        // Text that is not a float, such as "abc", throws NumberFormatException here.
        this.value = Float.parseFloat(text);
    }

    @Override
    protected void reset() {
        this.value = 0.0F;
    }

    @Override
    public void set(float newValue) {
        // For example 1.5f becomes "1.5", which parseValue later reads back as 1.5f.
        this.setValue(String.valueOf(newValue));
    }

    @Override
    public float withScale() {
        try {
            // A null target means the resolved method is invoked as static.
            return (Float) invoke(MemberLookup.method(8142453788866214207L, 79220854321535L), null, MemberLookup.args(this.get()));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public float get() {
        try {
            // The call's result is ignored; it runs only for its effect before value is read.
            invoke(MemberLookup.method(-552226731217305215L, 69920439204122L), this, MemberLookup.noArgs());
        } catch (Throwable t) {
            throw rethrow(t);
        }
        return value;
    }

    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            // Unwrapping InvocationTargetException lets callers see the exception the invoked
            // method itself threw.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to the type variable is erased, so no runtime check happens and checked
        // throwables pass through; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (E) thrown;
    }

}
