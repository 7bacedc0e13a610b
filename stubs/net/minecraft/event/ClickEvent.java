// Stand-in for the Minecraft 1.7.10 client class ClickEvent (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.event;

public class ClickEvent {

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() {
        return action;
    }

    public String func_150668_b() {
        return value;
    }

    public enum Action {
        OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND
    }
}
