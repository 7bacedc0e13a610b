package su.ixneren.sourengine;

/**
 * Event type that IEventable keys mouseEnter handlers by.
 */
public class IxneRenMouseEnterEvent extends IxneRenEvent {
}
