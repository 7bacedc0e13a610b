/*
 * Builds one ordinal-to-case table for IxneRenState. The static block sizes stateIndex from the
 * values() array, then stores case numbers 1 to 4 at the ordinals of four constants in the table
 * fetched by key. Any constant whose field cannot be resolved is skipped.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class IxneRenStateSwitch {
	/**
	 * Slots for constants outside the four mapped ones stay 0.
	 */
	static final int[] stateIndex;

	// Ordinal-to-case table filled through IxneRenReflect.
	static {
		try {
			long key = 101086715246783L;
			IxneRenState[] states = (IxneRenState[]) invoke(IxneRenReflect.method(-554852190351825214L, key), null,
					IxneRenReflect.noArgs());
			stateIndex = new int[states.length];
			// Example: if this constant's ordinal is 3, table[3] becomes 1; a NoSuchFieldError
			// leaves that slot 0 and moves on to the next block.
			try {
				int[] table = (int[]) IxneRenReflect.field(-550435618836301805L, key).get(null);
				Object constant = IxneRenReflect.field(-551558267358756664L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-444246773766909553L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-550435618836301805L, key).get(null);
				Object constant = IxneRenReflect.field(-564989759983992649L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-444246773766909553L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				int[] table = (int[]) IxneRenReflect.field(-550435618836301805L, key).get(null);
				Object constant = IxneRenReflect.field(-434313599690935788L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-444246773766909553L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 3;
			} catch (NoSuchFieldError e) {
			}
			// Fourth and last mapped constant, numbered 4.
			try {
				int[] table = (int[]) IxneRenReflect.field(-550435618836301805L, key).get(null);
				Object constant = IxneRenReflect.field(-452896843537431099L, key).get(null);
				int ordinal = (Integer) invoke(IxneRenReflect.method(-444246773766909553L, key), constant, IxneRenReflect.noArgs());
				table[ordinal] = 4;
			} catch (NoSuchFieldError e) {
			}
		} catch (Throwable thrown) {
			// Any other failure makes class initialization fail with ExceptionInInitializerError.
			throw sneakyThrow(thrown);
		}
	}

	// Invokes reflectively and rethrows the exception thrown by the target itself.
	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		// Exposes the target's own exception rather than the reflective wrapper.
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
