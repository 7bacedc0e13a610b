/*
 * Keeps a component's attributes in two maps, one from names to raw strings and one from names to
 * BaseAttribute objects, plus a parent component link. Nearly every operation resolves a field or
 * a method through Reflection from a pair of numeric keys, invokes it on a map, a string, a
 * builder or this instance, and unwraps InvocationTargetException so the target's own exception
 * propagates. The typed getters pass a name, a default, an attribute class and a constructor to a
 * resolved method on this instance; that argument list matches getTyped, which reuses, builds or
 * rejects a stored attribute. The static flag, read once on entry, shortens the control flow of
 * has, getTyped and copyAllWithPrefix. Failures of any kind leave through rethrow as unchecked
 * throwables.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttribute;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeAction;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeBool;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeFloat;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeObject;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.functions.SourTriFunction;

// Fields and methods are looked up through Reflection by numeric keys.
public class Attributes implements IAttributes {
    /**
     * Private, so instances come only from create or from code inside this class; the two maps get
     * their values from the field initialisers and parent starts as null.
     */
    private Attributes() {
    }

    /**
     * Factory for an empty instance; withParent and preSet both return the instance, so calls can
     * be chained on the result.
     */
    public static Attributes create() {
        return new Attributes();
    }

    /**
     * Raw string values by name; the field is final, so the map reference stays fixed for the life
     * of the instance.
     */
    final Map<String, String> strings = new HashMap<String, String>();
    /**
     * Attribute objects by name; also final, so the same map instance serves every call on this
     * object.
     */
    final Map<String, BaseAttribute> objects = new HashMap<String, BaseAttribute>();

    /**
     * Package-private link to the owning component; it holds null until something assigns it.
     */
    IComponent parent;

    @Override
    public IComponent getParent() {
        try {
            // The field is found from the key pair rather than read directly; if the resolved
            // field holds something other than an IComponent, the cast throws ClassCastException,
            // and that also leaves through rethrow.
            return (IComponent) Reflection.resolveField(-1011008412521479871L, 76576934850785L).get(this);
        } catch (Throwable thrown) {
            // rethrow lets checked reflection exceptions such as IllegalAccessException leave a
            // method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Builder-style setter that returns this, so it can be chained straight after create.
     */
    public Attributes withParent(IComponent parent) {
        try {
            // Writes the argument into whichever field the key pair resolves to on this instance;
            // passing null stores null in an object field.
            Reflection.resolveField(6951901871842939075L, 129169376960867L).set(this, parent);
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public IAttributes setParent(IComponent parent) {
        try {
            // Each reflective method passes one seed to all of its resolve calls and pairs it with
            // a different first key for each field or method it needs.
            long seed = 130092585419170L;
            // pack builds the Object array that Method.invoke receives as the argument list.
            Object[] args = Reflection.pack(parent);
            Method method = Reflection.resolveMethod(-9155054820469172135L, seed);
            try {
                // The return value is cast to Attributes, so the resolved method has to return
                // this class or a subclass, or the call fails with ClassCastException.
                return (Attributes) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // getTargetException hands back the exception the invoked method itself threw, so
                // callers see that exception rather than the reflective wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Two-stage lookup: first a resolved method runs on a resolved field's value with the key;
     * only if that answers false does a second resolved method run on this instance with the same
     * key.
     */
    @Override
    public boolean has(String key) {
        try {
            long seed = 54221552732890L;
            // The static flag is copied into a local once, so both decisions below see the same
            // value even if the static field changes during the call.
            boolean flagged = flag;
            Object map = Reflection.resolveField(-3870137495829001287L, seed).get(this);
            Object[] args = Reflection.pack(key);
            Method method = Reflection.resolveMethod(-3796423026515640814L, seed);
            boolean found;
            try {
                // Unboxing the Boolean throws NullPointerException if the resolved method returns
                // null; that exception also goes out through rethrow.
                found = (Boolean) method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With flag set, the first answer is final and the second stage never runs, even when
            // the first answer is false.
            if (flagged) {
                return found;
            }
            if (found) {
                return true;
            }
            // Reached only when flag was clear and the first lookup answered false; the key is
            // packed again for the second call.
            Object[] cacheArgs = Reflection.pack(key);
            Method cacheMethod = Reflection.resolveMethod(-3754807210195019686L, seed);
            try {
                // The second call's receiver is this instance, not a map, so the resolved method
                // has to be an instance method of this class or one of its supertypes.
                found = (Boolean) cacheMethod.invoke(this, cacheArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flagged) {
                return found;
            }
            if (found) {
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Single-stage check: a resolved method runs on a resolved field's value with the key, and its
     * Boolean answer is returned.
     */
    @Override
    public boolean hasInCache(String key) {
        try {
            long seed = 71753426085931L;
            Object map = Reflection.resolveField(2956691550775793229L, seed).get(this);
            Object[] args = Reflection.pack(key);
            Method method = Reflection.resolveMethod(2999702248108399843L, seed);
            try {
                return (Boolean) method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks the key up through a resolved method on a resolved field's value; a null result passes
     * through the cast and is returned as null.
     */
    @Override
    public IAttribute getFromCache(String key) {
        try {
            long seed = 37080104273468L;
            Object map = Reflection.resolveField(-8710199483663943590L, seed).get(this);
            Object[] args = Reflection.pack(key);
            Method method = Reflection.resolveMethod(-8729106463229854907L, seed);
            Object result;
            try {
                result = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttribute) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls a resolved method with no arguments on a resolved field's value; packEmpty supplies
     * the empty argument list that invoke needs.
     */
    @Override
    public boolean isEmpty() {
        try {
            long seed = 27085302365211L;
            Object map = Reflection.resolveField(8974455256905809272L, seed).get(this);
            Object[] args = Reflection.packEmpty();
            Method method = Reflection.resolveMethod(8972072993743645200L, seed);
            try {
                return (Boolean) method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The invoked method's return value is discarded and this is returned, so removals can be
     * chained.
     */
    @Override
    public IAttributes remove(String key) {
        try {
            long seed = 88627859089679L;
            Object map = Reflection.resolveField(-1612319758246713236L, seed).get(this);
            Object[] args = Reflection.pack(key);
            Method method = Reflection.resolveMethod(-1727889423896716066L, seed);
            try {
                method.invoke(map, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the attribute stored under key when a resolved class check against classT passes,
     * builds and stores a new one through supplier when nothing is stored, and throws
     * RuntimeException when a stored attribute fails the check. With flag set, whatever the lookup
     * returned, null included, is stored back under key and returned unchecked.
     */
    private <T extends BaseAttribute> T getTyped(String key, String def, Class<T> classT, SourTriFunction<String, String, Attributes, T> supplier) {
        try {
            long seed = 82412654370198L;
            // Captured once, so the two flag tests inside the labelled blocks agree with each
            // other.
            boolean flagged = flag;
            // The lookup result is cast to BaseAttribute, so the resolved field has to hold
            // BaseAttribute values or null under each key.
            Object cache = Reflection.resolveField(2068644242886484976L, seed).get(this);
            Object[] args = Reflection.pack(key);
            Method method = Reflection.resolveMethod(2121635946235601135L, seed);
            Object found;
            try {
                found = method.invoke(cache, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BaseAttribute cached = (BaseAttribute) found;
            BaseAttribute object;
            // The labelled blocks steer the outcomes: break resolved jumps to the store step with
            // the lookup result, break create skips the class check and runs the creation code,
            // and the code inside create otherwise returns or throws before reaching its end.
            resolved: {
                create: {
                    object = cached;
                    // With flag set, the lookup result goes straight to the store step without the
                    // null test or the class check.
                    if (flagged) {
                        break resolved;
                    }
                    // Nothing stored under the key yet, so control moves to the creation code.
                    if (object == null) {
                        break create;
                    }
                    if (flagged) {
                        return (T) cached;
                    }
                    // The check is a resolved method invoked on the stored object's runtime class
                    // with classT as its single argument.
                    Class<?> actualClass = cached.getClass();
                    Object[] checkArgs = Reflection.pack(classT);
                    Method checkMethod = Reflection.resolveMethod(2074147241860409768L, seed);
                    boolean matches;
                    try {
                        matches = (Boolean) checkMethod.invoke(actualClass, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A passing check returns the stored object directly, with no write back to
                    // the map.
                    if (matches) {
                        return (T) cached;
                    }

                    // builds the mismatch message from the key and the cached attribute's class
                    StringBuilder builder = new StringBuilder();
                    // Each message fragment comes from decodeString with computed arguments; each
                    // append is a resolved method on the builder, and the next piece is appended
                    // to whatever that call returned.
                    Object[] startArgs = Reflection.pack(decodeString(-821939970 - -25935, -821939970 - -(char) -16319, (int) seed));
                    Method startMethod = Reflection.resolveMethod(2022245675724786793L, seed);
                    Object withStart;
                    try {
                        withStart = startMethod.invoke(builder, startArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] keyArgs = Reflection.pack(key);
                    // Same method key as the first append, so every piece goes through the same
                    // resolved method.
                    Method keyMethod = Reflection.resolveMethod(2022245675724786793L, seed);
                    Object withKey;
                    try {
                        withKey = keyMethod.invoke(withStart, keyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A second decoded fragment goes between the key and the class value in the
                    // message.
                    Object[] middleArgs = Reflection.pack(decodeString(-821939970 - -25934, 821939970 - (char) -29111, (int) seed));
                    Method middleMethod = Reflection.resolveMethod(2022245675724786793L, seed);
                    Object withMiddle;
                    try {
                        withMiddle = middleMethod.invoke(withKey, middleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The value held in className comes from a resolved no-argument method on the
                    // stored object's class and is appended last.
                    Class<?> cachedClass = cached.getClass();
                    Object[] classNameArgs = Reflection.packEmpty();
                    Method classNameMethod = Reflection.resolveMethod(2018287604405221554L, seed);
                    Object className;
                    try {
                        className = classNameMethod.invoke(cachedClass, classNameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] classArgs = Reflection.pack(className);
                    Method classMethod = Reflection.resolveMethod(2022245675724786793L, seed);
                    Object withClass;
                    try {
                        withClass = classMethod.invoke(withMiddle, classArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] toStringArgs = Reflection.packEmpty();
                    // A resolved no-argument method turns the end of the builder chain into the
                    // String used as the exception message.
                    Method toStringMethod = Reflection.resolveMethod(2060355764435349976L, seed);
                    String message;
                    try {
                        message = (String) toStringMethod.invoke(withClass, toStringArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Thrown inside the outer try, so the catch sends it through rethrow, which
                    // throws it unchanged.
                    throw new RuntimeException(message);
                }
                // Creation path: a resolved method on another resolved field, called with the key
                // and def, gives the value handed to the supplier.
                Object map = Reflection.resolveField(2091633781217664245L, seed).get(this);
                Object[] valueArgs = Reflection.pack(key, def);
                Method valueMethod = Reflection.resolveMethod(2069810692286680032L, seed);
                Object value;
                try {
                    value = valueMethod.invoke(map, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The supplier is invoked with (value, key, this) in that order, so a constructor
                // reference such as StringAttribute::new receives the looked-up value first, the
                // key second and this instance third.
                Object[] createArgs = Reflection.pack(value, key, this);
                Method createMethod = Reflection.resolveMethod(2023113540467179084L, seed);
                Object created;
                try {
                    created = createMethod.invoke(supplier, createArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The supplier's result must be a BaseAttribute; any other type fails this cast.
                object = (BaseAttribute) created;
            }
            // The created path and the flagged path both reach this store. The field key pair
            // matches the lookup at the top, so the entry is written back into the map it was read
            // from.
            BaseAttribute stored = object;
            Object targetCache = Reflection.resolveField(2068644242886484976L, seed).get(this);
            Object[] putArgs = Reflection.pack(key, stored);
            Method putMethod = Reflection.resolveMethod(2073800561845311433L, seed);
            try {
                putMethod.invoke(targetCache, putArgs);
                // The cast to T is unchecked, so on the flagged path the object returned is not
                // verified against classT.
                return (T) stored;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * String attributes are built with StringAttribute's constructor as the supplier; the result
     * is cast to IAttributeString.
     */
    @Override
    public IAttributeString getString(String name, String def) {
        try {
            long seed = 84942003509535L;
            // Argument order is name, default, class, constructor, which matches getTyped's
            // parameter list.
            Object[] args = Reflection.pack(name, def, StringAttribute.class,
                    (SourTriFunction<String, String, Attributes, StringAttribute>) StringAttribute::new);
            Method method = Reflection.resolveMethod(1848601529371289663L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeString) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern as getString with IntAttribute as class and constructor; the result is cast to
     * IAttributeInt.
     */
    @Override
    public IAttributeInt getInt(String name, String def) {
        try {
            long seed = 101723294830667L;
            Object[] args = Reflection.pack(name, def, IntAttribute.class,
                    (SourTriFunction<String, String, Attributes, IntAttribute>) IntAttribute::new);
            Method method = Reflection.resolveMethod(-8001879976452038293L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeInt) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern with FloatAttribute; a stored attribute of another class under this name
     * reaches the mismatch path if the dispatch goes through getTyped.
     */
    @Override
    public IAttributeFloat getFloat(String name, String def) {
        try {
            long seed = 135745605040795L;
            Object[] args = Reflection.pack(name, def, FloatAttribute.class,
                    (SourTriFunction<String, String, Attributes, FloatAttribute>) FloatAttribute::new);
            Method method = Reflection.resolveMethod(8801084252357135291L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeFloat) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern with BoolAttribute; the result is cast to IAttributeBool.
     */
    @Override
    public IAttributeBool getBool(String name, String def) {
        try {
            long seed = 22456873266610L;
            Object[] args = Reflection.pack(name, def, BoolAttribute.class,
                    (SourTriFunction<String, String, Attributes, BoolAttribute>) BoolAttribute::new);
            Method method = Reflection.resolveMethod(3245640017324629138L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeBool) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern with ColorAttribute; the result is cast to IAttributeColor.
     */
    @Override
    public IAttributeColor getColor(String name, String def) {
        try {
            long seed = 138726339534433L;
            Object[] args = Reflection.pack(name, def, ColorAttribute.class,
                    (SourTriFunction<String, String, Attributes, ColorAttribute>) ColorAttribute::new);
            Method method = Reflection.resolveMethod(6834702959908564801L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeColor) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The lambda captures deserializer and serializer, so each CustomAttribute it builds carries
     * the functions from the call that created it. Later calls that reuse a stored attribute keep
     * the original functions.
     */
    @Override
    public <T> IAttributeObject<T> getCustom(String name, Function<String, T> deserializer, Function<T, String> serializer, String def) {
        try {
            long seed = 55463400659194L;
            // The raw CustomAttribute class is passed for the check, so type arguments play no
            // part in matching a stored attribute.
            Object[] args = Reflection.pack(name, def, CustomAttribute.class,
                    (SourTriFunction<String, String, Attributes, CustomAttribute>) (name1, defValue, attributes) -> new CustomAttribute<>(name1, defValue, attributes, deserializer, serializer));
            Method method = Reflection.resolveMethod(6359912235989608922L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The raw cast to IAttributeObject drops the type parameter; the caller's T is not
            // checked at runtime.
            return (IAttributeObject) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The attribute name is a resolved field read from the action, and null takes the place of the
     * default.
     */
    @Override
    public IAttributeAction getAction(Action<?> action) {
        try {
            long seed = 2636013712420L;
            Object[] args = Reflection.pack(Reflection.resolveField(3839244803789241359L, seed).get(action), null, ActionAttribute.class,
                    (SourTriFunction<String, String, Attributes, ActionAttribute>) (name, ignored, attributes) -> {
                        try {
                            return new ActionAttribute(name, action, attributes);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    });
            Method method = Reflection.resolveMethod(3791118769782277380L, seed);
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAttributeAction) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores a raw value through a resolved two-argument method on a resolved field, discards that
     * method's result and returns this for chaining.
     */
    @Override
    public IAttributes preSet(String name, String value) {
        try {
            long seed = 79877757428619L;
            Object map = Reflection.resolveField(7141578188614394600L, seed).get(this);
            Object[] args = Reflection.pack(name, value);
            Method method = Reflection.resolveMethod(7123178170599991764L, seed);
            try {
                method.invoke(map, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the name to a resolved method on a resolved field and casts the result to String; a
     * null result is returned as null.
     */
    @Override
    public String get(String name) {
        try {
            long seed = 128649222535989L;
            Object map = Reflection.resolveField(-4925312764464383402L, seed).get(this);
            Object[] args = Reflection.pack(name);
            Method method = Reflection.resolveMethod(-4912671469305461172L, seed);
            Object result;
            try {
                result = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (String) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes both name and def to a resolved method on a resolved field and returns its String
     * result.
     */
    @Override
    public String getOrDefault(String name, String def) {
        try {
            long seed = 21305905887218L;
            Object map = Reflection.resolveField(-5232443607232727407L, seed).get(this);
            Object[] args = Reflection.pack(name, def);
            Method method = Reflection.resolveMethod(-5270011668649008764L, seed);
            Object result;
            try {
                result = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (String) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies one value across instances: a resolved lookup with them runs on the source's field,
     * and the result is passed with my to a resolved method on this instance's field. For them "w"
     * and my "width", the read uses "w" and the write uses "width".
     */
    public IAttributes copyFrom(Attributes attributes, String them, String my) {
        try {
            long seed = 126502626922837L;
            Object targetMap = Reflection.resolveField(1280640973150785590L, seed).get(this);
            // The same field key pair is resolved for both objects, so the value moves between the
            // corresponding field of two instances.
            Object sourceMap = Reflection.resolveField(1280640973150785590L, seed).get(attributes);
            Object[] args = Reflection.pack(them);
            Method method = Reflection.resolveMethod(1275267871979318316L, seed);
            Object value;
            try {
                value = method.invoke(sourceMap, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The read value is passed on unchanged as the second argument.
            Object[] putArgs = Reflection.pack(my, value);
            Method putMethod = Reflection.resolveMethod(1154231461563505418L, seed);
            try {
                putMethod.invoke(targetMap, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes name as both them and my to a resolved method on this instance, which matches the
     * three-argument copyFrom's parameter shape.
     */
    public IAttributes copyFrom(Attributes attributes, String name) {
        try {
            long seed = 21051477206235L;
            Object[] args = Reflection.pack(attributes, name, name);
            Method method = Reflection.resolveMethod(2735397924420506341L, seed);
            try {
                return (IAttributes) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks the source instance's entries. With flag clear, every key that passes a resolved test
     * against prefix is cut with the int derived from prefix, and its value is written into this
     * instance's field under the shortened key. With flag set, at most one entry's key is read and
     * nothing is copied.
     */
    public IAttributes copyAllWithPrefix(Attributes attributes, String prefix) {
        try {
            long seed = 48706089865726L;
            boolean flagged = flag;
            Object[] lengthArgs = Reflection.packEmpty();
            Method lengthMethod = Reflection.resolveMethod(5826695775818817646L, seed);
            int length;
            try {
                // length is the int that a resolved no-argument method returns for prefix; it is
                // computed once and reused as the cut argument for every matching key.
                length = (Integer) lengthMethod.invoke(prefix, lengthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The entries come from a resolved no-argument method on the source's field, and their
            // iterator from another resolved no-argument method.
            Object sourceMap = Reflection.resolveField(5867802667433971869L, seed).get(attributes);
            Object[] entriesArgs = Reflection.packEmpty();
            Method entriesMethod = Reflection.resolveMethod(5824348383149144840L, seed);
            Object entries;
            try {
                entries = entriesMethod.invoke(sourceMap, entriesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = Reflection.packEmpty();
            Method iteratorMethod = Reflection.resolveMethod(5825398352176675374L, seed);
            Iterator<?> iterator;
            boolean stop;
            try {
                iterator = (Iterator<?>) iteratorMethod.invoke(entries, iteratorArgs);
                // stop is fixed at flag's value for the whole loop, so the loop condition never
                // changes between passes.
                stop = flagged;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With stop false, the condition stays true and the only exit is the return inside
            // when hasNext answers false. With stop true, any continue jumps to the condition,
            // which ends the loop.
            do {
                Object[] hasNextArgs = Reflection.packEmpty();
                Method hasNextMethod = Reflection.resolveMethod(5834784200010312319L, seed);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // An empty source returns here on the first pass, so RuntimeFlags.toggle is left
                // alone even when flag is set.
                if (!hasNext) {
                    return this;
                }
                Object[] nextArgs = Reflection.packEmpty();
                Method nextMethod = Reflection.resolveMethod(5800875439197688394L, seed);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) next;
                Object[] keyArgs = Reflection.packEmpty();
                Method keyMethod = Reflection.resolveMethod(5870688200266347931L, seed);
                Object keyObject;
                try {
                    keyObject = keyMethod.invoke(entry, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String key = (String) keyObject;
                // Under stop, the first entry's key is read and then continue reaches the loop
                // test, which exits; nothing is copied.
                if (stop) {
                    continue;
                }
                Object[] prefixArgs = Reflection.pack(prefix);
                Method prefixMethod = Reflection.resolveMethod(5844588444096692910L, seed);
                boolean matches;
                try {
                    matches = (Boolean) prefixMethod.invoke(key, prefixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Keys that fail the prefix test are skipped and their values are not written.
                if (!matches) {
                    continue;
                }
                // The target field uses the same key pair as the source field read above, so
                // values move between the same field of the two instances.
                Object targetMap = Reflection.resolveField(5867802667433971869L, seed).get(this);
                Object[] fullKeyArgs = Reflection.packEmpty();
                Method fullKeyMethod = Reflection.resolveMethod(5870688200266347931L, seed);
                Object fullKeyObject;
                try {
                    // The key is read from the entry a second time through the same resolved
                    // method, rather than reusing key.
                    fullKeyObject = fullKeyMethod.invoke(entry, fullKeyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String fullKey = (String) fullKeyObject;
                // length is boxed into the argument array for the cut call on the full key.
                Object[] cutArgs = Reflection.pack(length);
                Method cutMethod = Reflection.resolveMethod(5819937495068053724L, seed);
                Object shortKey;
                try {
                    shortKey = cutMethod.invoke(fullKey, cutArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] valueArgs = Reflection.packEmpty();
                Method valueMethod = Reflection.resolveMethod(5808049418392714807L, seed);
                Object value;
                try {
                    value = valueMethod.invoke(entry, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The shortened key and the entry's value go to a resolved two-argument method on
                // this instance's field.
                Object[] putArgs = Reflection.pack(shortKey, value);
                Method putMethod = Reflection.resolveMethod(5814138494273575841L, seed);
                try {
                    putMethod.invoke(targetMap, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (!stop);
            // Reached only when the stop path ends the loop, and it flips a shared static in
            // RuntimeFlags each time that happens.
            RuntimeFlags.toggle = !RuntimeFlags.toggle;
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the result of a resolved no-argument method on a resolved field, cast to a raw Set.
     */
    @Override
    public Set<String> keys() {
        try {
            long seed = 82879156696614L;
            Object map = Reflection.resolveField(-5280760544521668795L, seed).get(this);
            Object[] args = Reflection.packEmpty();
            Method method = Reflection.resolveMethod(-5268495554679678922L, seed);
            try {
                return (Set) method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            long seed = 75277910204382L;
            Object[] args = Reflection.pack(this);
            // Invoked with a null receiver, which Method.invoke accepts only for a static method;
            // this instance is passed as its argument.
            Method method = Reflection.resolveMethod(-2344338955487181790L, seed);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the string for a slot computed from first and seed. The slot's entry in
     * encodedStrings is transformed on first use and cached in decodedStrings, so later calls that
     * reach the same slot return the cached interned value.
     */
    private static String decodeString(int first, int second, int seed) {
        // The slot is the low 16 bits of first XOR seed XOR a fixed mask; it must fall inside the
        // arrays, or the access throws ArrayIndexOutOfBoundsException.
        int index = (first ^ seed ^ 0xFFFF8BDA) & 0xFFFF;
        // A null entry means the slot has not been computed yet. The check and store are
        // unsynchronized, so two threads may both compute a slot, and each stores the same
        // interned result.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The low byte of the first stored character selects a shift from the table; cases
            // cover 0 to 254, and default covers 255.
            switch (chars[0] & 255) {
                case 0:
                    shift = 244;
                    break;
                case 1:
                    shift = 248;
                    break;
                case 2:
                    shift = 20;
                    break;
                case 3:
                    shift = 236;
                    break;
                case 4:
                    shift = 155;
                    break;
                case 5:
                    shift = 170;
                    break;
                case 6:
                    shift = 202;
                    break;
                case 7:
                    shift = 113;
                    break;
                case 8:
                    shift = 241;
                    break;
                case 9:
                    shift = 36;
                    break;
                case 10:
                    shift = 66;
                    break;
                case 11:
                    shift = 223;
                    break;
                case 12:
                    shift = 91;
                    break;
                case 13:
                    shift = 196;
                    break;
                case 14:
                    shift = 172;
                    break;
                case 15:
                    shift = 73;
                    break;
                case 16:
                    shift = 205;
                    break;
                case 17:
                    shift = 150;
                    break;
                case 18:
                    shift = 156;
                    break;
                case 19:
                    shift = 214;
                    break;
                case 20:
                    shift = 64;
                    break;
                case 21:
                    shift = 252;
                    break;
                case 22:
                    shift = 242;
                    break;
                case 23:
                    shift = 232;
                    break;
                case 24:
                    shift = 181;
                    break;
                case 25:
                    shift = 195;
                    break;
                case 26:
                    shift = 111;
                    break;
                case 27:
                    shift = 149;
                    break;
                case 28:
                    shift = 127;
                    break;
                case 29:
                    shift = 98;
                    break;
                case 30:
                    shift = 65;
                    break;
                case 31:
                    shift = 184;
                    break;
                case 32:
                    shift = 6;
                    break;
                case 33:
                    shift = 52;
                    break;
                case 34:
                    shift = 159;
                    break;
                case 35:
                    shift = 59;
                    break;
                case 36:
                    shift = 103;
                    break;
                case 37:
                    shift = 134;
                    break;
                case 38:
                    shift = 206;
                    break;
                case 39:
                    shift = 95;
                    break;
                case 40:
                    shift = 136;
                    break;
                case 41:
                    shift = 35;
                    break;
                case 42:
                    shift = 153;
                    break;
                case 43:
                    shift = 62;
                    break;
                case 44:
                    shift = 250;
                    break;
                case 45:
                    shift = 9;
                    break;
                case 46:
                    shift = 228;
                    break;
                case 47:
                    shift = 118;
                    break;
                case 48:
                    shift = 163;
                    break;
                case 49:
                    shift = 17;
                    break;
                case 50:
                    shift = 216;
                    break;
                case 51:
                    shift = 85;
                    break;
                case 52:
                    shift = 185;
                    break;
                case 53:
                    shift = 147;
                    break;
                case 54:
                    shift = 108;
                    break;
                case 55:
                    shift = 45;
                    break;
                case 56:
                    shift = 107;
                    break;
                case 57:
                    shift = 109;
                    break;
                case 58:
                    shift = 93;
                    break;
                case 59:
                    shift = 145;
                    break;
                case 60:
                    shift = 171;
                    break;
                case 61:
                    shift = 234;
                    break;
                case 62:
                    shift = 110;
                    break;
                case 63:
                    shift = 249;
                    break;
                case 64:
                    shift = 25;
                    break;
                case 65:
                    shift = 157;
                    break;
                case 66:
                    shift = 166;
                    break;
                case 67:
                    shift = 86;
                    break;
                case 68:
                    shift = 237;
                    break;
                case 69:
                    shift = 174;
                    break;
                case 70:
                    shift = 139;
                    break;
                case 71:
                    shift = 168;
                    break;
                case 72:
                    shift = 13;
                    break;
                case 73:
                    shift = 75;
                    break;
                case 74:
                    shift = 19;
                    break;
                case 75:
                    shift = 160;
                    break;
                case 76:
                    shift = 208;
                    break;
                case 77:
                    shift = 190;
                    break;
                case 78:
                    shift = 37;
                    break;
                case 79:
                    shift = 10;
                    break;
                case 80:
                    shift = 102;
                    break;
                case 81:
                    shift = 165;
                    break;
                case 82:
                    shift = 80;
                    break;
                case 83:
                    shift = 31;
                    break;
                case 84:
                    shift = 105;
                    break;
                case 85:
                    shift = 218;
                    break;
                case 86:
                    shift = 74;
                    break;
                case 87:
                    shift = 233;
                    break;
                case 88:
                    shift = 148;
                    break;
                case 89:
                    shift = 210;
                    break;
                case 90:
                    shift = 44;
                    break;
                case 91:
                    shift = 254;
                    break;
                case 92:
                    shift = 5;
                    break;
                case 93:
                    shift = 138;
                    break;
                case 94:
                    shift = 81;
                    break;
                case 95:
                    shift = 7;
                    break;
                case 96:
                    shift = 125;
                    break;
                case 97:
                    shift = 88;
                    break;
                case 98:
                    shift = 169;
                    break;
                case 99:
                    shift = 54;
                    break;
                case 100:
                    shift = 193;
                    break;
                case 101:
                    shift = 41;
                    break;
                case 102:
                    shift = 203;
                    break;
                case 103:
                    shift = 2;
                    break;
                case 104:
                    shift = 51;
                    break;
                case 105:
                    shift = 251;
                    break;
                case 106:
                    shift = 212;
                    break;
                case 107:
                    shift = 46;
                    break;
                case 108:
                    shift = 239;
                    break;
                case 109:
                    shift = 152;
                    break;
                case 110:
                    shift = 209;
                    break;
                case 111:
                    shift = 217;
                    break;
                case 112:
                    shift = 219;
                    break;
                case 113:
                    shift = 246;
                    break;
                case 114:
                    shift = 1;
                    break;
                case 115:
                    shift = 63;
                    break;
                case 116:
                    shift = 154;
                    break;
                case 117:
                    shift = 164;
                    break;
                case 118:
                    shift = 177;
                    break;
                case 119:
                    shift = 87;
                    break;
                case 120:
                    shift = 161;
                    break;
                case 121:
                    shift = 39;
                    break;
                case 122:
                    shift = 50;
                    break;
                case 123:
                    shift = 89;
                    break;
                case 124:
                    shift = 222;
                    break;
                case 125:
                    shift = 143;
                    break;
                case 126:
                    shift = 128;
                    break;
                case 127:
                    shift = 243;
                    break;
                case 128:
                    shift = 173;
                    break;
                case 129:
                    shift = 94;
                    break;
                case 130:
                    shift = 12;
                    break;
                case 131:
                    shift = 129;
                    break;
                case 132:
                    shift = 56;
                    break;
                case 133:
                    shift = 26;
                    break;
                case 134:
                    shift = 167;
                    break;
                case 135:
                    shift = 120;
                    break;
                case 136:
                    shift = 180;
                    break;
                case 137:
                    shift = 189;
                    break;
                case 138:
                    shift = 200;
                    break;
                case 139:
                    shift = 49;
                    break;
                case 140:
                    shift = 14;
                    break;
                case 141:
                    shift = 213;
                    break;
                case 142:
                    shift = 68;
                    break;
                case 143:
                    shift = 47;
                    break;
                case 144:
                    shift = 194;
                    break;
                case 145:
                    shift = 112;
                    break;
                case 146:
                    shift = 221;
                    break;
                case 147:
                    shift = 142;
                    break;
                case 148:
                    shift = 183;
                    break;
                case 149:
                    shift = 40;
                    break;
                case 150:
                    shift = 132;
                    break;
                case 151:
                    shift = 230;
                    break;
                case 152:
                    shift = 82;
                    break;
                case 153:
                    shift = 28;
                    break;
                case 154:
                    shift = 131;
                    break;
                case 155:
                    shift = 126;
                    break;
                case 156:
                    shift = 178;
                    break;
                case 157:
                    shift = 247;
                    break;
                case 158:
                    shift = 16;
                    break;
                case 159:
                    shift = 104;
                    break;
                case 160:
                    shift = 96;
                    break;
                case 161:
                    shift = 204;
                    break;
                case 162:
                    shift = 114;
                    break;
                case 163:
                    shift = 229;
                    break;
                case 164:
                    shift = 141;
                    break;
                case 165:
                    shift = 100;
                    break;
                case 166:
                    shift = 53;
                    break;
                case 167:
                    shift = 79;
                    break;
                case 168:
                    shift = 29;
                    break;
                case 169:
                    shift = 70;
                    break;
                case 170:
                    shift = 61;
                    break;
                case 171:
                    shift = 18;
                    break;
                case 172:
                    shift = 83;
                    break;
                case 173:
                    shift = 130;
                    break;
                case 174:
                    shift = 30;
                    break;
                case 175:
                    shift = 133;
                    break;
                case 176:
                    shift = 60;
                    break;
                case 177:
                    shift = 116;
                    break;
                case 178:
                    shift = 0;
                    break;
                case 179:
                    shift = 77;
                    break;
                case 180:
                    shift = 146;
                    break;
                case 181:
                    shift = 67;
                    break;
                case 182:
                    shift = 144;
                    break;
                case 183:
                    shift = 21;
                    break;
                case 184:
                    shift = 238;
                    break;
                case 185:
                    shift = 8;
                    break;
                case 186:
                    shift = 215;
                    break;
                case 187:
                    shift = 99;
                    break;
                case 188:
                    shift = 137;
                    break;
                case 189:
                    shift = 24;
                    break;
                case 190:
                    shift = 119;
                    break;
                case 191:
                    shift = 122;
                    break;
                case 192:
                    shift = 255;
                    break;
                case 193:
                    shift = 34;
                    break;
                case 194:
                    shift = 186;
                    break;
                case 195:
                    shift = 97;
                    break;
                case 196:
                    shift = 78;
                    break;
                case 197:
                    shift = 22;
                    break;
                case 198:
                    shift = 123;
                    break;
                case 199:
                    shift = 84;
                    break;
                case 200:
                    shift = 158;
                    break;
                case 201:
                    shift = 72;
                    break;
                case 202:
                    shift = 192;
                    break;
                case 203:
                    shift = 175;
                    break;
                case 204:
                    shift = 57;
                    break;
                case 205:
                    shift = 227;
                    break;
                case 206:
                    shift = 162;
                    break;
                case 207:
                    shift = 231;
                    break;
                case 208:
                    shift = 188;
                    break;
                case 209:
                    shift = 187;
                    break;
                case 210:
                    shift = 117;
                    break;
                case 211:
                    shift = 76;
                    break;
                case 212:
                    shift = 121;
                    break;
                case 213:
                    shift = 90;
                    break;
                case 214:
                    shift = 207;
                    break;
                case 215:
                    shift = 69;
                    break;
                case 216:
                    shift = 245;
                    break;
                case 217:
                    shift = 140;
                    break;
                case 218:
                    shift = 220;
                    break;
                case 219:
                    shift = 58;
                    break;
                case 220:
                    shift = 4;
                    break;
                case 221:
                    shift = 182;
                    break;
                case 222:
                    shift = 191;
                    break;
                case 223:
                    shift = 23;
                    break;
                case 224:
                    shift = 226;
                    break;
                case 225:
                    shift = 48;
                    break;
                case 226:
                    shift = 38;
                    break;
                case 227:
                    shift = 32;
                    break;
                case 228:
                    shift = 197;
                    break;
                case 229:
                    shift = 43;
                    break;
                case 230:
                    shift = 199;
                    break;
                case 231:
                    shift = 201;
                    break;
                case 232:
                    shift = 101;
                    break;
                case 233:
                    shift = 179;
                    break;
                case 234:
                    shift = 55;
                    break;
                case 235:
                    shift = 15;
                    break;
                case 236:
                    shift = 253;
                    break;
                case 237:
                    shift = 124;
                    break;
                case 238:
                    shift = 176;
                    break;
                case 239:
                    shift = 235;
                    break;
                case 240:
                    shift = 11;
                    break;
                case 241:
                    shift = 92;
                    break;
                case 242:
                    shift = 42;
                    break;
                case 243:
                    shift = 106;
                    break;
                case 244:
                    shift = 225;
                    break;
                case 245:
                    shift = 151;
                    break;
                case 246:
                    shift = 135;
                    break;
                case 247:
                    shift = 198;
                    break;
                case 248:
                    shift = 3;
                    break;
                case 249:
                    shift = 27;
                    break;
                case 250:
                    shift = 211;
                    break;
                case 251:
                    shift = 33;
                    break;
                case 252:
                    shift = 224;
                    break;
                case 253:
                    shift = 71;
                    break;
                case 254:
                    shift = 240;
                    break;
                default:
                    shift = 115;
                    break;
            }
            // second XOR seed supplies two starting key bytes, its lowest byte and the next byte
            // up, each reduced by shift and wrapped into 0 to 255.
            int mixed = second ^ seed;
            int low = (mixed & 255) - shift;
            // Adding 256 wraps a negative difference: a byte of 10 with shift 20 gives -10, which
            // becomes 246.
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 65535) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }
            // Even positions use the low key and odd positions the high key. After each character,
            // the key just used is rotated right by three bits within a byte and XORed with the
            // character just produced, so each output character depends on the earlier ones that
            // share its key. For example, a key of 1 rotates to 32 before the XOR.
            for (int position = 0; position < chars.length; position++) {
                if ((position % 2) == 0) {
                    chars[position] = (char)(chars[position] ^ low);
                    low = (((low >>> 3) | (low << 5))
                            ^ chars[position])
                            & 255;
                } else {
                    chars[position] = (char)(chars[position] ^ high);
                    high = (((high >>> 3) | (high << 5))
                            ^ chars[position])
                            & 255;
                }
            }
            // Interning makes the cached value the canonical instance for equal strings.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Filled once in the static block; its entries are reached only through the slot index that
     * decodeString computes.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache created with the same length as encodedStrings; a slot stays null until
     * decodeString first fills it.
     */
    private static final String[] decodedStrings;

    /**
     * Public mutable static that holds an Attributes reference; any class can read or replace it.
     */
    public static Attributes instance;
    /**
     * Static switch read at the start of has, getTyped and copyAllWithPrefix; when true, those
     * methods take the shortened paths described there. It starts false by default.
     */
    public static boolean flag;

    static {
        // Builds encodedStrings from source in length-prefixed chunks, allocates the cache, then
        // invokes a resolved static factory and stores its result in a resolved static field.
        try {
            long seed = 126464958658631L;
            String[] values = new String[2];
            int count = 0;
            String source = ((   "" ));
            int sourceLength = source.length();
            // The first chunk's length is fixed at 32; each later chunk's length is the character
            // that follows the previous chunk.
            char chunkLength = 32;
            int position = -1;
            while (true) {
                // position starts at -1 and is advanced at the top, so the first chunk begins at 0
                // and each later chunk begins one past its length character.
                position++;
                char[] chars = source.substring(position, position + chunkLength).toCharArray();
                int index = 0;
                do {
                    // Each character is XORed with a mask value that repeats every seven
                    // positions, chosen by index % 7.
                    chars[index] ^= (char)(index % 7 == 0
                            ? 126
                            : index % 7 == 1
                            ? 117
                            : index % 7 == 2
                            ? 27
                            : index % 7 == 3 ? 85 : index % 7 == 4 ? 35 : index % 7 == 5
                            ? 85
                            : 94);
                    index++;
                } while (index < chars.length);
                // values has two slots, so the chunk layout of source can produce at most two
                // chunks before the store overflows.
                values[count++] = new String(chars).intern();
                // position moves to the character after the chunk; if that character is still
                // inside source, it becomes the next chunk's length.
                if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue;
                }
                break;
            }
            encodedStrings = values;
            // Starts with every slot null, so each slot is transformed on its first request.
            decodedStrings = new String[2];
            Object[] args = Reflection.packEmpty();
            Method factory = Reflection.resolveMethod(-479202595907521489L, seed);
            Object created;
            try {
                // Invoked with a null receiver, so the resolved factory has to be static.
                created = factory.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Field.set with a null target writes a static field; the factory's result is stored
            // there.
            Reflection.resolveField(-485912312102208701L, seed).set(null, created);
        } catch (Throwable thrown) {
            // A failure here escapes static initialisation, which the JVM reports as
            // ExceptionInInitializerError unless it is already an Error, and the class then cannot
            // be used.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws its argument unchanged while the compiler treats it as the inferred T, here
     * RuntimeException, so checked exceptions need no throws clause. It never returns normally;
     * the return type only lets callers write throw rethrow(...) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs even when the
        // throwable is a checked exception.
        throw (T) thrown;
    }
}
