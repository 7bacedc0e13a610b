/*
 * Icon tag that joins the tag engine through the ITagIcon contract and passes a decoded name to
 * its base class. On first simulation it copies values from two source objects into its icon data
 * record, stores two sums taken from an inner object, and hands the record to an owner object. It
 * may then attach a texture location. Drawing reads offsets and sizes from the same record to
 * render a resolved icon, or else falls back to a plain draw at the given position. Every field
 * and method is reached by numeric key through IxneRenReflect, and any failure escapes unchecked.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.texture.icons.IMetaIcon;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagIcon;

public class IxneRenIconTag extends IxneRenBaseTag implements ITagIcon {

	/**
	 * Name passed to the base-class constructor for every instance; the static block below sets it
	 * once.
	 */
	private static final String lookupName;

	// The name is stored XOR-encoded with a 7-byte repeating key.
	static {
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 96;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 29;
					break;
				case 3:
					key = 21;
					break;
				case 4:
					key = 107;
					break;
				case 5:
					key = 34;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		// Interning makes equal names share one String instance.
		lookupName = new String(chars).intern();
	}

	/**
	 * Protected, so instances come from create or from a subclass.
	 */
	protected IxneRenIconTag(Core core, IAttributes attrs, List<IComponent> components) {
		super(lookupName, core, attrs, components);
	}

	/**
	 * Factory that hides the concrete class behind the ITagIcon interface.
	 */
	public static ITagIcon create(Core core, IAttributes attrs, List<IComponent> components) {
		return new IxneRenIconTag(core, attrs, components);
	}

	// Fields and methods are resolved by key through IxneRenReflect.
	@Override
	public void firstSimulate(IxneRenSimulation simulation, IxneRenTagParent parent) {
		// Each read of the data record goes through the same field key on this, so every step sees
		// the record as it is currently stored, including any replacement made by an earlier
		// reflective call.
		try {
			// Shared second argument for every IxneRenReflect lookup in this method; pair it with
			// each id when adding steps.
			long key = 20790740745960L;

			IxneRenIconData data = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object source = IxneRenReflect.field(9215019490307564428L, key).get(this);
			// The getter's result is unboxed from Float, so a null return throws
			// NullPointerException here.
			float value = (Float) invoke(IxneRenReflect.method(9200092787589467628L, key), source, IxneRenReflect.noArgs());
			IxneRenReflect.field(9095423804663557286L, key).setFloat(data, value);

			// The flag is read once here, so the effect-type check below uses this value even if
			// the flag changes during the calls in between.
			boolean bypass = IxneRenFlags.bypass;

			IxneRenIconData data1 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object source1 = IxneRenReflect.field(9084143095991668720L, key).get(this);
			float value1 = (Float) invoke(IxneRenReflect.method(9200092787589467628L, key), source1, IxneRenReflect.noArgs());
			IxneRenReflect.field(9194391231454307341L, key).setFloat(data1, value1);

			// Two getters on the record's inner object are summed into another record field; for
			// example, 4.0 and 2.5 store 6.5.
			IxneRenIconData data2 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			IxneRenIconData data3 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object inner = IxneRenReflect.field(9212797276985176628L, key).get(data3);
			float first = (Float) invoke(IxneRenReflect.method(9097968792897764638L, key), inner, IxneRenReflect.noArgs());
			IxneRenIconData data4 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object inner1 = IxneRenReflect.field(9212797276985176628L, key).get(data4);
			float second = (Float) invoke(IxneRenReflect.method(9193203023730482285L, key), inner1, IxneRenReflect.noArgs());
			IxneRenReflect.field(9106854740094813850L, key).setFloat(data2, first + second);

			// Same pattern with a different pair of getters and a different target field.
			IxneRenIconData data5 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			IxneRenIconData data6 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object inner2 = IxneRenReflect.field(9212797276985176628L, key).get(data6);
			float third = (Float) invoke(IxneRenReflect.method(9181852473797144230L, key), inner2, IxneRenReflect.noArgs());
			IxneRenIconData data7 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object inner3 = IxneRenReflect.field(9212797276985176628L, key).get(data7);
			float fourth = (Float) invoke(IxneRenReflect.method(9111540920233781495L, key), inner3, IxneRenReflect.noArgs());
			IxneRenReflect.field(9219166519215546921L, key).setFloat(data5, third + fourth);

			// The owner comes from a method on this and receives the whole data record as its
			// single argument.
			Object owner = invoke(IxneRenReflect.method(9112711414983678664L, key), this, IxneRenReflect.noArgs());
			invoke(IxneRenReflect.method(9099884653613707394L, key), owner,
					IxneRenReflect.args(IxneRenReflect.field(9082275488312049176L, key).get(this)));

			// The float stored second above is passed to a method on the inner object, and the
			// float stored first goes to a method on that call's result, so both stores must run
			// before this block.
			IxneRenIconData data8 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object inner4 = IxneRenReflect.field(9212797276985176628L, key).get(data8);
			IxneRenIconData data9 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object result = invoke(IxneRenReflect.method(9100686239400787902L, key), inner4,
					IxneRenReflect.args(IxneRenReflect.field(9194391231454307341L, key).getFloat(data9)));
			IxneRenIconData data10 = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			invoke(IxneRenReflect.method(9115307058582048216L, key), result,
					IxneRenReflect.args(IxneRenReflect.field(9095423804663557286L, key).getFloat(data10)));

			// Without bypass, the texture step runs only when this tag's effect type is the same
			// instance as the static constant read with a null receiver.
			if (!bypass) {
				if ((IxneRenFxType) IxneRenReflect.field(9121699913646874916L, key).get(this)
						!= (IxneRenFxType) IxneRenReflect.field(9092847895270547049L, key).get(null)) {
					return;
				}
			}

			// The holder's getter must return a String or the cast fails; the new ResourceLocation
			// replaces whatever the record held in that field.
			IxneRenIconData target = (IxneRenIconData) IxneRenReflect.field(9082275488312049176L, key).get(this);
			Object holder = IxneRenReflect.field(9201252890445657540L, key).get(this);
			Object path = invoke(IxneRenReflect.method(9103587110544966808L, key), holder, IxneRenReflect.noArgs());
			ResourceLocation location = new ResourceLocation((String) path);
			IxneRenReflect.field(9092913223418848964L, key).set(target, location);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void draw(IxneRenSimulation simulation, float x, float y, IxneRenTagParent parent) {
		// Draws the icon only when bypass is off and the visibility method on this returns true;
		// in every other case the fallback method gets the raw coordinates.
		try {
			long key = 131488887419684L;
			boolean bypass = IxneRenFlags.bypass;
			if (!bypass) {
				// The Boolean result is unboxed, so a null return throws NullPointerException.
				boolean visible = (Boolean) invoke(IxneRenReflect.method(3711258138347869954L, key), this, IxneRenReflect.noArgs());
				if (visible) {
					IxneRenIconData data = (IxneRenIconData) IxneRenReflect.field(3730911310482371540L, key).get(this);
					// The icon is looked up through a static method (null receiver) from one field
					// of the data record.
					IMetaIcon icon = (IMetaIcon) invoke(IxneRenReflect.method(3737466502930269340L, key), null,
							IxneRenReflect.args(IxneRenReflect.field(3746116484931218184L, key).get(data)));
					IxneRenIconData data1 = (IxneRenIconData) IxneRenReflect.field(3730911310482371540L, key).get(this);
					// Example: x 10 and an offset of 2.5 give drawX 12.5; the floats are widened
					// to double for the icon call.
					double drawX = x + IxneRenReflect.field(3724029789241428822L, key).getFloat(data1);
					IxneRenIconData data2 = (IxneRenIconData) IxneRenReflect.field(3730911310482371540L, key).get(this);
					double drawY = y + IxneRenReflect.field(3620166655417397221L, key).getFloat(data2);
					IxneRenIconData data3 = (IxneRenIconData) IxneRenReflect.field(3730911310482371540L, key).get(this);
					double width = IxneRenReflect.field(3743910470520676714L, key).getFloat(data3);
					IxneRenIconData data4 = (IxneRenIconData) IxneRenReflect.field(3730911310482371540L, key).get(this);
					// The constant 1.0 is passed as the last argument, after the two size values.
					invoke(IxneRenReflect.method(3695919652724677656L, key), icon,
							IxneRenReflect.args(drawX, drawY, width,
									IxneRenReflect.field(3626927543494814145L, key).getFloat(data4), 1.0));
					// Returning here skips the fallback, so the tag is not drawn twice.
					return;
				}
			}

			// Fallback drawing with the raw position.
			invoke(IxneRenReflect.method(3698515140874317566L, key), this, IxneRenReflect.args(x, y));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Invokes reflectively and rethrows the exception thrown by the target itself.
	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		// Other reflective failures, such as IllegalAccessException, propagate as they are.
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	/**
	 * T is inferred as RuntimeException at each call site, so checked throwables leave without
	 * being declared; the RuntimeException return type lets callers write throw sneakyThrow(...),
	 * which the compiler treats as ending the branch, though the method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
