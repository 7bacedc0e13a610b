package su.ixneren.sourengine.core.api.tags;

/**
 * Item tag; adds no members beyond the ITag contract.
 */
public interface ITagItem extends ITag {

}
