// Stand-in for metalib's RenderUtils: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.texture.icons.MetaIconRegistry;
import su.ixneren.lib.utils.ColorUtils;

/**
 * Paints onto the client's display image. z arguments are ignored: the image is flat.
 */
public final class RenderUtils {
    private static final Color FRAME_BACKGROUND = new Color(20, 12, 28, 240);
    private static final Color FRAME_BORDER = new Color(90, 40, 180);

    public static Graphics2D graphics() {
        return Minecraft.func_71410_x().display.createGraphics();
    }

    /** opacity scales the colour's own alpha. */
    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float opacity) {
        fill(new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(color.getAlpha() * opacity)), x, y, w, h);
    }

    /** Corner coordinates; the colour runs from top to bottom. */
    public static void drawGradientRect(float left, float top, float z, float right, float bottom, int topColor, int bottomColor) {
        fill(new GradientPaint(left, top, ColorUtils.getWithRGB(topColor), left, bottom, ColorUtils.getWithRGB(bottomColor)),
                left, top, right - left, bottom - top);
    }

    /**
     * The four edge-sized corners stay empty. With fill the inside is painted too, without it only
     * the sides, edge thick.
     */
    public static void drawRectangleNoEdges(float x, float y, float w, float h, float edge, Color color, float opacity, boolean fill) {
        drawColoredRectWidthHeight(x, y + edge, edge, h - 2 * edge, color, opacity);
        drawColoredRectWidthHeight(x + w - edge, y + edge, edge, h - 2 * edge, color, opacity);
        if (fill) {
            drawColoredRectWidthHeight(x + edge, y, w - 2 * edge, h, color, opacity);
        } else {
            drawColoredRectWidthHeight(x + edge, y, w - 2 * edge, edge, color, opacity);
            drawColoredRectWidthHeight(x + edge, y + h - edge, w - 2 * edge, edge, color, opacity);
        }
    }

    /** A tooltip box: dark background, border of the given size inside it. */
    public static void drawHoveringFrame(float x, float y, float z, float border, float w, float h) {
        fill(FRAME_BACKGROUND, x, y, w, h);
        drawRectangleNoEdges(x, y, w, h, border, FRAME_BORDER, 1F, false);
    }

    public static void drawRect(float x, float y, float w, float h, ResourceLocation location) {
        MetaIconRegistry.get(location).render(x, y, w, h, 1D);
    }

    private static void fill(Paint paint, float x, float y, float w, float h) {
        Graphics2D g = graphics();
        g.setPaint(paint);
        g.fill(new Rectangle2D.Float(x, y, w, h));
        g.dispose();
    }
}
