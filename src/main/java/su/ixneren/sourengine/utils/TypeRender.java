/*
 * Drawing direction held as a sign: +1 for top to bottom and -1 for bottom to top, stored as
 * float, int and double for arithmetic.
 */
package su.ixneren.sourengine.utils;

/**
 * Тип отрисовки. Нужно для инверса отрисовки
 */
public enum TypeRender {

    TOP_TO_BOTTOM(1), BOTTOM_TO_TOP(-1),

    ;

    public final float floatFactor;
    public final int intFactor;
    public final double doubleFactor;
    public final boolean inverted;

    TypeRender(int factor) {
        this.floatFactor = factor;
        this.intFactor = factor;
        this.doubleFactor = factor;
        // True only for BOTTOM_TO_TOP, the constant built with -1.
        this.inverted = factor == -1;
    }

    public TypeRender invert() {
        return this == TOP_TO_BOTTOM ? BOTTOM_TO_TOP : TOP_TO_BOTTOM;
    }

}
