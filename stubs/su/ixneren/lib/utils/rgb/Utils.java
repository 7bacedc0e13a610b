// Stand-in for metalib's Utils: a small working replacement written from this mod's calls.
package su.ixneren.lib.utils.rgb;

import net.minecraft.util.EnumChatFormatting;

public final class Utils {
    /** 0-f give the colours, r gives RESET, anything else null. */
    public static EnumChatFormatting formattingOf(char code) {
        code = Character.toLowerCase(code);
        if (code == 'r') return EnumChatFormatting.RESET;
        int index = "0123456789abcdef".indexOf(code);
        return index < 0 ? null : EnumChatFormatting.valueOf(Colors.values()[index].name());
    }
}
