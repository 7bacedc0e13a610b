// Stand-in for a lookup class of the hidden code (see README): it resolves nothing; every lookup throws
// through MemberLookup.
package su.ixneren.sourengine;

import java.lang.reflect.Method;

public final class ReflectionBridge {

    public static Method lookup(long key, long seed) {
        return MemberLookup.method(key, seed);
    }

    public static Object[] arguments(Object... args) {
        return args;
    }
}
