package su.ixneren.sourengine;

/**
 * Event type that IEventable keys draw handlers by.
 */
public class IxneRenDrawEvent extends IxneRenEvent {
}
