// Stand-in for a lookup class of the hidden code (see README): it resolves nothing; every lookup throws
// through MemberLookup.
package su.ixneren.sourengine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class IxneRenInvoker {

    public static Method method(long key, long seed) {
        return MemberLookup.method(key, seed);
    }

    public static Field field(long key, long seed) {
        return MemberLookup.field(key, seed);
    }

    public static Object[] pack(Object... args) {
        return args;
    }

    public static Object[] empty() {
        return new Object[0];
    }
}
