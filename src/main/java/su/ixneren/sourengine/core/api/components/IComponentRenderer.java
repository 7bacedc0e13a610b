package su.ixneren.sourengine.core.api.components;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.RenderContext;
import su.ixneren.sourengine.SimulateMode;
import su.ixneren.sourengine.core.api.cache.IRenderCache;

/**
 * Интерфейс компонента который рендерит
 * какой-нибудь контент.
 */
public interface IComponentRenderer extends IComponent {
    @ZenMethod
    @ZenGetter("cache")
    IRenderCache getCache();

    /**
     * The simulate hooks default to doing nothing, so implementers override only the phases they
     * need.
     */
    default void firstSimulate(
        RenderContext renderer,
        SimulateMode simulateMode
    ) {

    }

    default void postSimulate(
        RenderContext renderer,
        SimulateMode simulateMode
    ) {

    }

    /**
     * draw has no default and must be implemented, taking left and top as float offsets together
     * with the simulate mode.
     */
    void draw(
        RenderContext renderer, float left, float top,
        SimulateMode simulateMode
    );
}
