package su.ixneren.sourengine.core.api.tags;

import su.ixneren.sourengine.core.api.components.IComponentRenderer;
import su.ixneren.sourengine.core.api.components.ISizeable;

/**
 * Frame tag that has a size and renders itself.
 */
public interface ITagFrame extends ITag, ISizeable, IComponentRenderer {
}
