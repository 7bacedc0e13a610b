/*
 * Scripts call these static entry points to reach cores, scale a number, print text and build
 * screens. getCore, scale and print each resolve a method handle through ReflectionHandles from a
 * pair of numeric ids, and sometimes a static field that serves as the call target. They invoke it
 * with the script's arguments and hand back its result. createGuiWithTag builds a ComponentScreen
 * directly without any handle lookup. The class also keeps a package-wide map from strings to
 * cores and cannot be instantiated.
 */
package su.ixneren.sourengine.core.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ReflectionHandles;
import su.ixneren.sourengine.ComponentScreen;

/**
 * Класс для работы с API
 */
public final class API {

    /**
     * Имеющиеся ядра
     */
    static final Map<String, Core> cores = new HashMap<>();

    /**
     * Text for the exception thrown by the private constructor, assigned exactly once by the
     * static block below.
     */
    private static final String instantiationMessage;

    // Строка хранится в зашифрованном виде и расшифровывается XOR по циклическому ключу
    static {
        char[] chars = "".toCharArray();
        // Each character is XORed with one of seven masks chosen by its index modulo 7, so the
        // cycle repeats every seven characters; for example index 8 gives 8 % 7 = 1 and uses mask
        // 15.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 83;
                    break;
                case 1:
                    mask = 15;
                    break;
                case 2:
                    mask = 117;
                    break;
                case 3:
                    mask = 31;
                    break;
                case 4:
                    mask = 90;
                    break;
                case 5:
                    mask = 100;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // intern() returns the pooled instance of the decoded text, so every use of the message
        // shares one String object.
        instantiationMessage = new String(chars).intern();
    }

    /**
     * @param name Имя ядра
     * @return Само ядро
     */
    @ZenMethod
    public static Core getCore(final String name) {
        // Two chained calls produce the result. First a method is invoked on a static field's
        // value with the name. Then a static method receives that result, and its return value is
        // cast to Core, which throws ClassCastException if it is some other type.
        try {
            // Вызовы идут через зашифрованные дескрипторы рефлексии
            long key = 46587911228209L;
            Object target = ReflectionHandles.field(5442303419669379118L, key).get(null);
            Object[] lookupArgs = ReflectionHandles.args(name);
            Method lookup = ReflectionHandles.method(5464819139993007688L, key);
            Object found;
            try {
                found = lookup.invoke(target, lookupArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the caller see the exception the invoked method itself threw,
                // not the reflective InvocationTargetException around it.
                throw e.getTargetException();
            }
            Object[] convertArgs = ReflectionHandles.args(found);
            Method convert = ReflectionHandles.method(5338913538492915987L, key);
            Object result;
            try {
                result = convert.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Core) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @param value Исходное значение
     * @return Масштабированное значение
     */
    @ZenMethod
    public static float scale(final int value) {
        try {
            long key = 45470459437038L;
            // The int is widened to float before the call, so 3 is passed as 3.0f. The boxed Float
            // that comes back is unboxed on return, which throws NullPointerException if the
            // invoked method returns null.
            Object[] scaleArgs = ReflectionHandles.args((float) value);
            Method scale = ReflectionHandles.method(2192883322593679278L, key);
            try {
                return (Float) scale.invoke(null, scaleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @param message Сообщение
     */
    @ZenMethod
    public static void print(final String message) {
        try {
            long key = 95713062445919L;
            // The value of a static field is the receiver of the print call; the message is its
            // only argument and nothing is returned.
            Object target = ReflectionHandles.field(7170275715651544489L, key).get(null);
            Object[] printArgs = ReflectionHandles.args(message);
            Method print = ReflectionHandles.method(7077853632281006844L, key);
            try {
                print.invoke(target, printArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A new screen is built on every call with the tag as its only input; no core is looked up or
     * registered here.
     */
    public static ComponentScreen createGuiWithTag(final String tag) {
        return new ComponentScreen(tag);
    }

    private API() {
        // Always throws, so no instance can exist, even if the constructor is reached through
        // reflection.
        throw new UnsupportedOperationException(instantiationMessage);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
