package su.ixneren.sourengine;

/**
 * Event type that IEventable keys mouseUp handlers by.
 */
public class IxneRenMouseUpEvent extends IxneRenEvent {
}
