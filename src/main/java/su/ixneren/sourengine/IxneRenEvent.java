package su.ixneren.sourengine;

/**
 * Event that a tag's handlers are keyed by. No event is fired by this build.
 */
public class IxneRenEvent implements IxneRenE {
}
