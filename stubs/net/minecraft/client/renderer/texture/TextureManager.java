// Stand-in for the Minecraft 1.7.10 client class TextureManager (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

    public ITextureObject func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        textures.put(location, texture);
        return true;
    }
}
