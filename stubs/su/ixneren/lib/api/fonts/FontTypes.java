// Stand-in for metalib's FontTypes: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.fonts;

import java.awt.Font;

public final class FontTypes {
    public static final CustomFont pixelSmoothSoft = new CustomFont(Font.SANS_SERIF, Font.PLAIN);
    public static final CustomFont minecraftFive = new CustomFont(Font.MONOSPACED, Font.PLAIN);
    public static final CustomFont minecraftSeven = new CustomFont(Font.MONOSPACED, Font.BOLD);
    public static final CustomFont minecraftRus = new CustomFont(Font.SERIF, Font.PLAIN);
}
