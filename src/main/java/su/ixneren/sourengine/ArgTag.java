/*
 * ArgTag is a BaseTag that implements ITagArg. Its tag name comes from a static initializer that
 * XORs each char of a string constant with one of seven keys, chosen in turn by index. Instances
 * come from the factories of and wrap, and wrap gives a tag with empty attributes that holds only
 * the one component. wrapAll walks a component list through methods that ReflectionCache returns
 * for numeric ids paired with a local key. It copies each component into a new ArrayList, first
 * replacing it with the result of a static call on (core, component) when it needs wrapping.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagArg;

public class ArgTag extends BaseTag implements ITagArg {
    /**
     * Set once by the static initializer at the end of the class, and passed to BaseTag by both
     * constructors, so every ArgTag carries the same name.
     */
    private static final String tagName;

    protected ArgTag(Core core, TagAttributes attributes, List<IComponent> components) {
        super(tagName, core, attributes, components);
    }

    protected ArgTag(Core core, IComponent component) {
        // Collections.singletonList gives an immutable list with exactly one element.
        this(core, TagAttributes.empty(), Collections.singletonList(component));
    }

    public static ITagArg of(Core core, TagAttributes attributes, List<IComponent> components) {
        return new ArgTag(core, attributes, components);
    }

    public static ITagArg wrap(Core core, IComponent component) {
        return new ArgTag(core, component);
    }

    public static List<IComponent> wrapAll(Core core, List<IComponent> components) {
        try {
            // Every ReflectionCache lookup in this method pairs its own id with this same key.
            long key = 84968204766220L;
            // The flag is read only once, so a change during the loop has no effect. When it is
            // true the result is always empty, because the loop breaks after fetching the first
            // element and before any add.
            boolean halted = RuntimeFlags.halted;
            ArrayList<IComponent> result = new ArrayList<>();
            Object[] iteratorArgs = ReflectionCache.noArgs();
            Method iteratorMethod = ReflectionCache.method(-8307171864783856550L, key);
            Iterator<?> iterator;
            try {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Unwrapping it here lets the original throwable reach the outer catch and leave
                // through rethrow.
                iterator = (Iterator<?>) iteratorMethod.invoke(components, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // While halted is false the loop only ends through the return inside, once the
            // iterator reports no more elements.
            do {
                Object[] hasNextArgs = ReflectionCache.noArgs();
                Method hasNextMethod = ReflectionCache.method(-8283473919396284531L, key);
                boolean hasNext;
                try {
                    // The result is cast to Boolean and unboxed, so a null result would throw
                    // NullPointerException.
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return result;
                }

                Object[] nextArgs = ReflectionCache.noArgs();
                Method nextMethod = ReflectionCache.method(-8254332370653786184L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Throws ClassCastException if the list holds anything that is not an IComponent.
                IComponent component = (IComponent) next;
                if (halted) {
                    break;
                }

                // Inline components are always wrapped, conditional ones only when their check fails
                boolean needsWrap = component instanceof InlineComponent;
                if (!needsWrap && component instanceof ConditionalComponent) {
                    ConditionalComponent conditional = (ConditionalComponent) component;
                    Object[] checkArgs = ReflectionCache.noArgs();
                    Method checkMethod = ReflectionCache.method(-8312628470086756637L, key);
                    boolean accepted;
                    try {
                        // A true result keeps the conditional component unchanged in the output.
                        accepted = (Boolean) checkMethod.invoke(conditional, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    needsWrap = !accepted;
                }

                if (needsWrap) {
                    Object[] wrapArgs = ReflectionCache.args(core, component);
                    Method wrapMethod = ReflectionCache.method(-8266986384103290755L, key);
                    try {
                        // The receiver is null, so the resolved method must be static. Its ITagArg
                        // result replaces component, so the wrapping tag is added instead. For
                        // example, [inline, plain] becomes [wrapped inline, plain].
                        component = (ITagArg) wrapMethod.invoke(null, wrapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                Object[] addArgs = ReflectionCache.args(component);
                Method addMethod = ReflectionCache.method(-8325341307651131213L, key);
                try {
                    // Appends to result, so the output keeps the input order and has one element
                    // per input element.
                    addMethod.invoke(result, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (!halted);

            return result;
        } catch (Throwable thrown) {
            // rethrow always throws, so this statement never completes. Its RuntimeException
            // return type only lets throw end the catch block.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast never fails and the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }

    static {
        // Decodes the tag name: each char is XORed with a key picked by its index
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int xorKey;
            // The key repeats every seven characters: index 0 and index 7 both use 105, and index
            // 1 and index 8 both use 109.
            switch (index % 7) {
                case 0:
                    xorKey = 105;
                    break;
                case 1:
                    xorKey = 109;
                    break;
                case 2:
                    xorKey = 47;
                    break;
                case 3:
                    xorKey = 25;
                    break;
                case 4:
                    xorKey = 33;
                    break;
                case 5:
                    xorKey = 121;
                    break;
                default:
                    xorKey = 92;
            }
            // XOR is its own inverse, so applying the same key again would restore the original
            // char.
            chars[index] = (char) (chars[index] ^ xorKey);
            index++;
        } while (index < length);

        // intern returns the pooled instance, so the name equals by reference any other interned
        // string with the same content.
        tagName = new String(chars).intern();
    }
}
