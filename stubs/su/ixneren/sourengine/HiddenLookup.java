// Stand-in for the lookup classes of the hidden code (see README, "Hidden code").
// It resolves nothing: every lookup throws, naming its key; the packers hand the arguments on.
package su.ixneren.sourengine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HiddenLookup {

    public static Method method(long key, long seed) {
        throw new UnsupportedOperationException("hidden member " + key + "/" + seed);
    }

    public static Field field(long key, long seed) {
        throw new UnsupportedOperationException("hidden field " + key + "/" + seed);
    }

    public static Method findMethod(long key, long seed) {
        return method(key, seed);
    }

    public static Method lookup(long key, long seed) {
        return method(key, seed);
    }

    public static Method resolveMethod(long key, long seed) {
        return method(key, seed);
    }

    public static Field resolveField(long key, long seed) {
        return field(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] arguments(Object... args) {
        return args;
    }

    public static Object[] pack(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Object[] empty() {
        return new Object[0];
    }
}
