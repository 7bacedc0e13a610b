package su.ixneren.sourengine.core.api.events;

/**
 * Базовый интерфейс события "при нажатии".
 */
public interface IClickEvent extends IEvent {

    /**
     * Handler for click events. It has a single method, so it can be written as a lambda.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(IClickEvent event);
    }

}
