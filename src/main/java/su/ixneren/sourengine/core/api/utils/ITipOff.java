package su.ixneren.sourengine.core.api.utils;

/**
 * A tooltip hint of a component or zone.
 */
public interface ITipOff {
}
