// Stand-in for the Minecraft 1.7.10 client class IResource (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.resources;

import java.io.InputStream;

public class IResource {

    private final String path;

    IResource(String path) {
        this.path = path;
    }

    public InputStream func_110527_b() {
        return getClass().getClassLoader().getResourceAsStream(path);
    }
}
