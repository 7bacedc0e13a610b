// Stand-in for FML/Forge's IFMLLoadingPlugin (plain host, not the real loader): only what this mod and the
// example host use.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
