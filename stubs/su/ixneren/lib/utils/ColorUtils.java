// Stand-in for metalib's ColorUtils: a small working replacement written from this mod's calls.
package su.ixneren.lib.utils;

import java.awt.Color;

public final class ColorUtils {
    /** An int without an alpha byte, as chat colours are given, counts as opaque. */
    public static Color getWithRGB(int rgb) {
        return new Color(rgb, (rgb >>> 24) != 0);
    }

    /** Same alpha, each channel at a quarter. */
    public static int getShadowColor(int color) {
        return color & 0xFF000000 | color >> 2 & 0x3F3F3F;
    }

    /** "#RRGGBB", or "#AARRGGBB" when not opaque; decode reads both. */
    public static String colorToHex(Color color) {
        return color.getAlpha() == 255
                ? String.format("#%06X", color.getRGB() & 0xFFFFFF)
                : String.format("#%08X", color.getRGB());
    }

    /** Null or empty gives null; a '#' in front is optional. */
    public static Color decode(String hex) {
        if (hex == null || hex.isEmpty()) return null;
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        return new Color((int) Long.parseLong(digits, 16), digits.length() == 8);
    }
}
