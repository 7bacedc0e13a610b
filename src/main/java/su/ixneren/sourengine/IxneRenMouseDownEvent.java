package su.ixneren.sourengine;

/**
 * Event type that IEventable keys mouseDown handlers by.
 */
public class IxneRenMouseDownEvent extends IxneRenEvent {
}
