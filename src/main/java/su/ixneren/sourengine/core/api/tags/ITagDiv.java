package su.ixneren.sourengine.core.api.tags;

import su.ixneren.sourengine.core.api.components.IMaxSizeable;
import su.ixneren.sourengine.core.api.components.ISizeable;

/**
 * Div tag with both a size and a maximum size.
 */
public interface ITagDiv extends ITag, ISizeable, IMaxSizeable {

}
