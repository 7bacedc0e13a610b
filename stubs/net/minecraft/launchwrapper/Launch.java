// Stand-in for the Minecraft 1.7.10 client class Launch (launchwrapper) (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {

    public static Map<String, Object> blackboard = new HashMap<>();
}
