package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события "при отпускании кнопки мыши".
 */
public interface IMouseUpEvent extends IEvent {

    /**
     * Handler for mouse button release events. It can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IMouseUpEvent event);
    }

}
