/*
 * FML loading plugin that also supplies mixin configurations through IEarlyMixinLoader. It
 * registers no ASM transformer, mod container, setup class or access transformer, and it ignores
 * the data FML injects. Its only work is in getMixinConfigs, which passes a string decoded at
 * class load to a static method resolved through Reflector and returns that method's result as the
 * list of configuration names.
 */
package su.ixneren.sourengine;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import io.github.tox1cozz.mixinbooterlegacy.IEarlyMixinLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class LoadingPlugin implements IFMLLoadingPlugin, IEarlyMixinLoader {

    /**
     * Decoded once in the static block below. It is the only argument to the lookup in
     * getMixinConfigs.
     */
    private static final String configClassName;

	// XOR-decodes the embedded string with a 7-step key
	static {
		String source = "";
		char[] chars = source.toCharArray();
		
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0: key = 0x0000000000000001; break;
				case 1: key = 0x0000000000000042; break;
				case 2: key = 0x0000000000000021; break;
				case 3: key = 0x0000000000000030; break;
				case 4: key = 0x0000000000000052; break;
				case 5: key = 0x0000000000000032; break;
				default: key = 0x000000000000005B; break;
			}
			char original = chars[index];
			char decoded = (char) (key ^ original);
			chars[index] = decoded;
		}
		
		// Each char is XORed with the key for its position modulo 7, and the result is interned.
		configClassName = new String(chars).intern();
	}

    @Override
    public String[] getASMTransformerClass() {
        // An empty array, not null, declares that there are no transformers.
        return new String[0];
    }

    @Override
    public String getModContainerClass() {
        // Null means the plugin supplies no mod container; the same holds for the setup class and
        // access transformer below.
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> map) {

    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    /**
     * The resolved method's result is cast to List<String> without a check. A non-list fails here
     * with ClassCastException, and element types are only checked when read.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<String> getMixinConfigs() {
        try {
            long seed = 87958203400160L;
            // the target method is resolved from a key table at runtime
            Object[] args = Reflector.args(configClassName);
            // The null target passed to invoke below means the method must be static.
            Method method = Reflector.method(-28073660252045821L, seed);
            return (List<String>) invoke(method, null, args);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Invokes reflectively and rethrows the exception thrown by the target itself
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
