package su.ixneren.sourengine.core.api.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.ControlFlow;
import su.ixneren.sourengine.ReflectionBridge;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeObject;
import su.ixneren.sourengine.core.api.components.IColoring;
import su.ixneren.sourengine.utils.FontType;

/**
 * Text span tag with a size, font, shadow and coloring. The has-flags are exposed to ZenScript as
 * getters.
 */
public interface ITagSpan extends ITag, IColoring {

    IAttributeInt getSize(

    );

    IAttributeObject<FontType> getFont(

    );

    IAttributeObject<Boolean> getShadow(

    );

    boolean isPrimitive(

    );

    /**
     * Boolean check on an attribute, both looked up reflectively. Without passthrough, the check's
     * answer is negated.
     */
    @ZenGetter(value = "hasFont")
    default boolean isHasFont(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 55446633482571L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -8632449296661452504L,
                    seed
                );
                Object attribute;
                try {
                    attribute = getter.invoke(
                        this,
                        getterArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                Object[] checkArgs = ReflectionBridge.arguments(

                );
                Method check = ReflectionBridge.lookup(
                    -8520437121293734519L,
                    seed
                );
                boolean result;
                try {
                    // A null result from the check fails unboxing with a NullPointerException.
                    result = (Boolean) check.invoke(
                        attribute,
                        checkArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                // Negated only when passthrough is off. The passthrough path returns the check as
                // is.
                if (!passthrough) {
                    result = !result;
                }
                return result;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(
                thrown
            );
        }
    }

    /**
     * Int flag read reflectively. Without passthrough, a size of 0 or less gives false.
     */
    @ZenGetter(value = "hasSize")
    default boolean isHasSize(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 6957133115677L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -5763891099073592300L,
                    seed
                );
                Object attribute;
                try {
                    attribute = getter.invoke(
                        this,
                        getterArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                Object[] valueArgs = ReflectionBridge.arguments(

                );
                Method valueGetter = ReflectionBridge.lookup(
                    -5622302158005621254L,
                    seed
                );
                int value;
                try {
                    value = (Integer) valueGetter.invoke(
                        attribute,
                        valueArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                // Without passthrough, size 12 gives true, while 0 and -1 give false.
                if (!passthrough) {
                    value = value > 0 ? 1 : 0;
                }
                // With passthrough, only the lowest bit counts: 12 gives false and 13 gives true.
                return (value & 1) != 0;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(
                thrown
            );
        }
    }

    /**
     * Same scheme as isHasFont, with its own keys and seed.
     */
    @ZenGetter(value = "hasShadow")
    default boolean isHasShadow(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 39813086295877L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -5299628015564608639L,
                    seed
                );
                Object attribute;
                try {
                    attribute = getter.invoke(
                        this,
                        getterArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                Object[] checkArgs = ReflectionBridge.arguments(

                );
                Method check = ReflectionBridge.lookup(
                    -5201862298657549433L,
                    seed
                );
                boolean result;
                try {
                    result = (Boolean) check.invoke(
                        attribute,
                        checkArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                // As in isHasFont, the answer is flipped only when passthrough is off.
                if (!passthrough) {
                    result = !result;
                }
                return result;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(
                thrown
            );
        }
    }

    // Rethrows any throwable without declaring it
    static <T extends Throwable> RuntimeException rethrow(
        Throwable thrown
    ) throws T {
        // The erased cast lets any throwable leave these defaults unwrapped and undeclared.
        throw (T) thrown;
    }
}
