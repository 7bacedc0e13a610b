// Stand-in for metalib's AsyncSimpleTexture: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.texture.type;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.texture.icons.IMetaIcon;

/**
 * An image read through the resource manager, in the background while ALL_TEXTURES_ASYNC is set,
 * else at once. Nothing is drawn until it has loaded or if it fails.
 */
public class AsyncSimpleTexture implements IMetaIcon {
    public static boolean ALL_TEXTURES_ASYNC = true;

    private final ResourceLocation location;
    private volatile BufferedImage image;

    public AsyncSimpleTexture(ResourceLocation location) {
        this.location = location;
        if (ALL_TEXTURES_ASYNC) CompletableFuture.runAsync(this::load);
        else load();
    }

    private void load() {
        try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b()) {
            image = ImageIO.read(in);
        } catch (Exception e) {
            System.err.println("Texture " + location + " not loaded: " + e);
        }
    }

    @Override
    public void render(double x, double y, double w, double h, double alpha) {
        BufferedImage loaded = image;
        if (loaded == null) return;
        Graphics2D g = RenderUtils.graphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) alpha));
        g.drawImage(loaded, (int) Math.round(x), (int) Math.round(y), (int) Math.round(w), (int) Math.round(h), null);
        g.dispose();
    }
}
