// Stand-in for metalib's Colors: a small working replacement written from this mod's calls.
package su.ixneren.lib.utils.rgb;

import net.minecraft.util.EnumChatFormatting;

/** The 16 chat colours, in the order of their codes 0-f. */
public enum Colors {
    BLACK(0x000000), DARK_BLUE(0x0000AA), DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA),
    DARK_RED(0xAA0000), DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA),
    DARK_GRAY(0x555555), BLUE(0x5555FF), GREEN(0x55FF55), AQUA(0x55FFFF),
    RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF);

    private final int rgb;

    Colors(int rgb) {
        this.rgb = rgb;
    }

    public int toInt() {
        return rgb;
    }

    /** Only for colour formattings, which share these names. */
    public static Colors of(EnumChatFormatting formatting) {
        return valueOf(formatting.name());
    }
}
