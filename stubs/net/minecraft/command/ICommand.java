// Stand-in for the Minecraft 1.7.10 client class ICommand (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.command;

public interface ICommand {
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args);
}
