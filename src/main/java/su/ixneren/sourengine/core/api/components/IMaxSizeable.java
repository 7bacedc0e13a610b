/*
 * Reports whether the maximum width or height counts as automatic. Each getter gets a size
 * attribute from this and reads its integer value, both through calls resolved by key, then turns
 * that value into a boolean. IxneRenState.IxneRenFlag selects how the value is read. Implementers
 * supply the two attributes.
 */
package su.ixneren.sourengine.core.api.components;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.IxneRenState;
import su.ixneren.sourengine.IxneRenInvoker;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.utils.IBase;

// Calls below are resolved at run time by key through IxneRenInvoker.
public interface IMaxSizeable extends IBase {

    IAttributeInt getMaxWidth();

    IAttributeInt getMaxHeight();

    /**
     * With IxneRenFlag at 0, a value of 0 or less means automatic: 0 or -3 becomes 1 and gives
     * true, while 120 becomes 0 and gives false.
     */
    @ZenGetter("maxWidthAuto")
    default boolean isMaxWidthAuto() {
        try {
            long seed = 67609579869243L;
            // The flag is read once at the start of the call, so a later change does not affect
            // this result.
            int flag = IxneRenState.IxneRenFlag;
            try {
                Object[] getterArgs = IxneRenInvoker.empty();
                Method sizeGetter = IxneRenInvoker.method(-3100303369432949187L, seed);
                Object sizeAttribute;
                try {
                    sizeAttribute = sizeGetter.invoke(this, getterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] valueArgs = IxneRenInvoker.empty();
                Method valueGetter = IxneRenInvoker.method(-3107577373212096292L, seed);
                int value;
                try {
                    // The value is unboxed from Integer, so a null or non-Integer return fails
                    // here with NullPointerException or ClassCastException.
                    value = (Integer) valueGetter.invoke(sizeAttribute, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flag == 0) {
                    value = value <= 0 ? 1 : 0;
                }
                return (value & 1) != 0;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same steps as isMaxWidthAuto with its own seed and keys; with the flag at 0, a height value
     * of 0 or less reads as automatic.
     */
    @ZenGetter("maxHeightAuto")
    default boolean isMaxHeightAuto() {
        try {
            long seed = 83829119434845L;
            int flag = IxneRenState.IxneRenFlag;
            try {
                Object[] getterArgs = IxneRenInvoker.empty();
                Method sizeGetter = IxneRenInvoker.method(-4566180380576580951L, seed);
                Object sizeAttribute;
                try {
                    sizeAttribute = sizeGetter.invoke(this, getterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] valueArgs = IxneRenInvoker.empty();
                Method valueGetter = IxneRenInvoker.method(-4559371703637386054L, seed);
                int value;
                try {
                    value = (Integer) valueGetter.invoke(sizeAttribute, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flag == 0) {
                    value = value <= 0 ? 1 : 0;
                }
                return (value & 1) != 0;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable unchanged; the return type exists only so call sites can
        // write throw statements.
        throw (T) thrown;
    }
}
