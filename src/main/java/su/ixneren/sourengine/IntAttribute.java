/*
 * An int-valued attribute built like FloatAttribute. Values arrive through the three storage hooks
 * that NumberAttribute calls, and set routes each new int through setValue as text. get runs a
 * method resolved through MemberLookup on this before returning the field. withScale widens the
 * value to float and passes it to the same static method that FloatAttribute uses.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;

public class IntAttribute extends NumberAttribute<Integer> implements IAttributeInt {

    protected int value;

    public IntAttribute(String value, String name, AttributeOwner owner) {
        super(value, name, owner);
    }

    @Override
    protected void setDecimal(final BigDecimal decimal) {
        // intValue discards the fraction, so 2.9 gives 2 and -2.9 gives -2; a value too large for
        // int keeps only its low 32 bits.
        this.value = decimal.intValue();
    }

    @Override
    protected void parseValue(final String text) {
        // Unlike setDecimal, this rejects fractional text: "2.5" throws NumberFormatException.
        this.value = Integer.parseInt(text);
    }

    @Override
    protected void reset() {
        this.value = 0;
    }

    @Override
    public void set(int newValue) {
        this.setValue(String.valueOf(newValue));
    }

    @Override
    public float withScale() {
        try {
            // Widening int to float can lose precision above 2^24; for example 16777217 becomes
            // 16777216.
            return (Float) invoke(MemberLookup.method(8142453788866214207L, 79220854321535L), null, MemberLookup.args((float) this.get()));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int get() {
        try {
            // The key pair differs from the one used in FloatAttribute.get.
            invoke(MemberLookup.method(-3608953722649938883L, 84202599074982L), this, MemberLookup.noArgs());
        } catch (Throwable t) {
            throw rethrow(t);
        }
        return value;
    }

    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
