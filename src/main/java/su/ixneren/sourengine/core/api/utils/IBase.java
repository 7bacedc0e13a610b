/*
 * Base contract for engine objects exposed to ZenScript. toString is redeclared with @ZenMethod so
 * scripts can call it, and getClassName returns a String from a reflectively resolved method
 * invoked with the object's runtime Class as receiver.
 */
package su.ixneren.sourengine.core.api.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.IxneRenReflection;

public interface IBase {

    @Override
    @ZenMethod
    String toString();

    @ZenMethod
    default String getClassName() {
        try {
            long token = 36962544618749L;
            Class type = getClass();
            Object[] params = IxneRenReflection.noArgs();
            Method method = IxneRenReflection.method(-8247891807569432293L, token);
            try {
                return (String) method.invoke(type, params);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the invoked method's own
                // exception.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
