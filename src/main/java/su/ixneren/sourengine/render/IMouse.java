/*
 * Cursor source for hit tests. isHover is strict on all four edges, so a point on the border is
 * outside. Example: with x 10 and w 20, mouse X 10 or 30 misses and 15 hits.
 */
package su.ixneren.sourengine.render;

import su.ixneren.lib.api.notify.MetaScaleWH;

public interface IMouse {
    float getMouseX();

    float getMouseY();

    boolean isClicked(boolean press);

    default boolean isHover(double x, double y, double w, double h) {
        return getMouseX() > x &&
                getMouseX() < x + w &&
                getMouseY() > y &&
                getMouseY() < y + h;
    }

    default boolean isHover(double x, double y, MetaScaleWH value) {
        return isHover(
                x,
                y,
                value.getW(),
                value.getH()
        );
    }
}
