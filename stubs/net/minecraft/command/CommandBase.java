// Stand-in for the Minecraft 1.7.10 client class CommandBase (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {

    public int func_82362_a() {
        return 4;
    }
}
