/*
 * Builds an integer animation timer from a string key. A static factory is obtained reflectively,
 * then called with the key to get a builder, and the builder's final call is cast to
 * IAnimationInteger. Any failure in the chain reaches the caller as the original exception.
 */
package su.ixneren.sourengine.core.api.anims;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ReflectionCalls;

public interface IAnimationInteger extends IAnimationTimer<Integer> {

    @ZenMethod
    public static IAnimationInteger of(String key) {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 58907640465389L;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(462171817518437517L, seed);
            Object factory;
            try {
                factory = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwraps InvocationTargetException so the caller gets the exception the invoked
                // method threw.
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(key);
            Method method1 = ReflectionCalls.method(469255347610437458L, seed);
            Object builder;
            try {
                builder = method1.invoke(factory, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionCalls.noArgs();
            Method method2 = ReflectionCalls.method(537697106209376240L, seed);
            try {
                // The returned object must implement IAnimationInteger, or the cast fails with
                // ClassCastException.
                return (IAnimationInteger) method2.invoke(builder, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable as if it were unchecked and never returns. The return type exists
     * only so call sites can be written as a throw statement.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
