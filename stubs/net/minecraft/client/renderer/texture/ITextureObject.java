// Stand-in for the Minecraft 1.7.10 client class ITextureObject (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
}
