// Stand-in for the Minecraft 1.7.10 client class IImageBuffer (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage func_78432_a(BufferedImage image);
}
