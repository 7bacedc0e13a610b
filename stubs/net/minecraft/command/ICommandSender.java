// Stand-in for the Minecraft 1.7.10 client class ICommandSender (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.command;

public interface ICommandSender {
}
