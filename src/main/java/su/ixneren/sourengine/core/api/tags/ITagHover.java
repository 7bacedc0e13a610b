package su.ixneren.sourengine.core.api.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.ControlFlow;
import su.ixneren.sourengine.ReflectionBridge;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.components.IComponentPostRenderer;
import su.ixneren.sourengine.core.api.components.IComponentSeparateRender;

/**
 * Hover tag: also a post renderer and a separately rendered component, with a border size
 * attribute.
 */
public interface ITagHover extends ITag, IComponentPostRenderer, IComponentSeparateRender {

    IAttributeInt getBorderSize(

    );

    /**
     * Int flag read reflectively in the same way as ITag.isXFixed, but it needs a strictly
     * positive value.
     */
    default boolean isHasBorderSize(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 116405816245907L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -4640314266268974179L,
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
                    -4722025906916777356L,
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
                // Without passthrough, only values > 0 count, so 0 gives false here, unlike
                // isXFixed.
                if (!passthrough) {
                    value = value > 0 ? 1 : 0;
                }
                // With passthrough, only the lowest bit decides: 1 gives true, 2 gives false.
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
        // The erased cast lets checked throwables out without wrapping them.
        throw (T) thrown;
    }
}
