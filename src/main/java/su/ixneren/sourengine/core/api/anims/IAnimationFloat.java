/*
 * Builds a float animation timer from a string key by chaining three reflective calls. A
 * no-argument static call gives a factory. The factory is called with the key and gives a builder.
 * The builder is called with no arguments and gives the IAnimationFloat, so each step depends on
 * the object the step before it returned.
 */
package su.ixneren.sourengine.core.api.anims;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ReflectionCalls;

public interface IAnimationFloat extends IAnimationTimer<Float> {

    @ZenMethod
    public static IAnimationFloat of(String key) {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 25534793828588L;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(-3893403594340169898L, seed);
            Object factory;
            try {
                factory = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception instead of the reflection wrapper, so script
                // callers see the real failure.
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(key);
            Method method1 = ReflectionCalls.method(-3926571620081530797L, seed);
            Object builder;
            try {
                builder = method1.invoke(factory, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionCalls.noArgs();
            Method method2 = ReflectionCalls.method(-4014127764517279016L, seed);
            try {
                // A builder result of another type fails here with ClassCastException, which is
                // rethrown unchanged by the outer catch.
                return (IAnimationFloat) method2.invoke(builder, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable unchecked: E is inferred as RuntimeException, so no throws clause is
     * needed on callers. It never returns normally.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
