/*
 * Defines the pre-render event type, which declares no fields of its own and only customizes
 * toString. The format pattern is XOR-decoded once at class load. toString passes that pattern,
 * with the event's tag, to a static format method resolved from ReflectCache.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.events.IPreRenderEvent;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(
        value = "pre-render",
        consumer = IPreRenderEvent.Consumer.class
)
public class PreRenderEvent extends BaseEvent implements IPreRenderEvent
{
    private static final String pattern;

    // XOR-decodes the format pattern when the class is loaded
    static
    {
        char[] chars = "".toCharArray();
        int index = 0;
        do
        {
            int key;
            // Uses the same seven-key cycle as the other events, but with its own keys.
            switch (index % 7)
            {
                case 0: key = 71; break;
                case 1: key = 108; break;
                case 2: key = 9; break;
                case 3: key = 90; break;
                case 4: key = 80; break;
                case 5: key = 49; break;
                default: key = 25; break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        while (index < chars.length);
        pattern = new String(chars).intern();
    }

    @Override
    public java.lang.String toString()
    {
        try
        {
            long seed = 63291396514653L;
            // The ITag read from this event is wrapped in a one-element array as the format
            // arguments.
            Object[] formatArgs = ReflectCache.args(pattern, new Object[]{(ITag) ReflectCache.field(-2028537075496038722L, seed).get(this)});
            Method format = ReflectCache.method(-2102598094782720538L, seed);
            try
            {
                return (String) format.invoke(null, formatArgs);
            }
            catch (InvocationTargetException e)
            {
                // Rethrows the format method's own exception rather than the reflective wrapper.
                throw e.getTargetException();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The constructor is private, so create() is the only way to obtain an instance.
     */
    private PreRenderEvent() { }
    public static PreRenderEvent create () { return new PreRenderEvent(); }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
