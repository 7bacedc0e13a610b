/*
 * ValueStringMap is a HashMap from String to String that fills itself once, in its constructor,
 * from the entries of a source object read from a static field resolved by id. The constructor
 * iterates those entries through methods resolved by id and casts each value to ValueHolder. It
 * then calls a resolved method on the holder to get text and puts the entry's key with that text
 * into this map. A failure in any reflective call is unwrapped and thrown unchecked, so
 * construction fails and no map is produced.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Package-private and final. As a HashMap it accepts a null key or null text from the source.
 */
final class ValueStringMap extends HashMap<String, String> {
    ValueStringMap() {
        // Read only once. When it is not 0, the loop stops after the first entry is put, leaving
        // at most one entry.
        int mode = RuntimeState.mode;
        try {
            // Members are resolved through ReflectionCache by numeric ids
            long key = 67407363474229L;
            // Field.get(null) reads a static field, so the source is state shared by every
            // instance rather than held per instance.
            Object source = ReflectionCache.field(-8955227681892571074L, key).get(null);
            Object[] entrySetArgs = ReflectionCache.noArgs();
            Method entrySetMethod = ReflectionCache.method(-9070481660111066685L, key);
            Object entries;
            try {
                entries = entrySetMethod.invoke(source, entrySetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = ReflectionCache.noArgs();
            Method iteratorMethod = ReflectionCache.method(-9071118341649127195L, key);
            Iterator<?> iterator;
            try {
                iterator = (Iterator<?>) iteratorMethod.invoke(entries, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            do {
                Object[] hasNextArgs = ReflectionCache.noArgs();
                Method hasNextMethod = ReflectionCache.method(-9065112375178889036L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    // When mode is 0, this is the only normal exit, reached once the iterator is
                    // exhausted. An empty source leaves the map empty.
                    return;
                }
                Object[] nextArgs = ReflectionCache.noArgs();
                Method nextMethod = ReflectionCache.method(-9057925805766524799L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The entry cast, and the ValueHolder cast below, throw ClassCastException for any
                // other element or value type.
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) next;
                Object[] getKeyArgs = ReflectionCache.noArgs();
                Method getKeyMethod = ReflectionCache.method(-8956587830941309104L, key);
                Object entryKey;
                try {
                    entryKey = getKeyMethod.invoke(entry, getKeyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] getValueArgs = ReflectionCache.noArgs();
                Method getValueMethod = ReflectionCache.method(-9056379111430296324L, key);
                Object entryValue;
                try {
                    entryValue = getValueMethod.invoke(entry, getValueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Only the holder's text is stored, so later changes to the holder are not
                // reflected here.
                ValueHolder holder = (ValueHolder) entryValue;
                Object[] textArgs = ReflectionCache.noArgs();
                Method textMethod = ReflectionCache.method(-9076851631342537053L, key);
                Object text;
                try {
                    text = textMethod.invoke(holder, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The key and text go unchecked to the put resolved by id. A repeated key keeps
                // the text from its last occurrence.
                Object[] putArgs = ReflectionCache.args(entryKey, text);
                Method putMethod = ReflectionCache.method(-8964348955737158287L, key);
                try {
                    // Invoked on this while the constructor is still running, so the put runs on a
                    // map whose construction has not finished.
                    putMethod.invoke(this, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (mode == 0);
        } catch (Throwable thrown) {
            // rethrow always throws, so the constructor ends by propagating the original
            // throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
