/*
 * Holds a render entry that owns a list of SeparateRenderItem children, a sort priority and a
 * visual offset, exposed through IMainRenderItem. Instances come only from create(), which starts
 * priority at the int cast of DEFAULT_PRIORITY. Setters return this so calls can be chained.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;

public class MainRenderItem extends RenderItemBase implements IMainRenderItem {

    /**
     * Final, so the list is never replaced; getItems() hands out this same mutable list.
     */
    public final List<SeparateRenderItem> items = new ArrayList<>();

    public int priority;

    public float visualXOffset, visualYOffset;

    // The low 32 bits of this value are 0x80000000, so the int default is Integer.MIN_VALUE
    private static final long DEFAULT_PRIORITY = 0x59142e4e683c7cecL ^ 0x380fe83c7cecL;

    /**
     * Runs a no-argument method on this item and on one of its fields, then stores the given int.
     * All members are resolved through {@link ReflectionCache} by key.
     */
    public MainRenderItem reset(int value) {
        try {
            long key = 132128402528042L;
            int count = RenderItemBase.callCount;
            Object[] args = ReflectionCache.emptyArgs();
            Method method = ReflectionCache.findMethod(6326756850395176581L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception the invoked
                // method threw.
                throw e.getTargetException();
            }
            Object target = ReflectionCache.findField(6333252973617305013L, key).get(this);
            Object[] targetArgs = ReflectionCache.emptyArgs();
            Method targetMethod = ReflectionCache.findMethod(6295277001477971910L, key);
            int newCount;
            try {
                targetMethod.invoke(target, targetArgs);
                newCount = count;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Reached only after both calls succeed; if either throws, the int field keeps its old
            // value.
            ReflectionCache.findField(6216099702322879214L, key).setInt(this, value);
            // When counting is enabled, callCount becomes the value read at the start of reset
            // plus one.
            if (RenderFlags.countCalls) {
                newCount++;
                RenderItemBase.callCount = newCount;
            }
            return this;
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, checked exceptions included, without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    public List<SeparateRenderItem> getItems() {
        return this.items;
    }

    public int getSortOrder() {
        return this.priority;
    }

    @Override
    public float getVisualXOffset() {
        return this.visualXOffset;
    }

    @Override
    public float getVisualYOffset() {
        return this.visualYOffset;
    }

    public MainRenderItem setSortOrder(int priority) {
        this.priority = priority;
        return this;
    }

    public MainRenderItem setWidth(float width) {
        this.visualXOffset = width;
        return this;
    }


    public MainRenderItem setHeight(float height) {
        this.visualYOffset = height;
        return this;
    }

    private MainRenderItem() {
        super();
        this.priority = (int) DEFAULT_PRIORITY;
    }

    public static MainRenderItem create() {
        return new MainRenderItem();
    }

    /**
     * Delegates to setHeight, so both methods write visualYOffset.
     */
    @Override
    public IMainRenderItem setVisualYOffset(float v) {
        return setHeight(v);
    }

    @Override
    public IMainRenderItem setVisualXOffset(float v) {
        return setWidth(v);
    }

    /**
     * The unchecked cast lets any Throwable leave without a throws clause; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...), as the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
