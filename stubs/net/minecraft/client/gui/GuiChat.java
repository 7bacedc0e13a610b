// Stand-in for the Minecraft 1.7.10 client class GuiChat (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {

    /** The text the chat line opens with. */
    public final String field_146409_v;

    public GuiChat(String text) {
        field_146409_v = text;
    }
}
