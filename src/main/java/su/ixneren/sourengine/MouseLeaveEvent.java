/*
 * Defines the mouse-leave event type, which can only be obtained through create. Its two
 * factories, for animation and sound actions, each pack the string argument, resolve a static
 * method from a pair of long values and return the consumer that method builds. toString passes
 * the name constant and a tag from this instance to a resolved method. All failures propagate
 * unchecked through rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.events.IMouseLeaveEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(
        value = "mouse-leave",
        consumer = IMouseLeaveEvent.Consumer.class
)
public class MouseLeaveEvent extends AbstractEvent implements IMouseLeaveEvent {

    private static final String eventName = "";
    /**
     * Private, so create is the only way code outside this class can get an instance.
     */
    private MouseLeaveEvent() {

    }

    public static MouseLeaveEvent create() {
        return new MouseLeaveEvent();
    }

    // Each factory resolves its target method through the reflection lookup and invokes it statically.
    @SuppressWarnings("unchecked")
    @EventAction(EventActionType.ANIM)
    public static SourAnyEventConsumer<AbstractEvent> createAnimation(String anim) {
        try {
            // Key handed to the lookup alongside the method identifier. Each method in this class
            // uses its own value.
            long key = 87841109032836L;
            Object[] args = ReflectionLookup.args(anim);
            Method method = ReflectionLookup.method(-4613943233894554102L, key);
            try {
                // The cast checks only the raw consumer type, and a null result is returned as it
                // is.
                return (SourAnyEventConsumer<AbstractEvent>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Surfaces the target method's own exception instead of the reflective wrapper.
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
            long key = 48463009423577L;
            // Only the sound string is packed, and the resolved method builds the whole consumer.
            Object[] args = ReflectionLookup.args(sound);
            Method method = ReflectionLookup.method(2332313968817883361L, key);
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
            long key = 87989895680469L;
            Object[] args = ReflectionLookup.args(eventName,
                    new Object[]{(ITag) ReflectionLookup.field(-3363808689900979146L, key).get(this)});
            Method method = ReflectionLookup.method(-3433295724230662290L, key);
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
        // The erased cast lets a checked throwable escape without being declared.
        throw (T) thrown;
    }
}
