/*
 * Shared base for render items: a list of component renderers plus measured width, height and
 * tallest string height. clear empties the list and zeroes all three sizes so an item can be
 * filled again. The constructor is package-private, so only classes in this package can extend it.
 */
package su.ixneren.sourengine.render.items;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.components.IComponentRenderer;

public abstract class RenderItem {

    public final List<IComponentRenderer> components = new ArrayList<>();

    public float w, h, maxStringHeight;

    public RenderItem clear() {
        components.clear();
        w = h = maxStringHeight = 0;
        return this;
    }

    public List<IComponentRenderer> getComponents() {
        return components;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public float getMaxStringHeight() {
        return maxStringHeight;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setMaxStringHeight(float maxStringHeight) {
        this.maxStringHeight = maxStringHeight;
    }

    RenderItem() {
    }

}
