/*
 * Lets components that draw content expose their IRenderCache and draw at a left/top position. Two
 * optional simulate hooks default to doing nothing.
 */
package su.ixneren.sourengine.core.api.components;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.core.api.cache.IRenderCache;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;

/**
 * Интерфейс компонента который рендерит
 * какой-нибудь контент.
 */
public interface IComponentRenderer extends IComponent {
    @ZenMethod
    @ZenGetter("cache")
    IRenderCache getCache();

    /**
     * The body is empty, so implementers override only the simulate hooks they need.
     */
    default void firstSimulate(
        ComponentRenderHelper renderer,
        RenderItem simulateMode
    ) {

    }

    default void postSimulate(
        ComponentRenderHelper renderer,
        RenderItem simulateMode
    ) {

    }

    void draw(
        ComponentRenderHelper renderer, float left, float top,
        RenderItem simulateMode
    );
}
