// Stand-in for a lookup class of the hidden code (see README): it resolves nothing; every lookup throws
// through MemberLookup.
package su.ixneren.sourengine;

import java.lang.reflect.Method;

public final class Reflector {

    public static Method findMethod(long key, long seed) {
        return MemberLookup.method(key, seed);
    }

    public static Method method(long key, long seed) {
        return MemberLookup.method(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }
}
