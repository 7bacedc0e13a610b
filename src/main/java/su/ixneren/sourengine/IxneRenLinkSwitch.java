/*
 * Holds ordinal-indexed int tables that map enum constants to small case numbers so switch code
 * can branch on them. One table is sized for IxneRenLinkType and one for ClickEvent.Action. The
 * static block fills these tables in one pass. For each listed constant, it resolves the constant
 * and the table by key, reads the constant's ordinal, and stores a case number at that index. A
 * constant that cannot be resolved is skipped, so its slot keeps the default 0.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.event.ClickEvent;

class IxneRenLinkSwitch {
	/**
	 * Length equals the number of link-type constants; slots with no assigned case stay 0.
	 */
	static final int[] typeIndex;
	/**
	 * Length equals the number of ClickEvent.Action constants.
	 */
	static final int[] actionIndex;

	// Ordinal-to-case tables filled through IxneRenReflect.
	static {
		try {
			long key = 44604065754573L;
			IxneRenLinkType[] types = (IxneRenLinkType[]) invoke(IxneRenReflect.method(-5957951189411394627L, key), null,
					IxneRenReflect.noArgs());
			typeIndex = new int[types.length];
			// Each try block maps one constant; a NoSuchFieldError while resolving it is
			// swallowed, so the remaining constants are still mapped. Example: if this constant's
			// ordinal is 2, table[2] becomes 1.
			try {
				int[] table = (int[]) IxneRenReflect.field(-6013484137864838243L, key).get(null);
				Object constant = IxneRenReflect.field(-6004803863322107555L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927668923429182032L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-6013484137864838243L, key).get(null);
				Object constant = IxneRenReflect.field(-5935447205833807452L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927668923429182032L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 2;
			} catch (NoSuchFieldError e) {
			}
			// Third and last link-type case, numbered 3.
			try {
				int[] table = (int[]) IxneRenReflect.field(-6013484137864838243L, key).get(null);
				Object constant = IxneRenReflect.field(-5988611825638914650L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927668923429182032L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 3;
			} catch (NoSuchFieldError e) {
			}
			// Second table: four constants, numbered 1 to 4 in the order below.
			ClickEvent.Action[] actions = (ClickEvent.Action[]) invoke(IxneRenReflect.method(-5935382914716838613L, key), null,
					IxneRenReflect.noArgs());
			actionIndex = new int[actions.length];
			try {
				int[] table = (int[]) IxneRenReflect.field(-6033666994835667091L, key).get(null);
				Object constant = IxneRenReflect.field(-5928319591221751080L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927439463121989244L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-6033666994835667091L, key).get(null);
				Object constant = IxneRenReflect.field(-5964792542689598558L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927439463121989244L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-6033666994835667091L, key).get(null);
				Object constant = IxneRenReflect.field(-5962233393652565193L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927439463121989244L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 3;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-6033666994835667091L, key).get(null);
				Object constant = IxneRenReflect.field(-5956733148302490019L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-5927439463121989244L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 4;
			} catch (NoSuchFieldError e) {
			}
		} catch (Throwable thrown) {
			// Any other failure escapes the static initializer, which the JVM reports as
			// ExceptionInInitializerError, leaving the class unusable afterward.
			throw sneakyThrow(thrown);
		}
	}

	// Invokes reflectively and rethrows the exception thrown by the target itself.
	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		// Unwraps reflective calls the same way as in the other helpers.
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	/**
	 * Lets checked throwables leave the static block without being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
