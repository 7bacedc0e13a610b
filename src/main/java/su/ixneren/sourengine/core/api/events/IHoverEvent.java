/*
 * Hover event whose hovered flag scripts can read; its nested Consumer lets handlers be written as
 * lambdas.
 */
package su.ixneren.sourengine.core.api.events;

import stanhebben.zenscript.annotations.ZenGetter;

/**
 * Базовый интерфейс события "при наведении".
 */
public interface IHoverEvent extends IEvent {

    @ZenGetter("hovered")
    boolean isHovered();

    @FunctionalInterface
    interface Consumer {
        void accept(IHoverEvent event);
    }

}
