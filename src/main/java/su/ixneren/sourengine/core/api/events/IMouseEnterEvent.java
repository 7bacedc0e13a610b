package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события "при входе мыши".
 * Создаётся сигнал если наведение на тэг началось
 */
public interface IMouseEnterEvent extends IEvent {

    /**
     * Handler for the start of hovering over a tag. It can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IMouseEnterEvent event);
    }

}
