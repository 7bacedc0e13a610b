/*
 * Defines the mouse-down event type, which can only be obtained through create because the
 * constructor is private. Five annotated static factories, one per action type, turn a string
 * argument into an event consumer. Each packs the string with ReflectionLookup.args, resolves a
 * method from a pair of long values, invokes it with a null receiver and returns the consumer it
 * yields unchanged. toString works the same way, but passes the name constant and a tag read from
 * this instance. Every failure, checked or not, propagates through rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.events.IMouseDownEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

/**
 * The annotation ties this class to the identifier mouse-down and to IMouseDownEvent.Consumer as
 * its consumer interface.
 */
@EventType(
        value = "mouse-down",
        consumer = IMouseDownEvent.Consumer.class
)
public class MouseDownEvent extends AbstractEvent implements IMouseDownEvent {

    /**
     * Name constant passed as the first argument to the resolved method in toString.
     */
    private static final String eventName = "";
    /**
     * Private, so create is the only way code outside this class can get an instance.
     */
    private MouseDownEvent() {

    }
    public static MouseDownEvent create() {
        return new MouseDownEvent();
    }

    // Each factory resolves its target method through the reflection lookup and invokes it statically.
    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.ANIM)
    public static SourAnyEventConsumer<AbstractEvent> createAnimation(String anim) {
        try {
            // The key goes to the lookup together with the method identifier, and each method in
            // this class uses its own key value.
            long key = 11391279298035L;
            Object[] args = ReflectionLookup.args(anim);
            Method method = ReflectionLookup.method(-756395094829192067L, key);
            try {
                // A null receiver means the resolved method must be static. The cast checks only
                // the raw SourAnyEventConsumer type, so a wrong type argument is not caught here.
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the exception the target method
                // threw rather than InvocationTargetException.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Lets any throwable leave unchanged without a throws clause. Writing throw satisfies
            // the compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }
    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.URL)
    public static SourAnyEventConsumer<AbstractEvent> createUrl(String url) {
        try {
            long key = 64982734298137L;
            Object[] args = ReflectionLookup.args(url);
            Method method = ReflectionLookup.method(6675886282471809076L, key);
            try {
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.CMD)
    public static SourAnyEventConsumer<AbstractEvent> createCommand(String command) {
        try {
            long key = 19048910060445L;
            Object[] args = ReflectionLookup.args(command);
            Method method = ReflectionLookup.method(8831301659698809986L, key);
            try {
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.SUG_CMD)
    public static SourAnyEventConsumer<AbstractEvent> createSuggestCommand(String command) {
        try {
            long key = 36883111611345L;
            Object[] args = ReflectionLookup.args(command);
            Method method = ReflectionLookup.method(817976434211366907L, key);
            try {
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.SOUND)
    public static SourAnyEventConsumer<AbstractEvent> createSound(String sound) {
        try {
            long key = 116688595119230L;
            Object[] args = ReflectionLookup.args(sound);
            Method method = ReflectionLookup.method(-1365894656107549618L, key);
            try {
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            long key = 69125298442306L;
            // The tag is read reflectively from a field of this instance, checked by the ITag
            // cast, and wrapped in its own one-element array before being packed after the name.
            Object[] args = ReflectionLookup.args(eventName,
                    new Object[]{(ITag) ReflectionLookup.field(-3402971955149242975L, key).get(this)});
            Method method = ReflectionLookup.method(-3328981037043734791L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates as it is. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
