// Stand-in for the Minecraft 1.7.10 client class EntityClientPlayerMP (plain host, not the real game): only the
// members this mod calls, under their SRG names.
// With no server, a chat message is printed as sent.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;

public class EntityClientPlayerMP implements ICommandSender {

    public void func_71165_d(String message) {
        System.out.println("[chat] " + message);
    }
}
