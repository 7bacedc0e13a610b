package su.ixneren.sourengine.core.api.utils;

import java.util.Collection;

/**
 * Hovered zones with their tooltip hints.
 */
public interface IHoveredZones {
    Collection<ITipOff> getSuggestive();
}
