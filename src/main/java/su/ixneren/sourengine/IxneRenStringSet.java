/*
 * A HashSet of strings that fills itself in its constructor from two sources. For each source, a
 * static no-arg call gives an object, one shared no-arg lookup is applied to it, and the result
 * goes to a method invoked on this. Checked failures escape unwrapped through rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * String set filled at construction from two sources resolved reflectively.
 */
final class IxneRenStringSet extends HashSet<String> {

    IxneRenStringSet() {
        // The empty set must exist before any reflective call below invokes a method on this; the
        // first source is handled before the second.
        super();
        long key = 137894605715189L;
        try {
            Object[] noArgs = IxneRenReflection.noArgs();
            Method firstSourceMethod = IxneRenReflection.method(8521133816566307886L, key);
            Object firstSource;
            try {
                firstSource = firstSourceMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs1 = IxneRenReflection.noArgs();
            Method itemsMethod = IxneRenReflection.method(8516796445173160165L, key);
            Object items;
            try {
                items = itemsMethod.invoke(firstSource, noArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] addArgs = IxneRenReflection.args(items);
            Method addMethod = IxneRenReflection.method(8634883269173258051L, key);
            try {
                addMethod.invoke(this, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs2 = IxneRenReflection.noArgs();
            Method secondSourceMethod = IxneRenReflection.method(8609652288197919020L, key);
            Object secondSource;
            try {
                secondSource = secondSourceMethod.invoke(null, noArgs2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs3 = IxneRenReflection.noArgs();
            // Same key pair as the lookup for the first source, so the same member is applied to
            // the second source.
            Method entriesMethod = IxneRenReflection.method(8516796445173160165L, key);
            Object entries;
            try {
                entries = entriesMethod.invoke(secondSource, noArgs3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] addArgs1 = IxneRenReflection.args(entries);
            // Same member as the first add step, now given the second source's result.
            Method addMethod1 = IxneRenReflection.method(8634883269173258051L, key);
            try {
                addMethod1.invoke(this, addArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws the given throwable unchanged; T is inferred as RuntimeException at the call site, so
     * no throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
