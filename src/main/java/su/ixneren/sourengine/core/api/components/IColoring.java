/*
 * Gives components that expose an IAttributeColor a scripted hasColor property. isHasColor calls
 * one method on this object, then runs a no-argument check on the value it returns. Both methods
 * are looked up through Reflector. The check's boolean is returned, inverted when
 * ControlFlags.state is 0.
 */
package su.ixneren.sourengine.core.api.components;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.ControlFlags;
import su.ixneren.sourengine.Reflector;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;
import su.ixneren.sourengine.core.api.utils.IBase;

/**
 * Interface for components that can have color.
 */
public interface IColoring extends IBase {

    IAttributeColor getColor();

    @ZenGetter("hasColor")
    default boolean isHasColor() {

        try {
            // Methods are resolved at runtime from encoded keys
            long seed = 99535117747673L;
            // The flag is read once per call, so a change to ControlFlags.state between calls
            // changes the answer.
            int flag = ControlFlags.state;
            Object[] args = Reflector.noArgs();
            Method method = Reflector.findMethod(358343124185623733L, seed);
            Object value;
            try {
                value = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = Reflector.noArgs();
            Method check = Reflector.findMethod(383715812748206363L, seed);
            boolean result;
            try {
                // Unboxing throws if the check returns null, and the cast throws if it returns
                // something that is not a Boolean.
                result = (Boolean) check.invoke(value, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag == 0) {
                // Example: with the check true and state 0 the method returns false; with state 1
                // it returns true.
                result = !result;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
