package su.ixneren.sourengine;

/**
 * Root of the event types that the event consumers take.
 */
public interface IxneRenE {
}
