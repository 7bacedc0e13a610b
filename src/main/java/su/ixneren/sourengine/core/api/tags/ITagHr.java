package su.ixneren.sourengine.core.api.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ControlFlow;
import su.ixneren.sourengine.ReflectionBridge;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;

/**
 * Horizontal rule tag that renders itself. Its hasX and hasY flags are exposed to ZenScript.
 */
public interface ITagHr extends ITag, IComponentRenderer {

    /**
     * Int flag read reflectively. Without passthrough, the value must be strictly positive.
     */
    @ZenMethod
    @ZenGetter(value = "hasX")
    default boolean isHasX(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 124686574215340L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -2271375749340367283L,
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
                    -2285323044028285877L,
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
                // Without passthrough, 0 and negatives give false and any value above 0 gives
                // true.
                if (!passthrough) {
                    value = value > 0 ? 1 : 0;
                }
                // With passthrough, only the lowest bit counts: 7 gives true, 8 gives false.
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
     * Same scheme as isHasX, with its own keys and seed. A zero value reads as false.
     */
    @ZenMethod
    @ZenGetter(value = "hasY")
    default boolean isHasY(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 86965246575275L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    4888122052869023122L,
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
                    4778275989853199948L,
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
                // As in isHasX, 0 is false here, whereas ITag.isXFixed treats 0 as true.
                if (!passthrough) {
                    value = value > 0 ? 1 : 0;
                }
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

    // Rethrows any throwable without declaring it
    static <T extends Throwable> RuntimeException rethrow(
        Throwable thrown
    ) throws T {
        // Each interface keeps its own copy, so these defaults never depend on another interface's
        // helper.
        throw (T) thrown;
    }
}
