// Stand-in for metalib's MetaIconRegistry: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.texture.icons;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.texture.type.AsyncSimpleTexture;

/** One icon per location, loaded from that resource on first use. */
public final class MetaIconRegistry {
    private static final Map<ResourceLocation, IMetaIcon> ICONS = new HashMap<>();

    public static IMetaIcon get(ResourceLocation location) {
        return ICONS.computeIfAbsent(location, AsyncSimpleTexture::new);
    }
}
