/*
 * Base for events that carry an ITag and are delivered to consumers registered on that tag, with
 * every call made through methods and fields that Reflector resolves from numeric keys.
 * dispatch(IComponent) runs a Boolean check on the component, reads a value from it and passes
 * that value to a method on this event. dispatch(ITag) stores the tag in this event, gets an
 * object from the tag, looks up a collection there by the event's runtime class, and passes this
 * event to each entry, which must be a SourAnyEventConsumer. Any failure escapes unchecked through
 * sneakyThrow, and the shared static counter changes how many consumers the loop reaches.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.events.IEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

public abstract class AbstractEvent implements IEvent {
    /**
     * The event's tag, protected so subclasses can reach it; as with every field, it starts null
     * until something assigns it.
     */
    protected ITag tag;

    /**
     * Shared by all event classes. dispatch(ITag) and the hover consumers read it on entry; while
     * it is 0 the consumer loop runs to the end and the hover null checks apply.
     * DrawEvent.toString can increment it.
     */
    public static int counter = 0;

    /**
     * Makes three resolved calls in order: a no-argument check on the component whose result is
     * unboxed as Boolean, so a null result throws NullPointerException; a no-argument call on the
     * component; and a call on this event that takes that second result as its only argument.
     */
    public void dispatch(IComponent component) {
        try {
            long seed = 71753792487908L;
            // methods and fields are resolved from a key table at runtime
            Object[] checkArgs = Reflector.noArgs();
            Method check = Reflector.method(100818566109078222L, seed);
            boolean shouldDispatch = (Boolean) invoke(check, component, checkArgs);
            // A false check ends the method with no further calls, so the component's value is
            // never read.
            if (shouldDispatch) {
                Object[] tagArgs = Reflector.noArgs();
                Method tagGetter = Reflector.method(77967075957575220L, seed);
                Object componentTag = invoke(tagGetter, component, tagArgs);
                Object[] dispatchArgs = Reflector.args(componentTag);
                Method dispatcher = Reflector.method(64118894054654824L, seed);
                invoke(dispatcher, this, dispatchArgs);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Delivers this event to every consumer registered on the tag for the concrete event class.
     * Consumers run one by one on the calling thread, in the copied collection's iteration order.
     */
    public void dispatch(ITag tag) {
        try {
            long seed = 62083402069618L;
            int flag = counter;
            // The tag is written into a field of this event before any consumer runs, so consumers
            // can already read it from the event.
            Reflector.field(8572093511783799697L, seed).set(this, tag);

            Object[] mapArgs = Reflector.noArgs();
            Method mapGetter = Reflector.method(8556542908502239524L, seed);
            Object map = invoke(mapGetter, tag, mapArgs);

            Object[] listenerArgs = Reflector.args(getClass());
            Method listenerGetter = Reflector.method(8565652356346447652L, seed);
            // The lookup argument is getClass(), the concrete runtime subclass, so registrations
            // are keyed per subclass and not per AbstractEvent.
            Collection<?> holders = (Collection<?>) invoke(listenerGetter, map, listenerArgs);

            // A null collection means nothing is registered, and the method ends without calling
            // anything.
            if (holders != null) {
                // Iterating over a copy keeps changes made to the source collection during
                // delivery out of this pass.
                ArrayList<Object> holdersCopy = new ArrayList<>(holders);
                Object[] iteratorArgs = Reflector.noArgs();
                Method iteratorGetter = Reflector.method(8560083922261975882L, seed);
                Iterator<?> iter = (Iterator<?>) invoke(iteratorGetter, holdersCopy, iteratorArgs);
                // The loop ends through the return once the iterator reports no more elements. The
                // while condition repeats only if counter was 0 on entry, so with a nonzero
                // counter only the first holder is called.
                do {
                    Object[] hasNextArgs = Reflector.noArgs();
                    Method hasNext = Reflector.method(8607862586247089651L, seed);
                    boolean more = (Boolean) invoke(hasNext, iter, hasNextArgs);
                    if (!more) {
                        return;
                    }
                    Object[] nextArgs = Reflector.noArgs();
                    Method next = Reflector.method(8578457068982613446L, seed);
                    Object element = invoke(next, iter, nextArgs);
                    // An element of any other type throws ClassCastException outside the inner
                    // try, and that ends the whole dispatch.
                    SourAnyEventConsumer<?> consumer = (SourAnyEventConsumer<?>) element;
                    // A consumer's exception is caught for that consumer alone and passed to a
                    // no-argument method resolved on the throwable, so the remaining consumers
                    // still run.
                    try {
                        Object[] acceptArgs = Reflector.args(this);
                        Method accept = Reflector.method(8563488778534476226L, seed);
                        invoke(accept, consumer, acceptArgs);
                    } catch (Throwable e) {
                        Object[] reportArgs = Reflector.noArgs();
                        Method report = Reflector.method(8553762369643225391L, seed);
                        invoke(report, e, reportArgs);
                    }
                } while (flag == 0);
            }
        } catch (Throwable t) {
            // Lookup and cast failures, which the inner catch does not cover, escape here
            // unchecked.
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes toStringFormat and a one-element array holding the ITag read from a resolved field to
     * a static method, invoked with a null target.
     */
    @Override
    public String toString() {
        try {
            long seed = 31792024836430L;
            Object[] args = Reflector.args(toStringFormat, new Object[] { (ITag) Reflector.field(-2753364870241618771L, seed).get(this) });
            Method method = Reflector.method(-2827918247524028427L, seed);
            return (String) invoke(method, null, args);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the tag afresh from a resolved field on each call, with no caching.
     */
    @Override
    public ITag getTag() {
        try {
            return (ITag) Reflector.field(-3720396219741609671L, 130355058560218L).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only subclasses can build an event.
     */
    protected AbstractEvent() {}

    // Invokes reflectively and rethrows the exception thrown by the target itself
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * Built once at class load by the static block below and shared by every toString call.
	 */
	private static final String toStringFormat;
	
	// XOR-decodes the embedded string with a 7-step key
	static {
		String source = "";
		char[] chars = source.toCharArray();
		
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0: key = 0x0000000000000054; break;
				case 1: key = 0x000000000000005C; break;
				case 2: key = 0x000000000000004F; break;
				case 3: key = 0x0000000000000034; break;
				case 4: key = 0x000000000000005D; break;
				case 5: key = 0x0000000000000028; break;
				default: key = 0x0000000000000044; break;
			}
			char original = chars[index];
			char decoded = (char) (key ^ original);
			chars[index] = decoded;
		}
		
		// Each char is XORed in place with the key for position index % 7, so positions 0, 7 and
		// 14 share one key. intern() makes equal strings share a single instance.
		toStringFormat = new String(chars).intern();
	}
}
