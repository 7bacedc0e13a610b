/*
 * Event that carries a hovered flag, delivered to listeners of IHoverEvent.Consumer. of builds
 * events, and create builds a consumer that drives an animation timer from each event it receives.
 * create looks up an AnimationDefinition by name once. On each event, the consumer gets a timer
 * from an object in a static field, using one value from the event and one from the definition,
 * and passes it an int chosen by a boolean of the event. AbstractEvent.counter decides whether
 * null results end early and whether that int comes from the definition.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.events.IHoverEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(value="hover", consumerClass=IHoverEvent.Consumer.class)
public class HoverEvent extends AbstractEvent implements IHoverEvent {
    /**
     * Public and final, but isHovered and toString read it through Reflector lookups and not by
     * this name.
     */
    public final boolean hovered;

    @Override
    public boolean isHovered() {
        try {
            return Reflector.field(-5019380827775161727L, 21443987225289L).getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private HoverEvent(boolean hovered) {
        this.hovered = hovered;
    }

    public static HoverEvent of(boolean hovered) {
        return new HoverEvent(hovered);
    }

    /**
     * A static method is called with the name and false to find the definition, once per consumer
     * built, not once per event.
     */
    @ConsumerFactory(ConsumerKind.ANIM)
    public static SourAnyEventConsumer<HoverEvent> create(String animName) {
        try {
            long seed = 98345807524056L;
            int flag = AbstractEvent.counter;
            Object[] lookupArgs = Reflector.args(animName, false);
            Method lookup = Reflector.method(3493140666129218055L, seed);
            AnimationDefinition found = (AnimationDefinition) invoke(lookup, null, lookupArgs);
            // With counter at 0, an unknown name yields null instead of a consumer, so callers
            // must handle null. With a nonzero counter, a consumer holding a null definition is
            // returned.
            if (flag == 0 && found == null) return null;

            final AnimationDefinition hoverAnim = found;
            // The lambda captures the definition but reads counter again on every call, so its
            // behavior follows the counter's value at event time.
            return hover -> {
                try {
                    long lambdaSeed = 139305848468822L;
                    int lambdaFlag = AbstractEvent.counter;
                    // The object the timer lookup runs on comes from a static field, read with
                    // get(null). The lookup takes one value from the event and one from the
                    // definition.
                    Object animationLoop = Reflector.field(-852481579834140069L, lambdaSeed).get(null);
                    Object[] timerArgs = Reflector.args(Reflector.field(-733392511217608523L, lambdaSeed).get(hover),
                            Reflector.field(-726711429219453336L, lambdaSeed).get(hoverAnim));
                    Method timerLookup = Reflector.method(-857462945927072016L, lambdaSeed);
                    IAnimationTimer hoverAnimTimer = (IAnimationTimer) invoke(timerLookup, animationLoop, timerArgs);

                    // With counter at 0, a missing timer means the event is ignored.
                    if (lambdaFlag == 0 && hoverAnimTimer == null) {
                        return;
                    }

                    // The int starts at 1 for true and 0 for false, read from a boolean field of
                    // the event. With counter at 0 it is replaced by one of two int fields of the
                    // definition: true picks the first lookup and false the second. The 1 or 0
                    // survives only when counter is nonzero.
                    int speed = Reflector.field(-736058673189657314L, lambdaSeed).getBoolean(hover) ? 1 : 0;
                    if (lambdaFlag == 0) {
                        if (speed != 0) {
                            speed = Reflector.field(-849287463256943624L, lambdaSeed).getInt(hoverAnim);
                        } else {
                            speed = Reflector.field(-846357295504638554L, lambdaSeed).getInt(hoverAnim);
                        }
                    }

                    // The chosen int is the only argument to a method resolved on the timer.
                    Object[] animateArgs = Reflector.args(speed);
                    Method animate = Reflector.method(-856916518942620784L, lambdaSeed);
                    invoke(animate, hoverAnimTimer, animateArgs);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            };
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        try {
            // Formats two values, the boxed hovered flag and the tag, through a static method with
            // a null target.
            long seed = 140467861211363L;
            String format = toStringFormat;
            Object[] values = new Object[2];

            Object[] hoveredArgs = Reflector.args(Reflector.field(5223612595412129963L, seed).getBoolean(this));
            Method hoveredBoxer = Reflector.method(5302724679974749193L, seed);
            values[0] = (Boolean) invoke(hoveredBoxer, null, hoveredArgs);

            values[1] = (ITag) Reflector.field(5217268530672952576L, seed).get(this);

            Object[] formatArgs = Reflector.args(format, values);
            Method formatter = Reflector.method(5290696558820245080L, seed);
            return (String) invoke(formatter, null, formatArgs);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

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
	 * Built once at class load. toString passes it together with the hovered flag and the tag.
	 */
	private static final String toStringFormat;
	
	// XOR-decodes the embedded string with a 7-step key
	static {
		String source = "";
		char[] chars = source.toCharArray();
		
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0: key = 0x0000000000000007; break;
				case 1: key = 0x000000000000002A; break;
				case 2: key = 0x0000000000000059; break;
				case 3: key = 0x0000000000000014; break;
				case 4: key = 0x0000000000000075; break;
				case 5: key = 0x000000000000002F; break;
				default: key = 0x0000000000000065; break;
			}
			char original = chars[index];
			char decoded = (char) (key ^ original);
			chars[index] = decoded;
		}
		
		toStringFormat = new String(chars).intern();
	}
}
