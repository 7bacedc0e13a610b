/*
 * Declares a staged animation timer over values of type T: stages are added in order, a run starts
 * at a stage index, and the timer can cycle, auto-start, stop or be copied. Typed read helpers
 * cast this to a concrete timer class and fetch the current value reflectively. The is/with pairs
 * let scripts test the timer's kind before narrowing it. Failures in the reflective helpers are
 * rethrown unchanged through sneakyThrow.
 */
package su.ixneren.sourengine.core.api.anims;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ColorAnimationTimer;
import su.ixneren.sourengine.FloatAnimationTimer;
import su.ixneren.sourengine.IntAnimationTimer;
import su.ixneren.sourengine.ReflectionCalls;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.utils.IBase;

public interface IAnimationTimer<T> extends IBase {

    /**
     * Stages in the order they were added. getCurrentStageIndex and start(int) refer to positions
     * in this list.
     */
    public List<IStage<T>> getStages();

    @ZenMethod
    public IAnimationTimer<T> add(IStage<T> stage);

    public int getCurrentStageIndex();

    @ZenMethod
    public boolean isBroken();

    public IAnimationTimer<T> setTimeUnit(TimeUnit timeUnit);

    @ZenMethod
    public default IAnimationTimer<T> setTimeUnit(String name) {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 87702109783632L;
            Object[] args = ReflectionCalls.args(name);
            Method method = ReflectionCalls.method(-8753753148095067949L, seed);
            Object timeUnit;
            try {
                // A static method resolved from the key converts the name. Any exception it
                // throws, such as one for an unknown name, is unwrapped and reaches the caller as
                // is.
                timeUnit = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(timeUnit);
            Method method1 = ReflectionCalls.method(-8747752770293600270L, seed);
            try {
                // A method resolved from the second key is invoked on this timer with the
                // converted unit, and its result is returned as the chained timer.
                return (IAnimationTimer<T>) method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public IAnimationTimer<T> setAutoStart(boolean start);

    @ZenMethod
    public IAnimationTimer<T> setCycle(boolean cycle);

    @ZenMethod
    public IAnimationTimer<T> start(int stage);

    @ZenMethod
    public IAnimationTimer<T> stop();

    @ZenMethod
    public IAnimationTimer<T> copy();

    public T get();

    public T collectValueForStage(IAttributes attributes);

    /**
     * Only works when this is a FloatAnimationTimer; any other implementation fails at the cast
     * with ClassCastException.
     */
    public default float getFloat() {
        try {
            long seed = 17125904058458L;
            FloatAnimationTimer timer = (FloatAnimationTimer) this;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(-8539925631870526256L, seed);
            Object value;
            try {
                // Reads the current boxed value through a reflectively resolved no-argument method
                // on the timer.
                value = method.invoke(timer, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Float boxed = (Float) value;
            Object[] args1 = ReflectionCalls.noArgs();
            Method method1 = ReflectionCalls.method(-8568292100360987281L, seed);
            try {
                // A second resolved method is invoked on the boxed Float, and its result is
                // auto-unboxed to the float return type, so a null result would throw
                // NullPointerException.
                return (Float) method1.invoke(boxed, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires a ColorAnimationTimer; the value read reflectively is returned as a Color without
     * further conversion, so a null value passes through as null.
     */
    public default Color getColor() {
        try {
            long seed = 11059857501190L;
            ColorAnimationTimer timer = (ColorAnimationTimer) this;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(-5971751673509988212L, seed);
            Object value;
            try {
                value = method.invoke(timer, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Color) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as getFloat for IntAnimationTimer: read the boxed value, invoke a resolved
     * method on it, then auto-unbox the Integer result.
     */
    public default int getInt() {
        try {
            long seed = 21597030672002L;
            IntAnimationTimer timer = (IntAnimationTimer) this;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(7468105994113937928L, seed);
            Object value;
            try {
                value = method.invoke(timer, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Integer boxed = (Integer) value;
            Object[] args1 = ReflectionCalls.noArgs();
            Method method1 = ReflectionCalls.method(7420505393547120780L, seed);
            try {
                return (Integer) method1.invoke(boxed, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Scripts should check isColor before calling withColor, because withColor casts this directly
     * and throws ClassCastException for any other kind; the same holds for the float and int pairs
     * below.
     */
    @ZenMethod
    public default boolean isColor() {
        return this instanceof IAnimationColor;
    }

    @ZenMethod
    public default IAnimationColor withColor() {
        return (IAnimationColor) this;
    }

    @ZenMethod
    public default boolean isFloat() {
        return this instanceof IAnimationFloat;
    }

    @ZenMethod
    public default IAnimationFloat withFloat() {
        return (IAnimationFloat) this;
    }

    @ZenMethod
    public default boolean isInt() {
        return this instanceof IAnimationInteger;
    }

    @ZenMethod
    public default IAnimationInteger withInt() {
        return (IAnimationInteger) this;
    }

    /**
     * Rethrows any throwable without wrapping it; E is inferred as RuntimeException at call sites.
     * The method never returns.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
