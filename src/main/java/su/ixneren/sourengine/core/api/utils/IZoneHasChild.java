package su.ixneren.sourengine.core.api.utils;

import java.util.Collection;

/**
 * A zone that holds tooltip hints of its children.
 */
public interface IZoneHasChild {
    Collection<ITipOff> getSuggestive();
}
