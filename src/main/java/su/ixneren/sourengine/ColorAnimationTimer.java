package su.ixneren.sourengine;

import java.awt.Color;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;

/**
 * Colour animation timer, as IAnimationTimer casts to it.
 */
public interface ColorAnimationTimer extends IAnimationTimer<Color> {
}
