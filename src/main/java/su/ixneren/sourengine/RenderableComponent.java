/*
 * Base for components that own a render cache, built once per instance and exposed both as its
 * typed Cache and through the IRenderCache interface.
 */
package su.ixneren.sourengine;

import java.util.List;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.cache.IRenderCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;

public abstract class RenderableComponent<Cache extends RenderCache>
extends BaseComponent
implements IComponentRenderer {
    public static boolean enabled;
    /**
     * Runs after BaseComponent's constructor returns but before subclass fields are set, so an
     * overriding createCache must not read those fields.
     */
    protected final Cache renderCache = this.createCache();

    protected RenderableComponent(String componentName, Core core, IAttributes attributes, List<IComponent> children) {
        super(componentName, core, attributes, children);
    }

    protected Cache createCache() {
        return (Cache) RenderCache.create();
    }

    public Cache getRenderCache() {
        return this.renderCache;
    }

    @Override
    public IRenderCache getCache() {
        return this.getRenderCache();
    }
}
