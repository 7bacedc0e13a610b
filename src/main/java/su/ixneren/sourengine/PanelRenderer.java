/*
 * Draws bevelled rectangular panels with Render2D, first a solid or two-colour tiled fill and then
 * a frame of four strips on top. drawFrame paints the bottom and right strips with stateColor and
 * then the top and left strips with borderColor. A null in either colour falls back to a Palette
 * frame colour at 0.4 alpha instead of 1. The class also offers a deprecated mouse hit test over
 * layout elements, and it cannot be instantiated.
 */
package su.ixneren.sourengine;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

import su.ixneren.sourengine.core.LayoutElement;
import su.ixneren.sourengine.core.api.utils.IMouse;

public final class PanelRenderer {
    private static final String INSTANTIATION_MESSAGE;

    // Decodes the message with a repeating seven-value key.
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 15;
                    break;
                case 4:
                    key = 122;
                    break;
                case 5:
                    key = 119;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        INSTANTIATION_MESSAGE = new String(chars).intern();
    }

    /**
     * Example with x=0, y=0, w=100, h=20 and borderSize=2: the bottom strip covers y 18–20 across
     * the full width, and the right strip covers x 98–100 for y 0–18. The top strip covers y 0–2,
     * and the left strip covers y 2–20. Because top and left are drawn last, they paint over the
     * top-right and bottom-left corners.
     */
    private static void drawFrame(float x, float y, float w, float h, float borderSize, Color borderColor, Color stateColor, boolean isFill) {

        Color color = null;
        if (stateColor != null) {
            color = stateColor;
        } else {
            color = Palette.FRAME_DARK;
        }

        Render2D.drawRect(x, y + h - borderSize, w, borderSize, color, stateColor != null ? 1 : 0.4F);
        Render2D.drawRect(x + w - borderSize, y, borderSize, h - borderSize, color, stateColor != null ? 1 : 0.4F);

        if (borderColor != null) {
            color = borderColor;
        } else {
            color = Palette.FRAME_LIGHT;
        }

        Render2D.drawRect(x, y, w, borderSize, color, borderColor != null ? 1 : 0.4F);
        Render2D.drawRect(x, y + borderSize, borderSize, h - borderSize, color, borderColor != null ? 1 : 0.4F);
    }


    public static void drawPanel(float x, float y, float w, float h, float borderSize, Color color, Color borderColor, Color stateColor, boolean isFill) {

        // The fill is drawn before the frame so the border strips sit on top of it.
        Render2D.drawRect(x, y, w, h, color, 1.0F);

        drawFrame(x, y, w, h, borderSize, borderColor, stateColor, isFill);
    }

    public static void drawTiledPanel(float x, float y, float w, float h, float borderSize,
                                      Color tiledColor, Color tiledColorVariant,
                                      Color borderColor, Color stateColor, boolean isFill) {

        // Unlike drawRect, this call takes the opposite corner (x + w, y + h) instead of a size,
        // and the colours as packed RGB ints. Both tiled colours must be non-null because getRGB
        // is called on them.
        Render2D.drawTiledRect(x, y, 0.0F, x + w, y + h, tiledColor.getRGB(), tiledColorVariant.getRGB());

        drawFrame(x, y, w, h, borderSize, borderColor, stateColor, isFill);
    }

    @Deprecated()
    public static boolean hitTest(IMouse iMouse, float x, float y, List<LayoutElement> components) {
        Iterator<LayoutElement> iterator = components.iterator();

        while(iterator.hasNext()) {
            LayoutElement component = iterator.next();

            // Element positions are offsets from the panel origin (x, y); the loop returns true at
            // the first element under the mouse and false for an empty list.
            double mx = x + component.x;
            double my = y + component.y;
            double mw = component.w;
            double mh = component.h;

            if (iMouse.hitTest(mx, my, mw, mh)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Throwing here also stops creation through reflection, so the class is usable only through
     * its static methods.
     */
    private PanelRenderer() {
        throw new UnsupportedOperationException(INSTANTIATION_MESSAGE);
    }
}
