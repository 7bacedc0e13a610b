/*
 * Describes a mutable cache of a component's layout and text style: position (x, y), size (w, h),
 * font size, shadow flag and color, bound to a Core. Scripts read each property through a getter
 * and change it through a chaining setter. Plain assignment uses a void default setter, which
 * looks up a method through Reflector by key and seed and calls it on this object with the new
 * value. Errors from that call pass through rethrow$ unwrapped.
 */
package su.ixneren.sourengine.core.api.cache;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.sourengine.Reflector;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.utils.IBase;
import su.ixneren.sourengine.render.zones.IRenderZone;

/**
 * Класс для кэширования
 * размеров & свойств компонентов.
 */
public interface IRenderCache extends IBase {

    Core getCore();

    IRenderCache setCore(Core core);

    @ZenGetter("x")
    float getX();

    @ZenMethod
    IRenderCache setX(float x);

    /**
     * ZenScript property setters must return void, so this default sits beside the chaining setX.
     * It forwards the value to a method looked up at runtime and discards that method's return
     * value.
     */
    @ZenSetter("x")
    default void voidSetX(float x) {

        try {
            // The target method is resolved at runtime from an encoded key
            long seed = 17218967151334L;
            // Reflector.args packs the float into the argument array that Method.invoke expects.
            Object[] args = Reflector.args(x);
            Method method = Reflector.findMethod(-6648759185123386752L, seed);
            try {
                // The call is made on this instance, so the resolved method must exist on the
                // implementing class or one of its supertypes.
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Rethrows the exception raised inside the invoked method, not the reflection
                // wrapper, so callers see the real cause.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Reflection failures, such as a method that cannot be found, also end up here and
            // propagate unchanged.
            throw rethrow$(thrown);
        }

    }

    @ZenGetter("y")
    float getY();

    @ZenMethod
    IRenderCache setY(float y);

    /**
     * Same forwarding pattern as voidSetX, with its own key and seed, for y.
     */
    @ZenSetter("y")
    default void voidSetY(float y) {

        try {
            long seed = 139519944011917L;
            Object[] args = Reflector.args(y);
            Method method = Reflector.findMethod(-5737355960257127666L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @ZenGetter("w")
    float getW();

    @ZenMethod
    IRenderCache setW(float w);

    @ZenSetter("w")
    default void voidSetW(float w) {

        try {
            long seed = 86466200335136L;
            Object[] args = Reflector.args(w);
            Method method = Reflector.findMethod(-868176595696503899L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @ZenGetter("h")
    float getH();

    @ZenMethod
    IRenderCache setH(float h);

    /**
     * Same forwarding pattern for the height property h.
     */
    @ZenSetter("h")
    default void voidSetH(float h) {

        try {
            long seed = 44759736414912L;
            Object[] args = Reflector.args(h);
            Method method = Reflector.findMethod(8233389634371648762L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @ZenGetter("fontSize")
    float getFontSize();

    @ZenMethod
    IRenderCache setFontSize(float fontSize);

    @ZenSetter("fontSize")
    default void voidSetFontSize(float fontSize) {

        try {
            long seed = 82579367204370L;
            Object[] args = Reflector.args(fontSize);
            Method method = Reflector.findMethod(1691554465237100103L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @ZenGetter("fontShadow")
    boolean isFontShadow();

    @ZenMethod
    IRenderCache setFontShadow(boolean fontShadow);

    /**
     * Same pattern, with the boolean boxed into the argument array.
     */
    @ZenSetter("fontShadow")
    default void voidSetFontShadow(boolean fontShadow) {

        try {
            long seed = 724502863711L;
            Object[] args = Reflector.args(fontShadow);
            Method method = Reflector.findMethod(6892980326324936076L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * Has no ZenGetter, unlike the other getters, so scripts can call setColor but get no color
     * property from these annotations.
     */
    Color getColor();

    @ZenMethod
    IRenderCache setColor(Color color);

    @ZenMethod
    IRenderCache clear();

    /**
     * Takes the font, size, shadow flag, color and zone in one call and returns an IRenderCache
     * for chaining.
     */
    IRenderCache preUpdate(
        CustomFont font,
        float fontSize, boolean fontShadow,
        Color color, IRenderZone zone
    );

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown as it is.
     * Callers write throw rethrow$(...) only so the compiler sees that the branch ends.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
