package su.ixneren.sourengine.core.api.tags;

/**
 * Click tag; adds no members beyond the ITag contract.
 */
public interface ITagClick extends ITag {
}
