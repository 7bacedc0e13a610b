/*
 * Render cache for an image element, holding its ThreadDownloadImageData texture and a
 * ResourceLocation; setters return this for chaining.
 */
package su.ixneren.sourengine.cache;

import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.util.ResourceLocation;

public class TagMediaCache extends RenderCache
{
    public ThreadDownloadImageData texture;
    public ResourceLocation location;

    public static TagMediaCache of()
    {
        return new TagMediaCache();
    }

    public TagMediaCache setTexture(ThreadDownloadImageData texture)
    {
        this.texture = texture;
        return this;
    }

    public TagMediaCache setLocation(ResourceLocation location)
    {
        this.location = location;
        return this;
    }

    protected TagMediaCache()
    {
    }
}
