/*
 * Wraps one mutable string that ZenScript code reads and writes through the val property or get
 * and set. The constructor and both accessors reach the field only through
 * IxneRenReflection.field, and any failure is rethrown unwrapped.
 */
package su.ixneren.sourengine.core.api.utils;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.sourengine.IxneRenReflection;

public class AtomicString {

    private String value;

    /**
     * Global rather than per instance. IElements.findFirst reads it once per call and, when it is
     * true, skips its match check.
     */
    public static boolean flag;

    @ZenMethod
    public static AtomicString of(String val) {
        return new AtomicString(val);
    }

    @ZenMethod
    @ZenGetter("val")
    public String get() {
        try {
            return (String) IxneRenReflection.field(-3041495245643393018L, 79937648055647L).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    @ZenSetter("val")
    public void set(String val) {
        try {
            IxneRenReflection.field(-223667917648301783L, 114028740672624L).set(this, val);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AtomicString(String value) {
        try {
            long token = 105537177552458L;
            IxneRenReflection.field(-8728143753643717869L, token).set(this, value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
