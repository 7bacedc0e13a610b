// Stand-in for metalib's CustomFontRenderer: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.fonts;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ColorUtils;

/**
 * "NoColor": § codes are left out of the text and it is measured and drawn in one colour.
 */
public final class CustomFontRenderer {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    public static float getStringWidthNoColor(CustomFont font, String text) {
        return (float) font.font.getStringBounds(strip(text), CONTEXT).getWidth();
    }

    public static float getStringHeightNoColor(CustomFont font, String text) {
        return height(font.font, text);
    }

    public static float getStringHeightNoColor(CustomFont font, String text, float size) {
        return height(font.font.deriveFont(size), text);
    }

    /** y is the top of the line. */
    public static void drawStringWithMaxWidthNoColor(String text, float x, float y, CustomFont font, int color) {
        Graphics2D g = RenderUtils.graphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setFont(font.font);
        g.setColor(ColorUtils.getWithRGB(color));
        text = strip(text);
        g.drawString(text, x, y + font.font.getLineMetrics(text, CONTEXT).getAscent());
        g.dispose();
    }

    private static float height(Font font, String text) {
        return font.getLineMetrics(strip(text), CONTEXT).getHeight();
    }

    private static String strip(String text) {
        return text.replaceAll("§.", "");
    }
}
