/*
 * Root event type: every event exposes the tag that raised it, which scripts read as "tag".
 */
package su.ixneren.sourengine.core.api.events;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.utils.IBase;

public interface IEvent extends IBase {

    /**
     * @return Тэг который вызвал данное событие
     */
    @ZenGetter("tag")
    ITag getTag();

}
