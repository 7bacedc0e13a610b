package su.ixneren.sourengine.core.api.events;

import stanhebben.zenscript.annotations.ZenGetter;

/**
 * Базовый интерфейс события отрисовки
 */
public interface IDrawEvent extends IEvent {

    /**
     * @return true если тэг отрисовывается до дочерних тэгов
     */
    @ZenGetter("pre")
    boolean isPre();

    /**
     * @return true если тэг отрисовывается после дочерних тэгов
     */
    @ZenGetter("post")
    boolean isPost();

    /**
     * One handler type serves both draw phases. It can use isPre and isPost to tell them apart.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IDrawEvent event);
    }

}
