// Stand-in for the Minecraft 1.7.10 client class HoverEvent (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.event;

import net.minecraft.util.ChatComponentStyle;

public class HoverEvent {

    private final Action action;
    private final ChatComponentStyle value;

    public HoverEvent(Action action, ChatComponentStyle value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150701_a() {
        return action;
    }

    public ChatComponentStyle func_150702_b() {
        return value;
    }

    public enum Action {
        SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM
    }
}
