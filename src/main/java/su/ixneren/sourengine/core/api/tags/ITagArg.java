package su.ixneren.sourengine.core.api.tags;

/**
 * Marker for tag arguments; adds nothing to the ITag contract.
 */
public interface ITagArg extends ITag {
}
