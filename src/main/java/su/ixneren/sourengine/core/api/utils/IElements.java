/*
 * Declares a tag collection's operations for ZenScript and adds two search helpers. findFirst and
 * find both begin with a reflective lookup by id on this, then call a no-argument method on the
 * returned object. findFirst yields one ITag or null, and find yields a ListTag. Failures are
 * unwrapped from InvocationTargetException and rethrown through this interface's sneakyThrow.
 */
package su.ixneren.sourengine.core.api.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.IxneRenReflection;
import su.ixneren.sourengine.core.IxneRenTagIterator;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.tags.ITag;

public interface IElements {

    @ZenMethod
    @ZenGetter("core")
    Core getCore();

    @ZenMethod
    IElements clear();

    @ZenMethod
    IElements add(ITag tag);

    IxneRenTagIterator iteratorFind(String id);

    IElements remove(ITag tag);

    @ZenMethod
    default ITag findFirst(String id) {
        try {
            long token = 25915379750457L;
            // Read once, before the lookup, so a change to the flag during this call has no effect
            // on it.
            boolean skipCheck = AtomicString.flag;
            Object[] params = IxneRenReflection.args(id);
            Method method = IxneRenReflection.method(1650737173541362492L, token);
            IxneRenTagIterator iterator;
            try {
                iterator = (IxneRenTagIterator) method.invoke(this, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With the flag false and no match, the method returns null. With the flag true, the
            // check is skipped and the next call runs on the iterator regardless.
            if (!skipCheck) {
                Object[] params1 = IxneRenReflection.noArgs();
                Method method1 = IxneRenReflection.method(1611882962726600644L, token);
                boolean found;
                try {
                    found = (Boolean) method1.invoke(iterator, params1);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!found) {
                    return null;
                }
            }
            Object[] params2 = IxneRenReflection.noArgs();
            Method method2 = IxneRenReflection.method(1607551075052983737L, token);
            try {
                // Cast to ITag, so the resolved method must return a tag or null.
                return (ITag) method2.invoke(iterator, params2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    default ListTag find(String id) {
        try {
            long token = 63201576819232L;
            Object[] params = IxneRenReflection.args(id);
            Method method = IxneRenReflection.method(1941533421582882597L, token);
            Object iterator;
            try {
                // Kept as Object, so unlike findFirst no iterator type is required here.
                iterator = method.invoke(this, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.noArgs();
            Method method1 = IxneRenReflection.method(1936719010299411950L, token);
            try {
                // A single further call turns the search result into the returned ListTag; no
                // emptiness check comes before it.
                return (ListTag) method1.invoke(iterator, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
