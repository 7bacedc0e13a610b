/*
 * Defines the mouse-enter event type and builds its consumers itself rather than taking them
 * ready-made from a reflected factory. createAnimation resolves an Animation once, when the
 * consumer is built. It then returns a lambda that, on each event, asks a handler held in a static
 * field for an IAnimationTimer and starts it. It reads AbstractEvent.mode twice: once while
 * building and once each time the lambda runs. createSound defers all work to each event, where it
 * maps the event and the sound string to a ResourceLocation and passes that to a static play
 * method. toString and rethrow follow the same reflective pattern as the factories.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.util.ResourceLocation;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.events.IMouseEnterEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(
        value = "mouse-enter",
        consumer = IMouseEnterEvent.Consumer.class
)
public class MouseEnterEvent extends AbstractEvent implements IMouseEnterEvent {

    private static final String eventName = "";
    /**
     * Private, so create is the only way code outside this class can get an instance.
     */
    private MouseEnterEvent() {

    }

    public static MouseEnterEvent create() {
        return new MouseEnterEvent();
    }

    @EventAction(EventActionType.ANIM)
    public static SourAnyEventConsumer<AbstractEvent> createAnimation(String anim) {
        try {
            long key = 134009354776975L;
            // Read here at build time. The lambda reads the mode again when it runs, so a change
            // in between affects only the later check.
            int mode = AbstractEvent.mode;
            // Besides the animation string, a second argument, true, is packed for the resolved
            // method.
            Object[] args = ReflectionLookup.args(anim, true);
            Method method = ReflectionLookup.method(-1068196998772245680L, key);
            Animation animation;
            try {
                // The resolved method returns an Animation rather than a consumer, so this method
                // builds the consumer itself below.
                animation = (Animation) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // With mode 0, a missing animation yields no consumer at all, so callers must handle a
            // null result. With any other mode, a lambda is returned even when the animation is
            // null.
            if (mode == 0 && animation == null) return null;

            // Copied into a final local so the lambda can capture it.
            final Animation target = animation;
            return (event) -> {
                try {
                    long eventKey = 46929924410698L;
                    int eventMode = AbstractEvent.mode;
                    // The handler lives in a static field, so it is fetched anew on every event
                    // rather than captured at build time.
                    Object handler = ReflectionLookup.field(5491916102378824263L, eventKey).get(null);
                    Object[] createArgs = ReflectionLookup.args(
                            ReflectionLookup.field(5606457591356252329L, eventKey).get(event),
                            ReflectionLookup.field(5617791737868963444L, eventKey).get(target));
                    Method create = ReflectionLookup.method(5478059272720961260L, eventKey);
                    IAnimationTimer timer;
                    try {
                        // The handler's method receives one value read from the event and one read
                        // from the animation, and returns the timer.
                        timer = (IAnimationTimer) create.invoke(handler, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // The timer is started only when the mode read at event time is 0 and a timer
                    // came back. For example, mode 1 returns here even after a timer was created.
                    if (eventMode != 0 || timer == null) return;

                    // The timer is started with an int value read from the animation.
                    Object[] startArgs = ReflectionLookup.args(
                            ReflectionLookup.field(5488460304449088484L, eventKey).getInt(target));
                    Method start = ReflectionLookup.method(5478570583537449868L, eventKey);
                    try {
                        start.invoke(timer, startArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @EventAction(EventActionType.SOUND)
    public static SourAnyEventConsumer<AbstractEvent> createSound(String sound) {

        // Nothing is resolved when the consumer is built. Every lookup below runs each time the
        // event fires, using the sound string captured by the lambda.
        return (event) -> {
            try {
                long key = 127631384199270L;
                Object api = ReflectionLookup.field(4716657458773715190L, key).get(null);
                Object[] args = ReflectionLookup.args(
                        ReflectionLookup.field(4675437641166810501L, key).get(event), sound);
                Method method = ReflectionLookup.method(4695468085983396800L, key);
                ResourceLocation resource;
                try {
                    // The method on the api object maps a value from the event plus the sound
                    // string to a ResourceLocation.
                    resource = (ResourceLocation) method.invoke(api, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] playArgs = ReflectionLookup.args(resource);
                Method play = ReflectionLookup.method(4709441548746249935L, key);
                try {
                    // The location is then handed to a static method, again with a null receiver.
                    play.invoke(null, playArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        };
    }

    @Override
    public String toString() {
        try {
            long key = 93781626033424L;
            // The tag is read from a field of this instance, checked by the ITag cast, and wrapped
            // in its own one-element array after the name.
            Object[] args = ReflectionLookup.args(eventName,
                    new Object[]{(ITag) ReflectionLookup.field(-7668402440002324237L, key).get(this)});
            Method method = ReflectionLookup.method(-7737326034694610005L, key);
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
        // The erased cast performs no runtime check, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
