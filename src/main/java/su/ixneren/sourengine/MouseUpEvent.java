/*
 * Defines the mouse-up event type and the action factories that turn a configuration string into a
 * consumer that runs when the event fires. Each factory and toString gets its Method or Field from
 * ReflectCache by a numeric key and a per-call seed, invokes it, and unwraps any exception the
 * target throws so the original one reaches the caller through sneakyThrow. The anim factory
 * parses its string once into an AnimationTarget and captures it. The consumer it returns then
 * does a lookup, a boolean check and an apply on every event. The other four factories return
 * whatever consumer their resolved static factory builds.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.events.IMouseUpEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(
        value = "mouse-up",
        consumer = IMouseUpEvent.Consumer.class
)
public class MouseUpEvent extends BaseEvent implements IMouseUpEvent
{
    /**
     * Built once in the static initializer and used as the first argument of the format call in
     * toString.
     */
    private static final String pattern;

    // XOR-decodes the format pattern when the class is loaded
    static
    {
        char[] chars = "".toCharArray();
        int index = 0;
        do
        {
            int key;
            // The key repeats every seven characters, so indexes 0, 7 and 14 share the first key
            // and index 8 uses the second. XOR with the same sequence undoes itself.
            switch (index % 7)
            {
                case 0: key = 64; break;
                case 1: key = 87; break;
                case 2: key = 92; break;
                case 3: key = 23; break;
                case 4: key = 110; break;
                case 5: key = 92; break;
                default: key = 3; break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        while (index < chars.length);
        // intern() returns the pooled instance, so any equal string elsewhere resolves to the same
        // object.
        pattern = new String(chars).intern();
    }

    @ActionFactory(ActionType.ANIM)
    public static SourAnyEventConsumer<BaseEvent> anim (String value)
    {
        try
        {
            // Each ReflectCache lookup in this method takes this seed along with its key.
            long seed = 31145845465179L;
            int flag = BaseEvent.flag;
            Object[] parseArgs = ReflectCache.args(value, true);
            // Parsing runs once, when the factory is called rather than per event. Any exception
            // from parsing surfaces at that point, and every run of the returned consumer shares
            // the parsed target.
            Method parse = ReflectCache.method(2376042222257203844L, seed);
            AnimationTarget target;
            try
            {
                target = (AnimationTarget) parse.invoke(null, parseArgs);
            }
            catch (InvocationTargetException e)
            {
                // Unwrapping passes on the parser's own exception instead of the reflective
                // wrapper.
                throw e.getTargetException();
            }
            // With BaseEvent.flag read as zero, a null target makes the factory return null
            // instead of a consumer, so the result may be null.
            if (flag == 0 && target == null) return null;
            // target is assigned inside a try block, so the lambda captures this final copy
            // instead.
            final AnimationTarget finalTarget = target;
            return event -> {
                try
                {
                    long eventSeed = 90329210664468L;
                    int eventFlag = BaseEvent.flag;
                    // get(null) reads a static field, so the registry object is shared rather than
                    // carried by the event.
                    Object registry = ReflectCache.field(-5230565857063380711L, eventSeed).get(null);
                    // The lookup pairs a value read from the event with a value read from the
                    // captured target. The same event field is read again below as the object to
                    // check.
                    Object[] lookupArgs = ReflectCache.args(ReflectCache.field(-5291628474519381001L, eventSeed).get(event),
                            ReflectCache.field(-5284939683053750998L, eventSeed).get(finalTarget));
                    Method lookup = ReflectCache.method(-5234447842626783822L, eventSeed);
                    IAnimationTimer timer;
                    try
                    {
                        timer = (IAnimationTimer) lookup.invoke(registry, lookupArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    // With the flag at zero, a missing timer means nothing is applied and the
                    // event is ignored.
                    if (eventFlag == 0 && timer == null) return;

                    Object source = ReflectCache.field(-5291628474519381001L, eventSeed).get(event);
                    Object[] checkArgs = ReflectCache.noArgs();
                    Method check = ReflectCache.method(-5237670579304248564L, eventSeed);
                    int amount;
                    try
                    {
                        // The check's Boolean result becomes 1 or 0; for example, a true result
                        // gives amount 1.
                        amount = ((Boolean) check.invoke(source, checkArgs)) ? 1 : 0;
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    // When the flag is zero, the 1 or 0 only chooses between two int fields of the
                    // target. True picks the first, false picks the second, and that field's value
                    // replaces amount. Otherwise the raw 1 or 0 is passed on.
                    if (eventFlag == 0)
                    {
                        amount = amount != 0
                                ? ReflectCache.field(-5227389334818139974L, eventSeed).getInt(finalTarget)
                                : ReflectCache.field(-5259344461254754588L, eventSeed).getInt(finalTarget);
                    }

                    Object[] applyArgs = ReflectCache.args(amount);
                    Method apply = ReflectCache.method(-5234956955359018798L, eventSeed);
                    try
                    {
                        // The timer receives the chosen amount as its single argument.
                        apply.invoke(timer, applyArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable thrown)
                {
                    // Rethrows the original throwable unchanged from inside the consumer, whether
                    // it is checked or not.
                    throw sneakyThrow(thrown);
                }
            };
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a static factory from ReflectCache, passes value as its only argument and returns
     * its consumer unchanged. cmd, suggestCmd and sound below follow the same shape, each with its
     * own key and seed.
     */
    @ActionFactory(ActionType.URL)
    public static SourAnyEventConsumer<BaseEvent> url (String value)
    {
        try
        {
            long seed = 71716575393305L;
            Object[] callArgs = ReflectCache.args(value);
            Method factory = ReflectCache.method(3937827314345822772L, seed);
            try
            {
                return (SourAnyEventConsumer) factory.invoke(null, callArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same delegation as url, with its own key and seed.
     */
    @ActionFactory(ActionType.CMD)
    public static SourAnyEventConsumer<BaseEvent> cmd (String value)
    {
        try
        {
            long seed = 68146659238144L;
            Object[] callArgs = ReflectCache.args(value);
            Method factory = ReflectCache.method(-6912397915302095329L, seed);
            try
            {
                return (SourAnyEventConsumer) factory.invoke(null, callArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same delegation as url, with its own key and seed.
     */
    @ActionFactory(ActionType.SUG_CMD)
    public static SourAnyEventConsumer<BaseEvent> suggestCmd (String value)
    {
        try
        {
            long seed = 108446587886393L;
            Object[] callArgs = ReflectCache.args(value);
            Method factory = ReflectCache.method(1995739024426415891L, seed);
            try
            {
                return (SourAnyEventConsumer) factory.invoke(null, callArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same delegation as url, with its own key and seed.
     */
    @ActionFactory(ActionType.SOUND)
    public static SourAnyEventConsumer<BaseEvent> sound (String value)
    {
        try
        {
            long seed = 28722964001356L;
            Object[] callArgs = ReflectCache.args(value);
            Method factory = ReflectCache.method(-920653851331595652L, seed);
            try
            {
                return (SourAnyEventConsumer) factory.invoke(null, callArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats pattern with the event's ITag through a static method resolved from ReflectCache.
     */
    @Override
    public java.lang.String toString()
    {
        try
        {
            long seed = 18165238035816L;
            // The tag goes in its own Object[], so the format method receives pattern plus an
            // argument array of length one.
            Object[] formatArgs = ReflectCache.args(pattern, new Object[]{(ITag) ReflectCache.field(8497194438142122123L, seed).get(this)});
            Method format = ReflectCache.method(8423766746144146387L, seed);
            try
            {
                return (String) format.invoke(null, formatArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The constructor is private, so create() is the only way to get an instance.
     */
    private MouseUpEvent() { }
    public static MouseUpEvent create () { return new MouseUpEvent(); }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site and the cast is unchecked, so any
        // Throwable leaves unchanged with no throws clause. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...) so their method bodies end in a throw.
        throw (T) thrown;
    }
}
