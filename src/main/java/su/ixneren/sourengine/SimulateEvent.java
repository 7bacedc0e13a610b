/*
 * Defines the simulate event, which holds four final boolean flags fixed at construction through
 * create. The four getters read boolean fields of this through Field lookups from ReflectCache
 * rather than by direct access. toString converts four boolean fields to Boolean through one
 * static method, adds the event's ITag as a fifth value, and formats them with a pattern
 * XOR-decoded at class load. When BaseEvent.flag is nonzero, toString also flips the shared
 * GlobalState.toggled, so calling it has a side effect.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.events.ISimulateEvent;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(
        value = "simulate",
        consumer = ISimulateEvent.Consumer.class
)
public class SimulateEvent extends BaseEvent implements ISimulateEvent
{
    /**
     * Set only by the constructor; nothing in this class writes them afterwards.
     */
    protected final boolean start;
    protected final boolean end;
    protected final boolean pre;
    protected final boolean post;
    private static final String pattern;

    // XOR-decodes the format pattern when the class is loaded
    static
    {
        char[] chars = ""
                .toCharArray();
        int index = 0;
        do
        {
            int key;
            // The key repeats every seven characters, the same scheme as the other events with
            // different keys.
            switch (index % 7)
            {
                case 0: key = 84; break;
                case 1: key = 87; break;
                case 2: key = 90; break;
                case 3: key = 47; break;
                case 4: key = 21; break;
                case 5: key = 60; break;
                default: key = 84; break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        while (index < chars.length);
        pattern = new String(chars).intern();
    }

    @Override
    public boolean isStart ()
    {
        try
        {
            // The key and seed are given inline, and the returned Field is read as a primitive
            // boolean from this instance.
            return ReflectCache.field(-4225244420749058553L, 113390652802120L).getBoolean(this);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isEnd ()
    {
        try
        {
            // Same reflective read as isStart, with a different key and seed.
            return ReflectCache.field(5925967613079583658L, 66989102420787L).getBoolean(this);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isPre ()
    {
        try
        {
            // Same reflective read as isStart, with a different key and seed.
            return ReflectCache.field(-3920854138956013253L, 136938851191095L).getBoolean(this);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isPost ()
    {
        try
        {
            // Same reflective read as isStart, with a different key and seed.
            return ReflectCache.field(8229599865331258793L, 17901767783248L).getBoolean(this);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public java.lang.String toString()
    {
        try
        {
            long seed = 20829547062020L;
            int flag = BaseEvent.flag;
            // There are five slots: the four converted booleans go in 0 to 3 and the tag goes in
            // slot 4, in the order the pattern receives them.
            Object[] values = new Object[5];

            Object[] firstArgs = ReflectCache.args(ReflectCache.field(-2157049102870169269L, seed).getBoolean(this));
            // All four conversions use the same method key, so only the field key differs between
            // the blocks.
            Method firstConvert = ReflectCache.method(-2130064975904952338L, seed);
            try
            {
                // The result is cast to Boolean, so a conversion that returns anything else throws
                // ClassCastException here.
                values[0] = (Boolean) firstConvert.invoke(null, firstArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            Object[] secondArgs = ReflectCache.args(ReflectCache.field(-2158796276237055075L, seed).getBoolean(this));
            Method secondConvert = ReflectCache.method(-2130064975904952338L, seed);
            try
            {
                values[1] = (Boolean) secondConvert.invoke(null, secondArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            Object[] thirdArgs = ReflectCache.args(ReflectCache.field(-2043159144017687800L, seed).getBoolean(this));
            Method thirdConvert = ReflectCache.method(-2130064975904952338L, seed);
            try
            {
                values[2] = (Boolean) thirdConvert.invoke(null, thirdArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            Object[] fourthArgs = ReflectCache.args(ReflectCache.field(-2134306273906227715L, seed).getBoolean(this));
            Method fourthConvert = ReflectCache.method(-2130064975904952338L, seed);
            try
            {
                values[3] = (Boolean) fourthConvert.invoke(null, fourthArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // The last slot holds the event's ITag, read through its own field key.
            values[4] = (ITag) ReflectCache.field(-2053611576204898585L, seed).get(this);
            // The whole values array is passed as the single argument that follows pattern.
            Object[] formatArgs = ReflectCache.args(pattern, values);
            Method format = ReflectCache.method(-2122539792944851521L, seed);
            String result;
            try
            {
                result = (String) format.invoke(null, formatArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // With a nonzero flag, each toString call inverts GlobalState.toggled, so two calls
            // leave it where it started.
            if (flag != 0) GlobalState.toggled = !GlobalState.toggled;
            return result;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parameter order is start, end, pre, post, matching create. Swapping arguments at a call
     * site silently swaps the flags.
     */
    private SimulateEvent(boolean isStart, boolean isEnd, boolean isPre, boolean isPost)
    {
        this.start = isStart;
        this.end = isEnd;
        this.pre = isPre;
        this.post = isPost;
    }
    public static SimulateEvent create (boolean isStart, boolean isEnd, boolean isPre, boolean isPost) { return new SimulateEvent(isStart, isEnd, isPre, isPost); }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
    {
        // Uses the same unchecked cast as the other events, letting any Throwable pass undeclared.
        throw (T) thrown;
    }
}
