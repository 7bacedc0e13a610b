package su.ixneren.sourengine.core.api.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ControlFlow;
import su.ixneren.sourengine.ReflectionBridge;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeBool;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IEventable;
import su.ixneren.sourengine.core.api.components.IFocusable;
import su.ixneren.sourengine.core.api.utils.IPaddings;

/**
 * A markup tag component with attributes, content, classes and paddings. Several members are also
 * exposed to ZenScript.
 */
public interface ITag extends IComponent, IEventable, IFocusable {

    @ZenMethod
    @ZenGetter(value = "immutable")
    IAttributeBool getImmutable(

    );

    IAttributeInt getX(

    );

    IAttributeInt getY(

    );

    @ZenMethod
    @ZenGetter(value = "tag")
    String getTag(

    );

    List<IComponent> getContent(

    );

    Set<String> getClasses(

    );

    @ZenMethod
    @ZenGetter(value = "attrs")
    IAttributes getAttributes(

    );

    @ZenMethod
    @ZenGetter(value = "id")
    IAttributeString getId(

    );

    /**
     * Looks up a getter on this tag and a boolean check on what it returns, both by key and seed,
     * and returns the check's answer.
     */
    @ZenMethod
    @ZenGetter(value = "hasId")
    default boolean hasId(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            // The same seed is passed to both lookups in this method.
            long seed = 64653323745483L;
            // Read into a local once, so a single call never sees two values.
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    4163412674462960094L,
                    seed
                );
                Object attribute;
                try {
                    attribute = getter.invoke(
                        this,
                        getterArgs
                    );
                } catch (InvocationTargetException e) {
                    // Unwrap, so callers see the accessor's own exception rather than the
                    // reflection wrapper.
                    throw e.getTargetException(

                    );
                }
                Object[] checkArgs = ReflectionBridge.arguments(

                );
                Method check = ReflectionBridge.lookup(
                    4053621419525643273L,
                    seed
                );
                boolean result;
                try {
                    // If the check returns null, unboxing throws NullPointerException. A null
                    // attribute also makes invoke throw NullPointerException.
                    result = (Boolean) check.invoke(
                        attribute,
                        checkArgs
                    );
                } catch (InvocationTargetException e) {
                    throw e.getTargetException(

                    );
                }
                // Unless passthrough is set, the check's answer is negated before it is returned.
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
     * Reads an int from an attribute of this tag, reaching both the getter and the value
     * reflectively, and turns it into a flag.
     */
    default boolean isXFixed(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 59357364353245L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    -573303708116685252L,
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
                    -560238186773158854L,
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
                // Without passthrough, any value >= 0 counts: -1 gives false, while 0 and 5 both
                // give true.
                if (!passthrough) {
                    value = value >= 0 ? 1 : 0;
                }
                // With passthrough, only the lowest bit decides: 3 gives true, 4 gives false.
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
     * Same scheme as isXFixed, with its own keys and seed.
     */
    default boolean isYFixed(

    ) {
        // Accessors are resolved and invoked reflectively by encoded keys
        try {
            long seed = 23588452057782L;
            boolean passthrough = ControlFlow.passthrough;
            try {
                Object[] getterArgs = ReflectionBridge.arguments(

                );
                Method getter = ReflectionBridge.lookup(
                    4885072403051177359L,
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
                    4779026046535425617L,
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
                if (!passthrough) {
                    value = value >= 0 ? 1 : 0;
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

    @ZenMethod
    IPaddings getPaddings(

    );

    // Rethrows any throwable without declaring it
    static <T extends Throwable> RuntimeException rethrow(
        Throwable thrown
    ) throws T {
        // The cast is erased, so nothing is wrapped here. Callers write throw rethrow(...) so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
