/*
 * Holds the mod's identifying constants, its resource prefix and proxy class name, and a
 * development-environment flag.
 */
package su.ixneren.sourengine;

import net.minecraft.launchwrapper.Launch;

public class Reference {

    public static final String MOD_ID = "sourengine";
    public static final String NAME = "SourEngine";
    public static final String VERSION = "3.0.0";
    public static final String DEPENDENCIES = "required-after:metalib";
    public static final String MOD_GROUP = "su.ixneren.sourengine";

    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";
    public static final String PROXY_LOCATION = "su.ixneren.sourengine.Proxy";

    /**
     * Read once when the class loads, from the launcher blackboard, and unboxed from the stored
     * object.
     */
    public static final boolean IS_DEV = (boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");
}
