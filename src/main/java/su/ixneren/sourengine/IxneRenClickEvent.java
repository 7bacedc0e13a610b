package su.ixneren.sourengine;

/**
 * Event type that IEventable keys click handlers by.
 */
public class IxneRenClickEvent extends IxneRenEvent {
}
