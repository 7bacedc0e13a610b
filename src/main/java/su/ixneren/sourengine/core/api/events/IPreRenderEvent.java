package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события до рендеринга.
 * Данный event вызывается до отрисовки тэга.
 */
public interface IPreRenderEvent extends IEvent {

    /**
     * Handler called before the tag is drawn. It can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IPreRenderEvent event);
    }

}
