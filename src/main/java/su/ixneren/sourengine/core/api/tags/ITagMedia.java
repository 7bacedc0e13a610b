package su.ixneren.sourengine.core.api.tags;

import su.ixneren.sourengine.core.api.components.IComponentRenderer;

/**
 * Shared base for media tags: a tag that renders itself.
 */
public interface ITagMedia extends ITag, IComponentRenderer {

}
