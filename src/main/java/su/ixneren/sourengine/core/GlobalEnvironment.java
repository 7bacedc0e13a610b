/*
 * Implements the ZenScript global compile environment. It holds a map from strings to byte arrays,
 * a map from strings to IZenSymbol and a ClassNameGenerator. Each query goes either to one of its
 * instance fields or to a static field, reached through members that MemberResolver resolves from
 * long values, and every failure passes unchanged through rethrow. getValue searches an instance
 * map, then a static map, then a further static source. putValue refuses a name the instance map
 * already reports, and uses keyPrefix, set by the static initializer at class initialization, to
 * build its report.
 */
package su.ixneren.sourengine.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import stanhebben.zenscript.IZenCompileEnvironment;
import stanhebben.zenscript.TypeExpansion;
import stanhebben.zenscript.compiler.ClassNameGenerator;
import stanhebben.zenscript.compiler.IEnvironmentGlobal;
import stanhebben.zenscript.expression.partial.IPartialExpression;
import stanhebben.zenscript.symbols.IZenSymbol;
import stanhebben.zenscript.type.ZenType;
import stanhebben.zenscript.util.ZenPosition;

import su.ixneren.sourengine.MemberResolver;

public class GlobalEnvironment extends BaseEnvironment implements IEnvironmentGlobal {

    /**
     * Kept as the very map object the caller passed, with no copy made in the constructor.
     */
    private final Map<String, byte[]> classBytes;
    private final Map<String, IZenSymbol> symbols;
    private final ClassNameGenerator nameGenerator;

    /**
     * Assigned once in the static initializer, before any instance exists, and prepended to the
     * name in putValue's report.
     */
    private static final String keyPrefix;

    public GlobalEnvironment(Map<String, byte[]> classBytes) {
        this.classBytes = classBytes;
        // Each environment starts with its own empty HashMap.
        this.symbols = new HashMap<>();
        this.nameGenerator = new ClassNameGenerator();
    }

    /**
     * Reads a static field, since get(null) takes no instance, so every GlobalEnvironment returns
     * the same object.
     */
    public IZenCompileEnvironment getEnvironment () {
        try {
            return (IZenCompileEnvironment) MemberResolver.field(-1842359354061223521L, 108228941834068L).get(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Queries an object held in a static field, so every instance sees the same expansions.
     */
    public TypeExpansion getExpansion (String name) {
        try {
            long seed = 98074285685797L;
            return (TypeExpansion) invoke(
                    MemberResolver.field(-4802553893554290295L, seed).get(null),
                    MemberResolver.args(name),
                    MemberResolver.method(-4845165798809271972L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls a resolved no-argument method on an instance field and returns the String it gives.
     */
    public String makeClassName () {
        try {
            long seed = 111213241434643L;
            return (String) invoke(
                    MemberResolver.field(206394749005153253L, seed).get(this),
                    MemberResolver.noArgs(),
                    MemberResolver.method(223443438099779626L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String makeClassNameWithMiddleName (String name) {
        try {
            long seed = 73817562629042L;
            return (String) invoke(
                    MemberResolver.field(4862872651249222212L, seed).get(this),
                    MemberResolver.args(name),
                    MemberResolver.method(4854574129031009862L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean containsClass (String name) {
        try {
            long seed = 88105325734303L;
            // The Boolean result is unboxed, so a null from the resolved method would throw
            // NullPointerException.
            return (Boolean) invoke(
                    MemberResolver.field(-6295576033971346161L, seed).get(this),
                    MemberResolver.args(name),
                    MemberResolver.method(-6335152701828194985L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void putClass(String name, byte[] data) {
        try {
            long seed = 61279297008434L;
            // Name and data are passed together as the two arguments of a resolved method on an
            // instance field.
            invoke(
                    MemberResolver.field(-1005154383237562462L, seed).get(this),
                    MemberResolver.args(name, data),
                    MemberResolver.method(-980689810848188051L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public IPartialExpression getValue(String name, ZenPosition position) {
        try {
            long seed = 2197077481791L;
            // mode is copied once so that every test in this call uses the same value.
            int mode = BranchState.mode;
            // The first lookup runs whatever the mode is. The same resolved method is later
            // applied to the static Map, so the instance field must have a type that method
            // accepts.
            boolean found = (Boolean) invoke(
                    MemberResolver.field(-2855077713238882102L, seed).get(this),
                    MemberResolver.args(name),
                    MemberResolver.method(-2831262297776853513L, seed)
            );
            if (mode == 0) {
                if (found) {
                    IZenSymbol symbol = (IZenSymbol) invoke(
                            MemberResolver.field(-2855077713238882102L, seed).get(this),
                            MemberResolver.args(name),
                            MemberResolver.method(-2749206035176987578L, seed)
                    );
                    return (IPartialExpression) invoke(
                            symbol,
                            MemberResolver.args(position),
                            MemberResolver.method(-2869820063549526905L, seed)
                    );
                }
                // Reusing found means the block below reads the static map only when that map
                // reported the name.
                found = (Boolean) invoke(
                        (Map<?, ?>) MemberResolver.field(-2864237191148799611L, seed).get(null),
                        MemberResolver.args(name),
                        MemberResolver.method(-2831262297776853513L, seed)
                );
            }
            if (found) {
                Map<?, ?> map = (Map<?, ?>) MemberResolver.field(-2864237191148799611L, seed).get(null);
                IZenSymbol symbol = (IZenSymbol) invoke(
                        map,
                        MemberResolver.args(name),
                        MemberResolver.method(-2749206035176987578L, seed)
                );
                return (IPartialExpression) invoke(
                        symbol,
                        MemberResolver.args(position),
                        MemberResolver.method(-2869820063549526905L, seed)
                );
            }

            // Last resort, reached only when neither map answered. With mode 0, a null symbol
            // means no source knows the name, and null is returned. For example, a name missing
            // from both maps and unknown here gives null.
            IZenSymbol symbol = (IZenSymbol) invoke(
                    MemberResolver.field(-2788385944523295751L, seed).get(null),
                    MemberResolver.args(name),
                    MemberResolver.method(-2854656945800925972L, seed)
            );

            if (mode == 0 && symbol == null) {
                return null;
            }
            return (IPartialExpression) invoke(
                    symbol,
                    MemberResolver.args(position),
                    MemberResolver.method(-2869820063549526905L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void putValue(String name, IZenSymbol value, ZenPosition position) {
        try {
            long seed = 12435018159198L;
            int mode = BranchState.mode;
            // The field is read before the mode test, so the store below has a target even when
            // mode is nonzero.
            Map<?, ?> map = (Map<?, ?>) MemberResolver.field(1513688048314992043L, seed).get(this);
            if (mode == 0) {
                if ((Boolean) invoke(
                        map,
                        MemberResolver.args(name),
                        MemberResolver.method(1572986898742190230L, seed)
                )) {
                    // the name is reported at the position with keyPrefix in front instead of being stored
                    StringBuilder builder = new StringBuilder();
                    // Each builder call returns the object the next call runs on. The final
                    // no-argument call yields the message that is passed with position to a method
                    // resolved on this object.
                    Object withPrefix = invoke(
                            builder,
                            MemberResolver.args(keyPrefix),
                            MemberResolver.method(1574065249706788257L, seed)
                    );
                    Object withName = invoke(
                            withPrefix,
                            MemberResolver.args(name),
                            MemberResolver.method(1574065249706788257L, seed)
                    );
                    Object message = invoke(
                            withName,
                            MemberResolver.noArgs(),
                            MemberResolver.method(1540120149564258320L, seed)
                    );
                    invoke(
                            this,
                            MemberResolver.args(position, message),
                            MemberResolver.method(1545164911296351578L, seed)
                    );
                    return;
                }
                map = (Map<?, ?>) MemberResolver.field(1513688048314992043L, seed).get(this);
            }
            invoke(
                    map,
                    MemberResolver.args(name, value),
                    MemberResolver.method(1517676949183503873L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public ZenType getType(Type type) {
        try {
            long seed = 130712163203763L;
            return (ZenType) invoke(
                    MemberResolver.field(4317653906835201026L, seed).get(null),
                    MemberResolver.args(type),
                    MemberResolver.method(4314981448599649737L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getClassNames() {
        try {
            long seed = 103058177632111L;
            return (Set<String>) invoke(
                    MemberResolver.field(-6462221909741671425L, seed).get(this),
                    MemberResolver.noArgs(),
                    MemberResolver.method(-6364819997491476097L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public byte[] getClass(String name) {
        try {
            long seed = 101461969083049L;
            return (byte[]) invoke(
                    MemberResolver.field(1988218930172810809L, seed).get(this),
                    MemberResolver.args(name),
                    MemberResolver.method(1895599920913557456L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls the method reflectively and throws on what the called method itself threw.
    private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
        // Failures other than InvocationTargetException, such as IllegalAccessException, propagate
        // unchanged.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables leave undeclared and the method never returns
        // normally.
        throw (T) thrown;
    }

    static {
        // The chars are changed in place, so the result keeps the length of the source string.
        char[] someSuperKey = "".toCharArray();
        int kLen = someSuperKey.length;
        int kOff = 0;

        // each char is XORed with a key that repeats every seven positions
        do {
            char c = someSuperKey[kOff];
            int j = kOff;
            int mask;
            // The position modulo 7 picks one of seven masks: cases 0 to 5, and default for 6.
            switch (kOff % 7) {
                case 0: {
                    mask = 99;
                    break;
                }
                case 1: {
                    mask = 74;
                    break;
                }
                case 2: {
                    mask = 116;
                    break;
                }
                case 3: {
                    mask = 54;
                    break;
                }
                case 4: {
                    mask = 75;
                    break;
                }
                case 5: {
                    mask = 56;
                    break;
                }
                default: {
                    mask = 42;
                }
            }

            someSuperKey[j] = (char) (mask ^ c);
            ++kOff;
        } while (kLen > kOff);

        // Interning makes keyPrefix the pooled instance of the resulting text.
        keyPrefix = (new String(someSuperKey)).intern();
    }
}
