/*
 * An immutable rectangle: its four coordinates are final and set once through create, so unlike
 * ZoneEditor it offers only the IZone getters.
 */
package su.ixneren.sourengine.core;

import su.ixneren.sourengine.core.api.utils.IZone;

public class ZoneRect implements IZone {
    /* координаты и размеры */
    public final float x;
    public final float y;
    public final float w;
    public final float h;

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

    /**
     * Private, so create is the only way to build one; values are stored without checks, so
     * negative sizes pass through unchanged.
     */
    private ZoneRect(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public static ZoneRect create(float x, float y, float w, float h) {
        return new ZoneRect(x, y, w, h);
    }

}
