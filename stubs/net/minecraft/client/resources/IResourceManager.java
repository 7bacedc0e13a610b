// Stand-in for the Minecraft 1.7.10 client class IResourceManager (plain host, not the real game): only the
// members this mod calls, under their SRG names.
// Resources are read from the classpath, at assets/<domain>/<path>.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;

import net.minecraft.util.ResourceLocation;

public class IResourceManager {

    public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (getClass().getClassLoader().getResource(path) == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new IResource(path);
    }
}
