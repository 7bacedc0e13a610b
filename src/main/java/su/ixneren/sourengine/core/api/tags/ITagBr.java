package su.ixneren.sourengine.core.api.tags;

import su.ixneren.sourengine.core.api.components.IComponentRenderer;

/**
 * Line break tag; a plain tag that also renders itself.
 */
public interface ITagBr extends ITag, IComponentRenderer {
}
