/*
 * LayoutBox is a fluent interface for a box's position, size, scale, rotation, maximum sizes and
 * parent, whose setters return a box for chaining. The default methods addX, addY, addWidth and
 * addHeight each read a float through a getter resolved by id, add the argument, and write the sum
 * through a resolved setter on the same box. Those methods therefore depend on the implementing
 * class's getter and setter. The deprecated clearRules and addRule fetch the rule list through a
 * resolved getter and call a resolved method on it. Each default method unwraps reflective
 * failures and throws them unchecked through the static rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import su.ixneren.sourengine.core.LayoutRule;
import su.ixneren.sourengine.core.api.components.ISizeable;
import su.ixneren.sourengine.core.api.tags.ITagDiv;

public interface LayoutBox {
    float getX();

    LayoutBox setScale(float value);

    float getY();

    LayoutBox setX(float value);

    float getWidth();

    default LayoutBox addX(float f) {
        try {
            // Each default method uses its own key together with its own member ids.
            long key = 50338371815896L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(5211652236962701455L, key);
            float value;
            try {
                // The result is unboxed from Float, so a null or non-Float result throws.
                value = (Float) getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Example: a value of 10 and an f of -2.5 pass 7.5 to the setter.
            Object[] setterArgs = ReflectionCache.args(value + f);
            Method setter = ReflectionCache.method(5283794927139845337L, key);
            try {
                setter.invoke(this, setterArgs);
                // Returns this box rather than the setter's return value, so chaining continues on
                // the same object.
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    float getHeight();

    LayoutBox setY(float value);

    float getScale();

    default LayoutBox addY(float f) {
        try {
            long key = 101639541254519L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(7511881335549877363L, key);
            float value;
            try {
                value = (Float) getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same read-add-write steps as addX, with its own ids. An f of 0 still makes both the
            // getter and the setter call.
            Object[] setterArgs = ReflectionCache.args(value + f);
            Method setter = ReflectionCache.method(7503935668302292024L, key);
            try {
                setter.invoke(this, setterArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    float getRight();

    LayoutBox setWidth(float value);

    float getBottom();

    default LayoutBox addWidth(float f) {
        try {
            long key = 102408320390469L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(1580540966504945331L, key);
            float value;
            try {
                value = (Float) getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Example: a width of 120 and an f of 30 write 150.
            Object[] setterArgs = ReflectionCache.args(value + f);
            Method setter = ReflectionCache.method(1441854190597650582L, key);
            try {
                setter.invoke(this, setterArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    float getRotation();

    LayoutBox setHeight(float value);

    float getCenterX();

    default LayoutBox addHeight(float f) {
        try {
            long key = 102685990574926L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(-2681276057869169920L, key);
            float value;
            try {
                value = (Float) getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Example: a height of 40 and an f of 15 write 55.
            Object[] setterArgs = ReflectionCache.args(value + f);
            Method setter = ReflectionCache.method(-2709233541354360517L, key);
            try {
                setter.invoke(this, setterArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    float getCenterY();

    LayoutBox setRotation(float value);

    float getMaxWidth();

    LayoutBox setMaxWidth(float value);

    float getMaxHeight();

    LayoutBox setMaxHeight(float value);

    LayoutBox setSize(ISizeable sizeable);

    LayoutBox setParent(ITagDiv div);

    @Deprecated
    boolean isDirty();

    @Deprecated
    LayoutBox setDirty(boolean dirty);

    @Deprecated
    default LayoutBox clearRules() {
        try {
            long key = 41683231144655L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(8923579156385965600L, key);
            Object rules;
            try {
                // The getter result is kept as a plain Object, and the clear call below is invoked
                // on it.
                rules = getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearArgs = ReflectionCache.noArgs();
            Method clear = ReflectionCache.method(8842831984080712227L, key);
            try {
                // Clears in place on whatever object the getter returned. The box's rules change
                // only if that object is the list the box holds.
                clear.invoke(rules, clearArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    default LayoutBox addRule(LayoutRule rule) {
        try {
            long key = 102919063467141L;
            Object[] getterArgs = ReflectionCache.noArgs();
            Method getter = ReflectionCache.method(-748561237646792598L, key);
            Object rules;
            try {
                rules = getter.invoke(this, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The rule, even a null one, is passed unchecked as the single argument, so what
            // happens on null depends on the list's add.
            Object[] addArgs = ReflectionCache.args(rule);
            Method add = ReflectionCache.method(-792806238440193990L, key);
            try {
                // Appends to the object returned by the getter, then returns this box for
                // chaining.
                add.invoke(rules, addArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    List<LayoutRule> getRules();

    LayoutBox reset();

    LayoutBox copy();

    LayoutBox setFrom(LayoutBox other);

    // Rethrows any throwable without declaring it
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The one static helper shared by every default method. Because T is erased, any throwable
        // passes through unchanged.
        throw (T) thrown;
    }
}
