// Stand-in for the ZenScript compiler's entry point. No compiler is rebuilt here: a script handed
// to it is not compiled or run, and the call says so by throwing.
package stanhebben.zenscript;

import java.util.Collection;

import stanhebben.zenscript.compiler.IEnvironmentGlobal;

public class ZenModule {

    public static void compileScript(String name, String code, IEnvironmentGlobal environment, Collection<Class<?>> types) {
        throw new UnsupportedOperationException("no ZenScript compiler in this build: script of " + name + " not run");
    }
}
