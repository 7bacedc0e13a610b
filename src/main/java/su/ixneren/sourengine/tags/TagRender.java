/*
 * Base for tags that lay themselves out and draw, each owning one cache object created when the
 * tag is constructed.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.RenderCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;

public abstract class TagRender<Cache extends RenderCache> extends Tag implements IComponentRenderer {

    protected final Cache cache;

    /**
     * createCache runs inside this constructor, before subclass field initializers, so overrides
     * must not read subclass instance fields.
     */
    protected TagRender(String tag, Attributes attributes, List<IComponent> content) {
        super(tag, attributes, content);
        cache = createCache();
    }

    @SuppressWarnings("unchecked")
    protected Cache createCache() {
        return (Cache) RenderCache.of();
    }

    @Override
    public Cache getCache() {
        return cache;
    }

}
