/*
 * Shared base for numeric attributes. After construction and after each setValue it recomputes a
 * boolean field from three reflective checks, and isDynamic returns true when another boolean
 * field is set or when the superclass reports true. applyValue picks one of two paths from a flag
 * field. When the flag is set, a slice of the stored source value is evaluated against a context
 * taken from this, and the result is passed on; otherwise the raw source is handed over unchanged.
 * A fallback runs on any failure. Subclasses supply storage through setDecimal, parseValue and
 * reset, and every member is reached through MemberLookup key pairs.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeNumber;

public abstract class NumberAttribute<T extends Number> extends BaseAttribute implements IAttributeNumber<T> {

    protected boolean computed;
    protected IAnimationTimer<T> animationTimer;

    public static boolean globalFlag = false;

    private static final String MARKER;

    // The marker text is stored encoded and decoded once when the class loads.
    static {
        // Each character is XORed with a key chosen by its index modulo 7, repeating every seven
        // characters.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 26;
                    break;
                case 4:
                    key = 123;
                    break;
                case 5:
                    key = 95;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        MARKER = new String(chars).intern();
    }

    public NumberAttribute(String value, String name, AttributeOwner owner) {
        super(value, name, owner);
        // This runs after the superclass constructor has stored the initial value, so the flag
        // reflects that value.
        updateComputed();
    }

    // Members are resolved through MemberLookup by key pairs.
    private void updateComputed() {
        try {
            // All lookups in this method share this second key.
            long key = 76677272240095L;
            // The result is true only when the first no-arg call on this returns false and both
            // calls on the same field's object return true, one with MARKER and one with a fixed
            // argument; && skips the later calls once one check fails.
            boolean result = !((Boolean) invoke(MemberLookup.method(-107364389539503448L, key), this, MemberLookup.noArgs()))
                    && (Boolean) invoke(MemberLookup.method(-54799892530254705L, key),
                            MemberLookup.field(-87138834779247038L, key).get(this), MemberLookup.args(MARKER))
                    && (Boolean) invoke(MemberLookup.method(-61404569212807665L, key),
                            MemberLookup.field(-87138834779247038L, key).get(this), MemberLookup.args(""));
            MemberLookup.field(-40663059097411658L, key).setBoolean(this, result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected boolean isDynamic() {
        try {
            // When the field is true, || short-circuits and the superclass check is not run.
            return MemberLookup.field(8500735479430321441L, 107151441229128L).getBoolean(this) || super.isDynamic();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected abstract void setDecimal(final BigDecimal decimal);

    protected abstract void parseValue(final String text) throws Throwable;

    protected abstract void reset();

    @Override
    protected String defaultValue() {
        return "";
    }

    @Override
    protected void applyValue() {
        try {
            long key = 88823945000712L;
            try {
                if (MemberLookup.field(8626817013654099809L, key).getBoolean(this)) {
                    Object source = MemberLookup.field(8511098256396510869L, key).get(this);
                    // The length is obtained by a second read of the same field through a separate
                    // lookup.
                    int length = (Integer) invoke(MemberLookup.method(8514873593659393688L, key),
                            MemberLookup.field(8511098256396510869L, key).get(this), MemberLookup.noArgs());
                    // The arguments run from index 5 to one before the length; for a length of 12
                    // they are 5 and 11.
                    Object inner = invoke(MemberLookup.method(8636510470679972102L, key), source, MemberLookup.args(5, length - 1));
                    Object context = invoke(MemberLookup.method(8616318006427260972L, key), this, MemberLookup.noArgs());
                    // A null target makes this a static call that combines the slice with the
                    // context.
                    Object result = invoke(MemberLookup.method(8519987197951604561L, key), null, MemberLookup.args(inner, context));
                    invoke(MemberLookup.method(8624656961029536316L, key), this, MemberLookup.args(result));
                    // Returning here skips the plain path below.
                    return;
                }
                invoke(MemberLookup.method(8524345307275351596L, key), this,
                        MemberLookup.args(MemberLookup.field(8511098256396510869L, key).get(this)));
            } catch (Throwable e) {
                // Any failure in either path runs this no-arg fallback on this; if the fallback
                // also throws, the outer catch rethrows it.
                invoke(MemberLookup.method(8633371387076781729L, key), this, MemberLookup.noArgs());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setValue(final String value) {
        super.setValue(value);
        // The flag is recomputed only after the superclass has stored the new value, so it
        // reflects that value.
        this.updateComputed();
    }

    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping gives callers the invoked method's own exception rather than the
            // reflection wrapper.
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // Erasure removes the cast, letting checked throwables pass through as if they were
        // unchecked.
        throw (E) thrown;
    }

}
