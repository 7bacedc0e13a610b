/*
 * Event with pre and post flags, delivered to listeners of IDrawEvent.Consumer as its EventType
 * annotation declares. The constructor is private, so only create builds instances, and the two
 * flags stay final. isPre, isPost and toString read the values back through Reflector field
 * lookups. toString formats both flags and the inherited tag, and it can raise
 * AbstractEvent.counter, which changes how later dispatches behave.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.core.api.events.IDrawEvent;
import su.ixneren.sourengine.core.api.tags.ITag;

@EventType(value="draw", consumerClass=IDrawEvent.Consumer.class)
public class DrawEvent extends AbstractEvent implements IDrawEvent {
    /**
     * Both are fixed at construction, and no check rejects both being true or both false.
     */
    protected final boolean pre, post;

    @Override
    public boolean isPre() {
        try {
            return Reflector.field(-4959350553005028800L, 84781602487170L).getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isPost() {
        try {
            return Reflector.field(-8780159447723409104L, 39868921317179L).getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private DrawEvent(boolean pre, boolean post) {
        this.pre = pre;
        this.post = post;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static DrawEvent create(boolean pre, boolean post) {
        return new DrawEvent(pre, post);
    }

    @Override
    public String toString() {
        try {
            long seed = 94372130933960L;
            int flag = AbstractEvent.counter;
            String format = toStringFormat;
            Object[] values = new Object[3];

            // Each boolean read from a resolved field goes to the same static method, resolved
            // under one key for both calls. Its result is cast to Boolean and stored at index 0
            // for pre and index 1 for post.
            Object[] preArgs = Reflector.args(Reflector.field(5505298966413344010L, seed).getBoolean(this));
            Method preBoxer = Reflector.method(5601415902071914530L, seed);
            values[0] = (Boolean) invoke(preBoxer, null, preArgs);

            Object[] postArgs = Reflector.args(Reflector.field(5608646292958595779L, seed).getBoolean(this));
            Method postBoxer = Reflector.method(5601415902071914530L, seed);
            values[1] = (Boolean) invoke(postBoxer, null, postArgs);

            // The third slot holds the tag, read from a resolved field and possibly null before
            // dispatch.
            values[2] = (ITag) Reflector.field(5497870415705071915L, seed).get(this);

            // The format and the three-element array are passed as two arguments to a static
            // method, invoked with a null target.
            Object[] formatArgs = Reflector.args(format, values);
            Method formatter = Reflector.method(5568558452285094515L, seed);
            String result = (String) invoke(formatter, null, formatArgs);
            // When ControlFlags.enabled is true, each call sets AbstractEvent.counter to the value
            // read on entry plus one. For example, it goes from 0 to 1, after which dispatch(ITag)
            // reaches only the first consumer.
            if (ControlFlags.enabled) {
                flag++;
                AbstractEvent.counter = flag;
            }
            return result;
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
	 * Built once at class load. toString passes it together with pre, post and the tag.
	 */
	private static final String toStringFormat;
	
	// XOR-decodes the embedded string with a 7-step key
	static {
		String source = "";
		char[] chars = source.toCharArray();
		
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0: key = 0x0000000000000045; break;
				case 1: key = 0x0000000000000061; break;
				case 2: key = 0x0000000000000028; break;
				case 3: key = 0x0000000000000010; break;
				case 4: key = 0x0000000000000060; break;
				case 5: key = 0x0000000000000031; break;
				default: key = 0x0000000000000034; break;
			}
			char original = chars[index];
			char decoded = (char) (key ^ original);
			chars[index] = decoded;
		}
		
		toStringFormat = new String(chars).intern();
	}
}
