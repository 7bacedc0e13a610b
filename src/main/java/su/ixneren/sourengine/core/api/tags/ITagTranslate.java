package su.ixneren.sourengine.core.api.tags;

/**
 * Translate tag; adds no members beyond the ITag contract.
 */
public interface ITagTranslate extends ITag {
}
