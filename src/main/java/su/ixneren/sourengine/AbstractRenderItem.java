/*
 * Keeps an item's x position, width, height and component list in public mutable fields, readable
 * through the IRenderItem getters and writable through setters. reset zeroes the numbers and
 * empties the list, then returns the same instance, so one item can be cleared and reused.
 */
package su.ixneren.sourengine;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.render.items.IRenderItem;

public abstract class AbstractRenderItem implements IRenderItem {
    /**
     * The list reference never changes, and reset empties it in place, so any caller still holding
     * the list from getComponents sees it cleared.
     */
    public final List<IComponent> components = new ArrayList<>();

    public float x;
    public float w;
    public float h;

    public AbstractRenderItem reset() {
        this.components.clear();
        this.w = 0;
        this.h = 0;
        this.x = 0;
        return this;
    }


    @Override
    public List<IComponent> getComponents() {
        return components;
    }

    @Override
    public float getW() {
        return w;
    }

    @Override
    public float getH() {
        return h;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setH(float h) {
        this.h = h;
    }

    /**
     * A package-private constructor on an abstract class means only subclasses in this package can
     * create items.
     */
    AbstractRenderItem(){}
}
