/*
 * Root render item that holds the focusing items and focusable elements collected for one layout,
 * plus a cache hash and a visual offset. It sits alongside the inherited component list and sizes.
 * update resets the item for reuse under a new hash instead of allocating a new one.
 */
package su.ixneren.sourengine.render.items;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.components.IFocusable;
import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;

public class MainRenderItem extends RenderItem implements IMainRenderItem {

    public final List<FocusingRenderItem> focusComponents = new ArrayList<>();
    public final List<IFocusable> focusableElements = new ArrayList<>();

    /**
     * Integer.MIN_VALUE is the value before any update or setCacheHashCode call.
     */
    public int cacheHashCode = Integer.MIN_VALUE;
    public float visualXOffset, visualYOffset;

    /**
     * Clears the inherited components and sizes and the focus components, then stores the hash;
     * focusableElements and the visual offsets are left as they are.
     */
    public MainRenderItem update(int cacheHashCode) {
        this.clear();
        focusComponents.clear();
        this.cacheHashCode = cacheHashCode;
        return this;
    }

    public List<FocusingRenderItem> getFocusComponents() {
        return focusComponents;
    }

    public List<IFocusable> getFocusableElements() {
        return focusableElements;
    }

    public int getCacheHashCode() {
        return cacheHashCode;
    }

    public float getVisualXOffset() {
        return visualXOffset;
    }

    public float getVisualYOffset() {
        return visualYOffset;
    }

    public MainRenderItem setCacheHashCode(int cacheHashCode) {
        this.cacheHashCode = cacheHashCode;
        return this;
    }

    public MainRenderItem setVisualXOffset(float visualXOffset) {
        this.visualXOffset = visualXOffset;
        return this;
    }

    public MainRenderItem setVisualYOffset(float visualYOffset) {
        this.visualYOffset = visualYOffset;
        return this;
    }

    private MainRenderItem() {
    }

    public static MainRenderItem of() {
        return new MainRenderItem();
    }

}
