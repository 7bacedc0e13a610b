/*
 * Forwards the mod's three loading phases to setup steps: pre-init starts the script engine, init
 * adds the client command, and post-init registers the keyboard event handler.
 */
package su.ixneren.sourengine;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.client.ClientCommandHandler;

import su.ixneren.lib.utils.RegistryUtils;
import su.ixneren.sourengine.commands.CommandSourEngine;
import su.ixneren.sourengine.core.scripts.SourEngine;
import su.ixneren.sourengine.handlers.KeyboardHandler;

public class Proxy {

    public void preInit(FMLPreInitializationEvent event) {

        SourEngine.init();

    }

    public void init(FMLInitializationEvent event) {

        // The command goes to the client-side command handler rather than a server command
        // manager.
        ClientCommandHandler.instance.func_71560_a(new CommandSourEngine());

    }

    public void postInit(FMLPostInitializationEvent event) {

        RegistryUtils.registerEventHandler(new KeyboardHandler());

    }

}
