// Stand-in for the Minecraft 1.7.10 client class ThreadDownloadImageData (plain host, not the real game): only the
// members this mod calls, under their SRG names.
// This host has no network: the image at the address is not downloaded.
package net.minecraft.client.renderer;

import java.io.File;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.util.ResourceLocation;

public class ThreadDownloadImageData implements ITextureObject {

    public final String url;

    public ThreadDownloadImageData(File cacheFile, String url, ResourceLocation loadingTexture, IImageBuffer imageBuffer) {
        this.url = url;
    }
}
