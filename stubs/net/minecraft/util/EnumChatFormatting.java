// Stand-in for the Minecraft 1.7.10 client class EnumChatFormatting (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.util;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    RESET('r');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public char func_96298_a() {
        return code;
    }

    public boolean func_96302_c() {
        return this != RESET;
    }
}
