package su.ixneren.sourengine;

/**
 * Event type that IEventable keys mouseLeave handlers by.
 */
public class IxneRenMouseLeaveEvent extends IxneRenEvent {
}
