package su.ixneren.sourengine.core.scripts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.ZenModule;
import stanhebben.zenscript.annotations.ZenClass;

import su.ixneren.sourengine.Reference;
import su.ixneren.sourengine.core.ClassScanner;
import su.ixneren.sourengine.core.GlobalEnvironment;

/**
 * The script side of the mod: the classes that scripts see, and the compiling of script code.
 */
public final class SourEngine {

    /**
     * The @ZenClass types of this mod, found by init.
     */
    public static final List<Class<?>> ZEN_CLASSES = new ArrayList<>();

    /**
     * Classes compiled from scripts, by name.
     */
    private static final Map<String, byte[]> CLASS_BYTES = new HashMap<>();

    public static void init() {
        ZEN_CLASSES.addAll(ClassScanner.scanAnnotated(Reference.MOD_GROUP, ZenClass.class));
    }

    /**
     * Compiles the code as the script of the named core and runs it.
     */
    public static void compile(String coreName, String code) {
        ZenModule.compileScript(coreName, code, new GlobalEnvironment(CLASS_BYTES), ZEN_CLASSES);
    }

    private SourEngine() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
