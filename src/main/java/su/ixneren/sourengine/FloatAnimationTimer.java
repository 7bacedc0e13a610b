package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;

/**
 * Float animation timer, as IAnimationTimer casts to it.
 */
public interface FloatAnimationTimer extends IAnimationTimer<Float> {
}
