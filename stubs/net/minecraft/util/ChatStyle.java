// Stand-in for the Minecraft 1.7.10 client class ChatStyle (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public class ChatStyle {

    private EnumChatFormatting color;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;

    public EnumChatFormatting func_150215_a() {
        return color;
    }

    public ClickEvent func_150235_h() {
        return clickEvent;
    }

    public HoverEvent func_150210_i() {
        return hoverEvent;
    }

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.color = color;
        return this;
    }

    public ChatStyle func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        this.hoverEvent = event;
        return this;
    }
}
