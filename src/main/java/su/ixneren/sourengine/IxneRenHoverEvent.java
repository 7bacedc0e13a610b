package su.ixneren.sourengine;

/**
 * Event type that IEventable keys hover handlers by.
 */
public class IxneRenHoverEvent extends IxneRenEvent {
}
