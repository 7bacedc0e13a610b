// Stand-in for a lookup class of the hidden code (see README): it resolves nothing; every lookup throws
// through MemberLookup.
package su.ixneren.sourengine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionCache {

    public static Method resolveMethod(long key, long seed) {
        return MemberLookup.method(key, seed);
    }

    public static Field resolveField(long key, long seed) {
        return MemberLookup.field(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }
}
