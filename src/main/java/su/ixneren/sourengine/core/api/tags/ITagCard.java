package su.ixneren.sourengine.core.api.tags;

import su.ixneren.sourengine.core.api.components.ISizeable;

/**
 * Card tag: a plain tag that also has a size.
 */
public interface ITagCard extends ITag, ISizeable {

}
