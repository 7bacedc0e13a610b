// Stand-in for metalib's ScaleManager: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.gui.utils;

public final class ScaleManager {
    private static final float SCALE = 1F;

    /** Set by GuiScreenMeta from the display width on each drawn frame. */
    public static float screenCenterX;

    public static float get(float value) {
        return value * SCALE;
    }

    /** Changes when the scale changes, so cached layouts are rebuilt; never 0. */
    public static int generateHashCode() {
        return Float.hashCode(SCALE);
    }
}
