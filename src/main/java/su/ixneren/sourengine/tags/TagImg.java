/*
 * Lays out and draws an "img" tag that shows either a bundled texture or a picture fetched from a
 * URL. firstSimulate fills the TagMediaCache with the size, the position and the texture location.
 * draw later paints that location as a rectangle, offset by the caller's x and y. When no source
 * attribute was given, draw shows a red box instead.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.TagMediaCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagImg;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;
import su.ixneren.sourengine.utils.MetaImageBufferDownload;

public class TagImg extends TagMedia implements ITagImg {

    /**
     * Fallback texture handed to each ThreadDownloadImageData created in getDownloadTexture.
     */
    protected static final ResourceLocation LOADING_RESOURCE = new ResourceLocation("sourengine", "avatar.png");

    protected TagImg(Attributes attrs, List<IComponent> content) {
        super("img", attrs, content);
    }

    public static ITagImg of(Attributes attributes, List<IComponent> content) {
        return new TagImg(attributes, content);
    }

    /**
     * Maps a URL to a location in the "sourengine" domain, named by the URL's hash code. A
     * download texture is registered there only when the texture manager returns nothing for that
     * location. Repeated layouts of the same URL therefore reuse the registered object instead of
     * creating a new download each time.
     */
    protected static ResourceLocation getDownloadTexture(String url){
        ResourceLocation resourcelocation = new ResourceLocation("sourengine", String.valueOf(url.hashCode()));
        TextureManager texturemanager = Minecraft.func_71410_x().func_110434_K();
        ITextureObject itextureobject = texturemanager.func_110581_b(resourcelocation);
        if (itextureobject == null) {
            itextureobject = new ThreadDownloadImageData(null, url, LOADING_RESOURCE, new MetaImageBufferDownload());
            texturemanager.func_110579_a(resourcelocation, itextureobject);
        }
        return resourcelocation;
    }

    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
        cache.w = width.withScale();
        cache.h = height.withScale();
        cache.x = cache.zone.getX() + cache.zone.getXOffset();
        cache.y = cache.zone.getY() + cache.zone.getYOffset();
        cache.zone.setH(cache.h).addX(cache.w);
        if (type == Type.RESOURCE) {
            cache.location = new ResourceLocation(value.get());
        } else if (type == Type.URL) {
            cache.location = getDownloadTexture(value.get());
        }
        if (cache.zone.isNeedCollectZones()) {
            cache.zone.addHoveredZone(cache.generateZone());
        }
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {
        if (isValid()) {
            RenderUtils.drawRect(x+cache.x, y+cache.y, cache.w, cache.h, cache.location);
        } else {
            drawInvalid(x, y);
        }
    }

}
