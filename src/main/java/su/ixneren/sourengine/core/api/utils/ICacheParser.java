/*
 * Builds a text parser tied to an IHasEngine parent and wraps translation and formatting helpers
 * around it. Each static or default method resolves its targets through IxneRenReflection.method
 * with one token shared by all its steps, invokes them in order, and feeds each result into the
 * next call. InvocationTargetException is unwrapped, and failures are rethrown undeclared through
 * IBase.sneakyThrow. parse and lang first reduce their input to one value with a static call, then
 * pass that value to a method on this. getW and getH read a float from an object first obtained
 * from this.
 */
package su.ixneren.sourengine.core.api.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.IxneRenReflection;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;
import su.ixneren.sourengine.utils.CacheParser;

public interface ICacheParser extends IBase {

    /**
     * Three dependent steps, each using the previous result: a static call gives a holder, a call
     * on the holder gives a value, and that value goes with parent to a static factory.
     */
    static ICacheParser of(IHasEngine parent) {
        try {
            long token = 72061432371547L;
            Object[] params = IxneRenReflection.noArgs();
            Method method = IxneRenReflection.method(1868798812469885233L, token);
            Object holder;
            try {
                // The null receiver means the resolved method must be static; Method.invoke on an
                // instance method with a null receiver throws NullPointerException.
                holder = method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.noArgs();
            Method method1 = IxneRenReflection.method(1866047072210077570L, token);
            Object value;
            try {
                // The holder from the first step is the receiver here, so these two calls cannot
                // be reordered.
                value = method1.invoke(holder, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // parent comes first and value second; swapping them changes which argument the
            // factory receives.
            Object[] params2 = IxneRenReflection.args(parent, value);
            Method method2 = IxneRenReflection.method(1743194608447963345L, token);
            try {
                // The result is cast to ICacheParser, so any other return type fails with
                // ClassCastException.
                return (ICacheParser) method2.invoke(null, params2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * Unlike the single-argument overload, one static call receives parent and text together and
     * returns the parser directly.
     */
    static ICacheParser of(IHasEngine parent, String text) {
        try {
            long token = 116298465379906L;
            Object[] params = IxneRenReflection.args(parent, text);
            Method method = IxneRenReflection.method(-8744201306750730804L, token);
            try {
                // The cast means the resolved method must return a CacheParser or a
                // subtype; anything else fails with ClassCastException, which the catch rethrows
                // unchanged.
                return (CacheParser) method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * Returns the String from one static call given key and data, without creating or touching a
     * parser. A non-String result fails the cast with ClassCastException.
     */
    static String parseLang(String key, Object... data) {
        try {
            long token = 129590885324988L;
            Object[] params = IxneRenReflection.args(key, data);
            Method method = IxneRenReflection.method(-7382048599373942787L, token);
            try {
                return (String) method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * A single static call like the overload above, but the argument array holds only key.
     */
    static String parseLang(String key) {
        try {
            long token = 92091036107773L;
            Object[] params = IxneRenReflection.args(key);
            Method method = IxneRenReflection.method(-8993921182781140052L, token);
            try {
                return (String) method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * Runs in two steps under one token. A static call turns text and data into an intermediate
     * value; that value alone is then passed to a method invoked on this, and its ICacheParser
     * result is returned as is.
     */
    default ICacheParser parse(String text, Object... data) {
        try {
            long token = 5614252815284L;
            Object[] params = IxneRenReflection.args(text, data);
            Method method = IxneRenReflection.method(8231224039711933711L, token);
            Object formatted;
            try {
                formatted = method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.args(formatted);
            Method method1 = IxneRenReflection.method(8321565950620668847L, token);
            try {
                // Only the intermediate value is passed here; text and data do not reach this step
                // directly.
                return (ICacheParser) method1.invoke(this, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * Same two-step shape as parse: a static call maps key and data to a value, and that value is
     * passed to a method on this. If the first call throws, the second is never reached.
     */
    default ICacheParser lang(String key, Object... data) {
        try {
            long token = 66292370164372L;
            Object[] params = IxneRenReflection.args(key, data);
            Method method = IxneRenReflection.method(-3887387379357325217L, token);
            Object translated;
            try {
                translated = method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.args(translated);
            Method method1 = IxneRenReflection.method(-3865181988837348721L, token);
            try {
                return (ICacheParser) method1.invoke(this, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    /**
     * Single-key form of lang: the static step receives only key, and its result goes to a method
     * on this.
     */
    default ICacheParser lang(String key) {
        try {
            long token = 121745003801131L;
            Object[] params = IxneRenReflection.args(key);
            Method method = IxneRenReflection.method(7741290373609083310L, token);
            Object translated;
            try {
                translated = method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.args(translated);
            Method method1 = IxneRenReflection.method(7702087227387677232L, token);
            try {
                return (ICacheParser) method1.invoke(this, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    ICacheParser parse(String text);

    IMainRenderItem getMainRenderItem();

    /**
     * Returns an ICacheParser so drawing calls can be chained after parse or lang.
     */
    ICacheParser render(float x, float y);

    ICacheParser renderCenterX(float centerX, float y);

    /**
     * Takes only y, leaving the horizontal center to the implementation, unlike the two-argument
     * form.
     */
    ICacheParser renderCenterX(float y);

    IComponent get();

    /**
     * Two chained reads: a no-argument method on this yields an object, and a no-argument method
     * on that object yields a Float. The Float is unboxed on return, so a null result throws
     * NullPointerException.
     */
    default float getW() {
        try {
            long token = 68383601875059L;
            Object[] params = IxneRenReflection.noArgs();
            Method method = IxneRenReflection.method(6425217016202843058L, token);
            Object item;
            try {
                item = method.invoke(this, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.noArgs();
            Method method1 = IxneRenReflection.method(6435928071350644253L, token);
            try {
                return (Float) method1.invoke(item, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    default float getH() {
        try {
            long token = 21267984479646L;
            Object[] params = IxneRenReflection.noArgs();
            Method method = IxneRenReflection.method(-808438243565207969L, token);
            Object item;
            try {
                // Same two-step read as getW, with different method keys; the first result is the
                // receiver of the second call.
                item = method.invoke(this, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] params1 = IxneRenReflection.noArgs();
            Method method1 = IxneRenReflection.method(-772544689670597825L, token);
            try {
                return (Float) method1.invoke(item, params1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
