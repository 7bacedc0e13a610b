/*
 * Holds a mutable rectangle in four public float fields and exposes them through the IZoneEditing
 * getters and setters. Two sets of mutators write the same fields: withX/withY/withW/withH return
 * ZoneEditor, so chains keep the concrete type, while setX/setY/setW/setH return the interface
 * type. Instances come from the static create factories, since the constructors are protected and
 * open only to subclasses and the package.
 */
package su.ixneren.sourengine.core;

import su.ixneren.sourengine.core.api.utils.IZoneEditing;

public class ZoneEditor implements IZoneEditing {
    /* координаты и размеры */
    public float x;
    public float y;
    public float w;
    public float h;


    public static ZoneEditor create() {
        return new ZoneEditor();
    }

    public static ZoneEditor create(float x, float y, float w, float h) {
        return new ZoneEditor(x, y, w, h);
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getW() {
        return w;
    }

    @Override
    public float getH() {
        return h;
    }

    public ZoneEditor withX(float x) {
        this.x = x;
        return this;
    }

    public ZoneEditor withY(float y) {
        this.y = y;
        return this;
    }

    public ZoneEditor withW(float w) {
        this.w = w;
        return this;
    }

    public ZoneEditor withH(float h) {
        this.h = h;
        return this;
    }


    /**
     * Leaves all four fields at 0, so create() gives a zero-sized zone at the origin.
     */
    protected ZoneEditor() {
    }

    protected ZoneEditor(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public IZoneEditing setY(float y) {
        this.y = y;
        return this;
    }

    @Override
    public IZoneEditing setX(float x) {
        this.x = x;
        return this;
    }

    @Override
    public IZoneEditing setW(float w) {
        this.w = w;
        return this;
    }

    @Override
    public IZoneEditing setH(float h) {
        this.h = h;
        return this;
    }
}
