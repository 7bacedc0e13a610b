package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события "при выходе мыши".
 * Создаётся сигнал если наведение на тэг закончилось
 */
public interface IMouseLeaveEvent extends IEvent {

    /**
     * Handler for the end of hovering over a tag. It can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IMouseLeaveEvent event);
    }

}
