// Stand-in for the Minecraft 1.7.10 client class ChatComponentText (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150261_e() {
        return text;
    }
}
