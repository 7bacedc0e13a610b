// Stand-in for the lookup classes of the hidden code that take (key, seed) for methods and fields
// (see README): it resolves nothing; every lookup throws. ReflectionHandles, ReflectionCalls,
// MemberResolver and IxneRenReflection are this one class under their callers' names.
package su.ixneren.sourengine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemberLookup {

    public static Method method(long key, long seed) {
        throw new UnsupportedOperationException("hidden member " + key + "/" + seed);
    }

    public static Field field(long key, long seed) {
        throw new UnsupportedOperationException("hidden member " + key + "/" + seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }
}
