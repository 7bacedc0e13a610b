// Stand-in for metalib's RegistryUtils: a small working replacement written from this mod's calls.
package su.ixneren.lib.utils;

import cpw.mods.fml.common.FMLCommonHandler;

public final class RegistryUtils {
    public static void registerEventHandler(Object handler) {
        FMLCommonHandler.instance().bus().register(handler);
    }
}
