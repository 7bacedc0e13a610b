/*
 * Mutable rectangle in coordinates relative to a layout origin; SourRenderUtils.isHovered adds the
 * draw position before testing. It is built only through of, and its setters return the same
 * instance for chaining.
 */
package su.ixneren.sourengine.render;

public class Zone {
    public float x;
    public float y;
    public float w;
    public float h;

    public Zone setX(float x) {
        this.x = x;
        return this;
    }

    public Zone setY(float y) {
        this.y = y;
        return this;
    }

    public Zone setW(float w) {
        this.w = w;
        return this;
    }

    public Zone setH(float h) {
        this.h = h;
        return this;
    }

    private Zone(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public static Zone of(float x, float y, float w, float h) {
        return new Zone(x, y, w, h);
    }
}
