package su.ixneren.sourengine;

/**
 * Event type that IEventable keys simulate handlers by.
 */
public class IxneRenSimulateEvent extends IxneRenEvent {
}
