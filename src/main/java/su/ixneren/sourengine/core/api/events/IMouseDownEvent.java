package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события "при нажатии кнопки мыши".
 */
public interface IMouseDownEvent extends IEvent {

    /**
     * Handler for mouse button press events. It can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IMouseDownEvent event);
    }

}
