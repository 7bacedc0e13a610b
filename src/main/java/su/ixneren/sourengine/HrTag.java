/*
 * Defines a tag with no child components whose name is computed once at class load. Its factory
 * methods and its simulation step look up methods and fields in ReflectionCache by pairs of
 * numeric ids and call them through reflection, with static calls passing a null target. A first
 * static call can supply the attributes that a second static call then uses. In firstSimulate, a
 * boolean method on the tag decides whether a float from one object is applied to the owner's
 * target. Any failure is rethrown unchanged and unchecked through sneakyThrow, and drawing does
 * nothing.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagHr;

public class HrTag extends AbstractTag<TagElement> implements ITagHr {

    /**
     * Set once in the static block and shared by every instance.
     */
    private static final String tagName;

    static {
        // The tag name is stored XOR-encoded with a repeating 7-value key
        char[] chars = "".toCharArray();
        // Each char is XORed with a key picked by its index mod 7, so the keys repeat every seven
        // chars; index 9 gives 9 % 7 = 2, so key 91.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 61;
                    break;
                case 5:
                    key = 26;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal names share one String instance.
        tagName = new String(chars).intern();
    }

    protected HrTag(Core core, IAttributes attributes) {
        // The empty list means this tag never holds child components.
        super(tagName, core, attributes, Collections.emptyList());
    }

    public static ITagHr create(Core core, IAttributes attributes) {
        return new HrTag(core, attributes);
    }

    /**
     * The components argument is not used; only core and attributes go to the statically invoked
     * method.
     */
    public static ITagHr create(Core core, IAttributes attributes, List<IComponent> components) {
        try {
            long key = 90374323730239L;
            Object[] args = ReflectionCache.args(core, attributes);
            Method method = ReflectionCache.method(8536641350041194290L, key);
            return (ITagHr) invoke(method, null, args);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so checked exceptions leave this method
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static ITagHr create(Core core) {
        try {
            long key = 14547722553473L;
            Object[] args = ReflectionCache.noArgs();
            Method method = ReflectionCache.method(-3918138303311346455L, key);
            // The first static call takes no arguments and returns the attributes object that the
            // second call receives with core.
            Object attributes = invoke(method, null, args);
            Object[] createArgs = ReflectionCache.args(core, attributes);
            Method createMethod = ReflectionCache.method(-3907328841416281972L, key);
            return (ITagHr) invoke(createMethod, null, createArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void firstSimulate(RenderContext context, RenderState state) {
        try {
            long key = 20790740745960L;
            // The static flag is read once, so the whole call follows the value it had on entry.
            boolean skipPrimary = AbstractTag.skipPrimaryPass;

            Object[] args = ReflectionCache.noArgs();
            Method method = ReflectionCache.method(9105040500496979568L, key);
            boolean enabled = (Boolean) invoke(method, this, args);

            // When the flag is set, the first apply step and the recheck are both skipped, and
            // enabled keeps its initial value.
            if (!skipPrimary) {
                if (enabled) {
                    // The target is reached in two hops, from a field of this tag to a field of
                    // that owner object.
                    Object owner = ReflectionCache.field(9082275488312049176L, key).get(this);
                    Object target = ReflectionCache.field(9212797276985176628L, key).get(owner);
                    Object source = ReflectionCache.field(9093880480327965273L, key).get(this);
                    Object[] valueArgs = ReflectionCache.noArgs();
                    Method valueMethod = ReflectionCache.method(9200092787589467628L, key);
                    float value = (Float) invoke(valueMethod, source, valueArgs);
                    Object[] applyArgs = ReflectionCache.args(value);
                    Method applyMethod = ReflectionCache.method(9100686239400787902L, key);
                    Object result = invoke(applyMethod, target, applyArgs);
                    Object[] finishArgs = ReflectionCache.noArgs();
                    Method finishMethod = ReflectionCache.method(9217677857110723182L, key);
                    // The finishing method is called on the object returned by the apply call, not
                    // on the target.
                    invoke(finishMethod, result, finishArgs);
                }
                Object[] checkArgs = ReflectionCache.noArgs();
                Method checkMethod = ReflectionCache.method(9210832864703452399L, key);
                // This overwrites enabled, so the first apply step can change whether the second
                // one runs.
                enabled = (Boolean) invoke(checkMethod, this, checkArgs);
            }

            if (!enabled) {
                return;
            }

            // This uses the same owner and target path as above, but reads a different source
            // field and applies its float through a different method. The result is discarded.
            Object owner = ReflectionCache.field(9082275488312049176L, key).get(this);
            Object target = ReflectionCache.field(9212797276985176628L, key).get(owner);
            Object source = ReflectionCache.field(9092279663014507765L, key).get(this);
            Object[] valueArgs = ReflectionCache.noArgs();
            Method valueMethod = ReflectionCache.method(9200092787589467628L, key);
            float value = (Float) invoke(valueMethod, source, valueArgs);
            Object[] applyArgs = ReflectionCache.args(value);
            Method applyMethod = ReflectionCache.method(9115307058582048216L, key);
            invoke(applyMethod, target, applyArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void draw(RenderContext context, float x, float y, RenderState state) {}

    // Invokes the method and rethrows whatever the invoked method itself threw
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        // InvocationTargetException is unwrapped so callers see the exception the invoked method
        // threw.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
