package su.ixneren.sourengine.core.api.utils;

/**
 * A rectangle: position and size.
 */
public interface IZone {
    float getX();

    float getY();

    float getW();

    float getH();
}
