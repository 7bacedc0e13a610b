/*
 * Builds a color animation timer from a string key in three reflective steps. A static method
 * resolved from the first key is called with no arguments and returns a factory object. A method
 * resolved from the second key is called on that factory with the caller's key and returns a
 * builder. A method resolved from the third key is called on that builder and gives the
 * IAnimationColor result, so the three calls must run in this order.
 */
package su.ixneren.sourengine.core.api.anims;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ReflectionCalls;

public interface IAnimationColor extends IAnimationTimer<Color> {

    @ZenMethod
    public static IAnimationColor of(String key) {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 132318045769044L;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(-8330134026111652941L, seed);
            Object factory;
            try {
                factory = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper, so callers see the exception the target method
                // threw rather than InvocationTargetException.
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(key);
            Method method1 = ReflectionCalls.method(-8342236042645713429L, seed);
            Object builder;
            try {
                builder = method1.invoke(factory, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionCalls.noArgs();
            Method method2 = ReflectionCalls.method(-8244918920736646067L, seed);
            try {
                // If the builder returns something that is not an IAnimationColor, the cast throws
                // ClassCastException, which goes through the outer catch like any other failure.
                return (IAnimationColor) method2.invoke(builder, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or unchecked, leaves this method as is, without being
            // wrapped or logged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * E is inferred as RuntimeException at the call site, so checked exceptions escape without
     * being declared. The method never returns; its RuntimeException return type only lets callers
     * write "throw sneakyThrow(...)" so the compiler sees that the statement ends the method.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
