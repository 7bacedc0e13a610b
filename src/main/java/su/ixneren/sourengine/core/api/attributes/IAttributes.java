/*
 * Defines a keyed attribute store attached to a parent component. Typed getters return attribute
 * wrappers for a key, each with a default. The abstract getters take the default as a String, or
 * as an expression for getFloat and getCustom. The default overloads convert typed defaults, or
 * supply a fixed one, and forward to a reflectively resolved method on this object. Raw string
 * values can be preset, read and listed, and there are cache queries, action lookup and removal.
 */
package su.ixneren.sourengine.core.api.attributes;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Function;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ActionKey;
import su.ixneren.sourengine.ControlFlags;
import su.ixneren.sourengine.ReflectionCalls;
import su.ixneren.sourengine.core.api.attributes.type.IAttribute;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeAction;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeBool;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeFloat;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeObject;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.utils.IBase;

public interface IAttributes extends IBase {

    @ZenGetter("parent")
    public IComponent getParent();

    public IAttributes setParent(IComponent component);

    @ZenMethod
    public boolean has(String key);

    @ZenMethod
    public boolean hasInCache(String key);

    @ZenMethod
    public IAttribute getFromCache(String key);

    @ZenMethod
    public boolean isEmpty();

    @ZenMethod
    public IAttributes remove(String key);

    @ZenMethod
    public IAttributeString getString(String key, String def);

    /**
     * Overload without a default. It forwards the key with a null default through a method
     * resolved at runtime.
     */
    @ZenMethod
    public default IAttributeString getString(String key) {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 44378170809698L;
            // The null stands for "no default". What the target does with it depends on the
            // implementation.
            Object[] args = ReflectionCalls.args(key, null);
            Method method = ReflectionCalls.method(6709066901061683555L, seed);
            try {
                return (IAttributeString) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public IAttributeInt getInt(String key, String def);

    /**
     * Converts the int default in two steps. A static method resolved from the first key turns it
     * into another value, and that value is forwarded as the second argument with the key.
     */
    @ZenMethod
    public default IAttributeInt getInt(String key, int def) {
        try {
            long seed = 21101226480267L;
            Object[] args = ReflectionCalls.args(def);
            Method method = ReflectionCalls.method(-3185509489232911868L, seed);
            Object converted;
            try {
                // A static call, so null is the receiver; an exception thrown by the conversion
                // comes out of this getter unchanged.
                converted = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The argument array holds the key followed by the converted default, in that order,
            // as the resolved method expects.
            Object[] args1 = ReflectionCalls.args(key, converted);
            Method method1 = ReflectionCalls.method(-3181248727494282750L, seed);
            try {
                return (IAttributeInt) method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies 0 as the default. For example, getInt("size") forwards ("size", 0) to the resolved
     * method and returns its attribute.
     */
    @ZenMethod
    public default IAttributeInt getInt(String key) {
        try {
            long seed = 80740979855719L;
            Object[] args = ReflectionCalls.args(key, 0);
            Method method = ReflectionCalls.method(5873506746397096616L, seed);
            try {
                return (IAttributeInt) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public IAttributeFloat getFloat(String key, String expression);

    /**
     * Same two-step pattern as getInt(String, int): the float default is converted statically,
     * then forwarded together with the key.
     */
    @ZenMethod
    public default IAttributeFloat getFloat(String key, float def) {
        try {
            long seed = 136457765732004L;
            Object[] args = ReflectionCalls.args(def);
            Method method = ReflectionCalls.method(4481605920502083420L, seed);
            Object converted;
            try {
                converted = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(key, converted);
            Method method1 = ReflectionCalls.method(4475536126671385451L, seed);
            try {
                return (IAttributeFloat) method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses 0.0F as the default, passed as a boxed Float in the argument array.
     */
    @ZenMethod
    public default IAttributeFloat getFloat(String key) {
        try {
            long seed = 94900221415376L;
            Object[] args = ReflectionCalls.args(key, 0.0F);
            Method method = ReflectionCalls.method(-8112259058764074694L, seed);
            try {
                return (IAttributeFloat) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public IAttributeBool getBool(String key, String def);

    /**
     * Converts the boolean default through a resolved static method, then forwards the key and the
     * converted value to a method on this store.
     */
    @ZenMethod
    public default IAttributeBool getBool(String key, boolean def) {
        try {
            long seed = 71573454574219L;
            Object[] args = ReflectionCalls.args(def);
            Method method = ReflectionCalls.method(-3306839005837919925L, seed);
            Object converted;
            try {
                converted = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = ReflectionCalls.args(key, converted);
            Method method1 = ReflectionCalls.method(-3192813194595518219L, seed);
            try {
                return (IAttributeBool) method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public default IAttributeBool getBool(String key) {
        try {
            long seed = 5639122676679L;
            // The default is false, so an absent attribute starts out false unless the target
            // treats the value differently.
            Object[] args = ReflectionCalls.args(key, false);
            Method method = ReflectionCalls.method(7762585163558180248L, seed);
            try {
                return (IAttributeBool) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenMethod
    public IAttributeColor getColor(String key, String def);

    /**
     * Serializes the Color default before forwarding it. The serializer's result is cast to
     * String, so a non-String result throws ClassCastException.
     */
    @ZenMethod
    public default IAttributeColor getColor(String key, Color color) {
        try {
            long seed = 79594975327329L;
            // The flag is read once per call, so a change made during the call does not affect it.
            boolean flag = ControlFlags.flag;
            String serialized;
            // With the flag set the color is converted even when null
            if (!flag && color == null) {
                // When the flag is clear, a null color skips conversion and is forwarded as a null
                // default. For example, getColor("tint", null) passes ("tint", null).
                serialized = null;
            } else {
                Object[] args = ReflectionCalls.args(color);
                Method method = ReflectionCalls.method(-780393330614754656L, seed);
                try {
                    serialized = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Whichever branch ran, the serialized value, which may be null, is paired with the
            // key for the final call.
            Object[] args = ReflectionCalls.args(key, serialized);
            Method method = ReflectionCalls.method(-795836389871452107L, seed);
            try {
                return (IAttributeColor) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards a null String default; the cast fixes the element's static type in the call to
     * args.
     */
    @ZenMethod
    public default IAttributeColor getColor(String key) {
        try {
            long seed = 45888700607887L;
            Object[] args = ReflectionCalls.args(key, (String) null);
            Method method = ReflectionCalls.method(-1361495710173095461L, seed);
            try {
                return (IAttributeColor) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic attribute backed by caller-supplied conversions: deserializer turns stored text into
     * T, and serializer turns T back into text.
     */
    public <T> IAttributeObject<T> getCustom(String key, Function<String, T> deserializer, Function<T, String> serializer, String expression);

    /**
     * Overload without an expression. It forwards the key, both functions and a null expression,
     * in that order, through the resolved method.
     */
    public default <T> IAttributeObject<T> getCustom(String key, Function<String, T> deserializer, Function<T, String> serializer) {
        try {
            long seed = 94507025654941L;
            Object[] args = ReflectionCalls.args(key, deserializer, serializer, null);
            Method method = ReflectionCalls.method(7206626035536995001L, seed);
            try {
                return (IAttributeObject<T>) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public IAttributeAction getAction(ActionKey<?> key);

    /**
     * Stores a raw string value under a key and returns this store, so calls can be chained.
     */
    @ZenMethod
    public IAttributes preSet(String key, String value);

    @ZenMethod
    public String get(String key);

    @ZenMethod
    public String getOrDefault(String key, String def);

    @ZenMethod
    public Set<String> keys();

    /**
     * Rethrows whatever the reflective forwarding raised, with its original type, without
     * declaring it. The method never completes normally.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
