package su.ixneren.sourengine.core.api.tags;

/**
 * Click tag; onClick runs its action.
 */
public interface ITagClick extends ITag {
    void onClick();
}
