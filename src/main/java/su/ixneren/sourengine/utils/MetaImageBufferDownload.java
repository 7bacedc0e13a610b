/*
 * Image buffer whose processing step returns the downloaded image unchanged and skips the parent
 * class's processing.
 */
package su.ixneren.sourengine.utils;

import java.awt.image.BufferedImage;

import net.minecraft.client.renderer.ImageBufferDownload;

public class MetaImageBufferDownload extends ImageBufferDownload {

    @Override
    public BufferedImage func_78432_a(BufferedImage image) {
        // Изображение возвращается без обработки скина
        return image;
    }

}
