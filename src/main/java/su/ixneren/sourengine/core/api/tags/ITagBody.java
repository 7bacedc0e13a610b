package su.ixneren.sourengine.core.api.tags;

/**
 * Marker for the body tag; adds nothing beyond ITag.
 */
public interface ITagBody extends ITag {
}
