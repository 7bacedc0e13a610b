/*
 * Defines the base contract for scriptable UI components: access to the Core, an ITipOff, the
 * child components to render and a MainRenderItem cache. Most defaults pair an instanceof test
 * with an unchecked cast, so scripts can ask what tag or render role a component has before
 * narrowing to it. The other defaults chain calls to methods looked up at runtime through
 * Reflector, and several skip steps when ControlFlags.state is non-zero. Exceptions from those
 * calls are rethrown unwrapped through rethrow$.
 */
package su.ixneren.sourengine.core.api.components;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ControlFlags;
import su.ixneren.sourengine.Reflector;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.cache.IRenderCache;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.tags.ITagArg;
import su.ixneren.sourengine.core.api.tags.ITagBody;
import su.ixneren.sourengine.core.api.tags.ITagBr;
import su.ixneren.sourengine.core.api.tags.ITagButton;
import su.ixneren.sourengine.core.api.tags.ITagClick;
import su.ixneren.sourengine.core.api.tags.ITagDiv;
import su.ixneren.sourengine.core.api.tags.ITagFrame;
import su.ixneren.sourengine.core.api.tags.ITagHover;
import su.ixneren.sourengine.core.api.tags.ITagHr;
import su.ixneren.sourengine.core.api.tags.ITagImg;
import su.ixneren.sourengine.core.api.tags.ITagItem;
import su.ixneren.sourengine.core.api.tags.ITagMedia;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.core.api.tags.ITagTranslate;
import su.ixneren.sourengine.core.api.utils.IBase;
import su.ixneren.sourengine.core.api.utils.ITipOff;
import su.ixneren.sourengine.render.items.MainRenderItem;

public interface IComponent extends IBase {

    @ZenGetter("tipOff")
    ITipOff getTipOff();

    /**
     * Entries are typed as IComponent, so scripts narrow each one with the is/getAs pairs below.
     */
    @ZenMethod
    List<IComponent> getComponentsToRender();

    @ZenGetter("core")
    Core getCore();

    // as type

    /**
     * Checked for tag interface
     */
    @ZenMethod
    default boolean isTag() {

        // A false result means getAsTag would throw ClassCastException, so test here before
        // casting.
        return this instanceof ITag;

    }

    /**
     * Checked for tag interface
     */
    @ZenMethod
    default ITag getAsTag() {

        // Nothing is checked here: the cast throws ClassCastException when this component is not
        // an ITag.
        return (ITag) this;

    }

    /**
     * Checked for arg interface
     */
    @ZenMethod
    default boolean isArg() {

        return this instanceof ITagArg;

    }

    /**
     * Checked for arg interface
     */
    @ZenMethod
    default ITagArg getAsArg() {

        return (ITagArg) this;

    }

    /**
     * Checked for body interface
     */
    @ZenMethod
    default boolean isBody() {

        return this instanceof ITagBody;

    }

    /**
     * Checked for body interface
     */
    @ZenMethod
    default ITagBody getAsBody() {

        return (ITagBody) this;

    }

    /**
     * Checked for br interface
     */
    @ZenMethod
    default boolean isBr() {

        return this instanceof ITagBr;

    }

    /**
     * Checked for br interface
     */
    @ZenMethod
    default ITagBr getAsBr() {

        return (ITagBr) this;

    }

    /**
     * Checked for button interface
     */
    @ZenMethod
    default boolean isButton() {

        return this instanceof ITagButton;

    }

    /**
     * Checked for button interface
     */
    @ZenMethod
    default ITagButton getAsButton() {

        return (ITagButton) this;

    }

    /**
     * Checked for click interface
     */
    @ZenMethod
    default boolean isClick() {

        return this instanceof ITagClick;

    }

    /**
     * Checked for click interface
     */
    @ZenMethod
    default ITagClick getAsClick() {

        // Unchecked cast like getAsTag; call isClick first.
        return (ITagClick) this;

    }

    /**
     * Checked for div interface
     */
    @ZenMethod
    default boolean isDiv() {

        return this instanceof ITagDiv;

    }

    /**
     * Checked for div interface
     */
    @ZenMethod
    default ITagDiv getAsDiv() {

        return (ITagDiv) this;

    }

    /**
     * Checked for frame interface
     */
    @ZenMethod
    default boolean isFrame() {

        return this instanceof ITagFrame;

    }

    /**
     * Checked for frame interface
     */
    @ZenMethod
    default ITagFrame getAsFrame() {

        return (ITagFrame) this;

    }

    /**
     * Checked for hover interface
     */
    @ZenMethod
    default boolean isHover() {

        return this instanceof ITagHover;

    }

    /**
     * Checked for hover interface
     */
    @ZenMethod
    default ITagHover getAsHover() {

        return (ITagHover) this;

    }

    /**
     * Checked for hr interface
     */
    @ZenMethod
    default boolean isHr() {

        return this instanceof ITagHr;

    }

    /**
     * Checked for hr interface
     */
    @ZenMethod
    default ITagHr getAsHr() {

        return (ITagHr) this;

    }

    /**
     * Checked for img interface
     */
    @ZenMethod
    default boolean isImg() {

        return this instanceof ITagImg;

    }

    /**
     * Checked for img interface
     */
    @ZenMethod
    default ITagImg getAsImg() {

        // Unchecked cast; throws unless isImg returns true.
        return (ITagImg) this;

    }

    /**
     * Checked for item interface
     */
    @ZenMethod
    default boolean isItem() {

        return this instanceof ITagItem;

    }

    /**
     * Checked for item interface
     */
    @ZenMethod
    default ITagItem getAsItem() {

        return (ITagItem) this;

    }

    /**
     * Checked for media interface
     */
    @ZenMethod
    default boolean isMedia() {

        return this instanceof ITagMedia;

    }

    /**
     * Checked for media interface
     */
    @ZenMethod
    default ITagMedia getAsMedia() {

        return (ITagMedia) this;

    }

    /**
     * Checked for span interface
     */
    @ZenMethod
    default boolean isSpan() {

        return this instanceof ITagSpan;

    }

    /**
     * Checked for span interface
     */
    @ZenMethod
    default ITagSpan getAsSpan() {

        return (ITagSpan) this;

    }

    /**
     * Checked for translate interface
     */
    @ZenMethod
    default boolean isTranslate() {

        return this instanceof ITagTranslate;

    }

    /**
     * Checked for translate interface
     */
    @ZenMethod
    default ITagTranslate getAsTranslate() {

        // Unchecked cast; throws unless isTranslate returns true.
        return (ITagTranslate) this;

    }

    /**
     * Checked for draw interface
     */
    @ZenMethod
    default boolean isRenderer() {

        return this instanceof IComponentRenderer;

    }

    /**
     * Casts without checking; call isRenderer first. A component that implements only
     * IComponentPostRenderer is not an IComponentRenderer, because both extend IComponent
     * separately.
     */
    @ZenMethod
    default IComponentRenderer getAsRenderer() {

        return (IComponentRenderer) this;

    }

    /**
     * Checked for post render interface.
     */
    @ZenMethod
    default boolean isPostRenderer() {

        return this instanceof IComponentPostRenderer;

    }

    @ZenMethod
    default IComponentPostRenderer getAsPostRenderer() {

        return (IComponentPostRenderer) this;

    }

    @ZenMethod
    default boolean isSeparateRender() {

        return this instanceof IComponentSeparateRender;

    }

    @ZenMethod
    default IComponentSeparateRender getAsSeparateRender() {

        // Throws ClassCastException when isSeparateRender is false; otherwise it gives access to
        // generateRenderZone and the component chosen for separate rendering.
        return (IComponentSeparateRender) this;

    }

    @ZenMethod
    default boolean isSizeable() {

        return this instanceof ISizeable;

    }

    @ZenMethod
    default ISizeable getAsSizeable() {

        return (ISizeable) this;

    }

    @ZenMethod
    default boolean isFocusable() {

        return this instanceof IFocusable;

    }

    @ZenMethod
    default IFocusable getAsFocusable() {

        // Unchecked cast; pair it with isFocusable.
        return (IFocusable) this;

    }

    /**
     * Returns the first check on this object if ControlFlags.state is non-zero or that check is
     * false. Otherwise the answer comes from a chain: an owner taken from this, a target taken
     * from the owner, and a boolean check on the target. Example with state 0: first check true
     * and target check false give false.
     */
    @ZenMethod
    default boolean isImmutable() {

        try {
            // Methods are resolved at runtime from encoded keys
            long seed = 113840773074787L;
            int flag = ControlFlags.state;
            Object[] args = Reflector.noArgs();
            Method check = Reflector.findMethod(1144208116652780617L, seed);
            boolean result;
            try {
                result = (Boolean) check.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A false first check ends the method before any owner lookup, so the chain runs only
            // after that check passes.
            if (flag != 0 || !result) {
                return result;
            }

            Object[] ownerArgs = Reflector.noArgs();
            Method ownerGetter = Reflector.findMethod(1122478706068521139L, seed);
            Object owner;
            try {
                owner = ownerGetter.invoke(this, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] targetArgs = Reflector.noArgs();
            Method targetGetter = Reflector.findMethod(1141722082520698968L, seed);
            Object target;
            try {
                // A null owner makes invoke throw NullPointerException for an instance method, and
                // that propagates through rethrow$.
                target = targetGetter.invoke(owner, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = Reflector.noArgs();
            Method resultCheck = Reflector.findMethod(1039044971536543217L, seed);
            try {
                // Unboxing throws if the target's check returns null.
                result = (Boolean) resultCheck.invoke(target, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * With state 0 the result is the first check on this AND the OR of two checks on the owner; a
     * non-zero state returns the first check alone. Example: first true, owner's first check false
     * and second true give true.
     */
    @ZenMethod
    default boolean isFixed() {

        try {
            long seed = 139096560323836L;
            int flag = ControlFlags.state;
            Object[] args = Reflector.noArgs();
            Method check = Reflector.findMethod(5511862992019615702L, seed);
            boolean result;
            try {
                result = (Boolean) check.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag != 0 || !result) {
                return result;
            }

            Object[] ownerArgs = Reflector.noArgs();
            Method ownerGetter = Reflector.findMethod(5479967498770170668L, seed);
            Object owner;
            try {
                owner = ownerGetter.invoke(this, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = Reflector.noArgs();
            Method firstCheck = Reflector.findMethod(5612431871535576202L, seed);
            try {
                result = (Boolean) firstCheck.invoke(owner, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Returning here skips the second owner lookup and check.
            if (result) {
                return true;
            }

            Object[] secondOwnerArgs = Reflector.noArgs();
            // Uses the same key and seed as the owner lookup above, fetching the owner from this a
            // second time instead of reusing it.
            Method secondOwnerGetter = Reflector.findMethod(5479967498770170668L, seed);
            Object secondOwner;
            try {
                secondOwner = secondOwnerGetter.invoke(this, secondOwnerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = Reflector.noArgs();
            Method secondCheck = Reflector.findMethod(5490743767770918370L, seed);
            try {
                result = (Boolean) secondCheck.invoke(secondOwner, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @ZenMethod
    MainRenderItem getCacheRenderComponent();

    @ZenMethod
    IComponent setCacheRenderComponent(MainRenderItem cache);

    /**
     * With state 0, a presence check decides whether the cache is fetched through an owner; if the
     * result is still null, defaultCache replaces it. Example: the check is false, so result stays
     * null and defaultCache is returned. With state non-zero the check is skipped, the fetch
     * always runs and no default is substituted, so null can come back.
     */
    default IRenderCache getCacheOrDefault(IRenderCache defaultCache) {

        try {
            long seed = 938999372647L;
            int flag = ControlFlags.state;
            IRenderCache result = null;
            boolean hasCache = flag != 0;
            if (!hasCache) {
                Object[] args = Reflector.noArgs();
                Method check = Reflector.findMethod(6487669436995397748L, seed);
                try {
                    hasCache = (Boolean) check.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (hasCache) {
                Object[] ownerArgs = Reflector.noArgs();
                Method ownerGetter = Reflector.findMethod(6596589682301321356L, seed);
                Object owner;
                try {
                    owner = ownerGetter.invoke(this, ownerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] cacheArgs = Reflector.noArgs();
                Method cacheGetter = Reflector.findMethod(6485424616701636518L, seed);
                try {
                    // The cast throws if the owner's method returns something other than an
                    // IRenderCache; null passes through.
                    result = (IRenderCache) cacheGetter.invoke(owner, cacheArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Also covers a passed check whose owner chain yields null: defaultCache is used then
            // too.
            if (flag == 0 && result == null)
                result = defaultCache;

            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    default IRenderCache getCacheOrNull() {

        try {
            long seed = 89073930532071L;
            // A single null argument built by Reflector.args goes to a method looked up at
            // runtime, and its result is cast and returned as-is.
            Object[] args = Reflector.args(null);
            Method method = Reflector.findMethod(-732151631288397201L, seed);
            try {
                return (IRenderCache) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * Returns the stored MainRenderItem when it is non-null or when ControlFlags.state is
     * non-zero, even if that value is null. Otherwise it builds a new one through a static
     * factory, passes it to a setter on this and returns it.
     */
    @ZenMethod
    default MainRenderItem getOrCreateCacheRenderComponent() {

        try {
            long seed = 23351208615938L;
            int flag = ControlFlags.state;
            Object[] args = Reflector.noArgs();
            Method getter = Reflector.findMethod(-6815600630769492224L, seed);
            MainRenderItem cache;
            try {
                cache = (MainRenderItem) getter.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag != 0 || cache != null) {
                return cache;
            }

            // По умолчанию создаём новый дефолтный
            Object[] createArgs = Reflector.noArgs();
            Method factory = Reflector.findMethod(-6816753338915410579L, seed);
            try {
                // The receiver is null, so the factory must be static; a non-static method would
                // make invoke throw NullPointerException.
                cache = (MainRenderItem) factory.invoke(null, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] setArgs = Reflector.args(cache);
            Method setter = Reflector.findMethod(-6816414381586162372L, seed);
            try {
                // The setter's return value is ignored; the created item itself is what the method
                // returns.
                setter.invoke(this, setArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            return cache;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * Redeclared abstractly only to carry ZenMethod for scripts; implementers still inherit
     * Object.toString, so none has to override it.
     */
    @Override
    @ZenMethod
    String toString();

    /**
     * Same unchecked rethrow as in the other interfaces: T is erased, so the original exception
     * leaves unwrapped.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
