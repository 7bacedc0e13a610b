/*
 * Mod entry class whose lifecycle handlers each pass their event unchanged to the static proxy.
 * FML fills that proxy before it calls the handlers, in pre-init, init and post-init order.
 */
package su.ixneren.sourengine;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod entry point: FML creates it and hands each lifecycle event on to the proxy.
 */
@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class SourEngineMod {

    /**
     * Both sides name the same proxy class, so client and server run the same lifecycle code. The
     * field stays null until the loader injects it.
     */
    @SidedProxy(clientSide = Reference.PROXY_LOCATION, serverSide = Reference.PROXY_LOCATION)
    public static Proxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
