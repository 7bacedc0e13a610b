/*
 * Static drawing helpers for frames with light top/left and dark bottom/right strips of thickness
 * p, over a solid or vertical-gradient fill, plus a hit test over zone lists.
 */
package su.ixneren.sourengine.render;

import java.awt.Color;
import java.util.List;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public final class SourRenderUtils {
    private static void doDrawShadowedFrame(
        float x,
        float y,
        float w,
        float h,
        float p,
        Color top,
        Color bottom,
        boolean isEdged
    ) {
        // A null edge colour falls back to black or white at 0.4 opacity; a given colour is drawn
        // at full opacity.
        Color c = bottom == null ? Color.BLACK : bottom;
        float opacity = bottom == null ? 0.4F : 1.0F;

        // Серая часть сайзингов
        RenderUtils.drawColoredRectWidthHeight(x, y + h - p, w, p, c, opacity); // Нижняя дорожка
        // The right strip stops p above the bottom and the left strip starts p below the top, so
        // the corner squares belong to the bottom and top strips.
        RenderUtils.drawColoredRectWidthHeight(x + w - p, y, p, h - p, c, opacity); // Правая дорожка

        // Белая часть сайзингов
        c = top == null ? Color.WHITE : top;
        opacity = top == null ? 0.4F : 1.0F;

        RenderUtils.drawColoredRectWidthHeight(x, y, w, p, c, opacity); // Верхняя дорожка
        RenderUtils.drawColoredRectWidthHeight(x, y + p, p, h - p, c, opacity); // Левая дорожка
    }

    public static void drawShadowedFrame(
        float x,
        float y,
        float w,
        float h,
        float p,
        Color background,
        Color top,
        Color bottom,
        boolean edge
    ) {
        // The fill is drawn first so the edge strips end up on top of it.
        RenderUtils.drawColoredRectWidthHeight(x, y, w, h, background, 1F);

        doDrawShadowedFrame(x, y, w, h, p, top, bottom, edge);
    }

    public static void drawGradientShadowedFrame(
        float x,
        float y,
        float w,
        float h,
        float p,
        Color top,
        Color bottom,
        Color topC,
        Color bottomC,
        boolean edge
    ) {
        // The gradient runs from top to bottom, and both fill colours must be non-null because
        // getRGB is called on them.
        RenderUtils.drawGradientRect(
            x,
            y,
            0f,
            x + w,
            y + h,
            top.getRGB(),
            bottom.getRGB()
        );

        doDrawShadowedFrame(x, y, w, h, p, topC, bottomC, edge);
    }

    /**
     * Zone coordinates are relative to x and y; an empty list returns false.
     */
    public static boolean isHovered(IMouse parent, float x, float y, List<Zone> zones) {
        for (Zone zone : zones) {
            if (parent.isHover(
                x + zone.x,
                y + zone.y,
                zone.w,
                zone.h
            )) {
                return true;
            }
        }

        return false;
    }

    // CONSTRUCTOR
    private SourRenderUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
