/*
 * BodyTag is a BaseTag that implements ITagBody and is created only through the factory of. Its
 * tag name is built the same way as ArgTag's, but with its own seven keys. toString reads a field,
 * resolved by id, from this instance and passes it to a static method resolved by id, then returns
 * that method's result cast to String. Failures propagate unchecked through rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagBody;

public class BodyTag extends BaseTag implements ITagBody {
    /**
     * Assigned once in the static block and passed to BaseTag by the constructor.
     */
    private static final String tagName;

    protected BodyTag(Core core, IAttributes attributes, List<IComponent> components) {
        super(tagName, core, attributes, components);
    }

    public static ITagBody of(Core core, IAttributes attributes, List<IComponent> components) {
        return new BodyTag(core, attributes, components);
    }

    @Override
    public String toString() {
        try {
            long key = 91269006387148L;
            // Field.get(this) reads the value from this instance, and that value becomes the only
            // argument of the call below.
            Object[] args = ReflectionCache.args(ReflectionCache.field(7401193743383396553L, key).get(this));
            Method method = ReflectionCache.method(7438368073459818397L, key);
            try {
                // A null receiver means the method is static. A result that is not a String fails
                // the cast with ClassCastException.
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this line never completes normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Decodes the tag name: each char is XORed with a key picked by its index
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int xorKey;
            switch (index % 7) {
                case 0:
                    // Keys cycle with period seven: char 0 uses 5, char 6 uses 10, and char 7 uses
                    // 5 again.
                    xorKey = 5;
                    break;
                case 1:
                    xorKey = 32;
                    break;
                case 2:
                    xorKey = 22;
                    break;
                case 3:
                    xorKey = 28;
                    break;
                case 4:
                    xorKey = 88;
                    break;
                case 5:
                    xorKey = 8;
                    break;
                default:
                    xorKey = 10;
            }
            chars[index] = (char) (chars[index] ^ xorKey);
            index++;
        } while (index < length);

        // The interned result is the only value ever stored in tagName.
        tagName = new String(chars).intern();
    }
}
