package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;

/**
 * Integer animation timer, as IAnimationTimer casts to it.
 */
public interface IntAnimationTimer extends IAnimationTimer<Integer> {
}
