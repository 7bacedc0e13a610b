/*
 * Float animation that interpolates linearly between from and to, defaults to 0 and reads its
 * per-stage value from a float attribute.
 */
package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.anims.IAnimationFloat;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.attributes.IAttributes;

public class FloatAnimation extends AbstractAnimation<Float> implements IAnimationFloat {
    private static final String valueKey = "";

    // Linear interpolation between the start and end values.
    @Override
    protected Float interpolate(float progress) {
        // Example: from 2, to 10, progress 0.25 gives 2 + 8 * 0.25 = 4.
        return this.from + (this.to - this.from) * progress;
    }

    @Override
    protected Float getDefaultValue() {
        return 0.0F;
    }

    @Override
    protected IAnimationTimer<Float> getTimer() {
        // Returns a new instance, not this one.
        return valueOf();
    }

    @Override
    public Float collectValueForStage(IAttributes attributes) {
        // Passes the current value as the second argument to getFloat.
        return attributes.getFloat(valueKey, this.getValue()).floatValue();
    }

    private FloatAnimation() {
    }

    public static FloatAnimation valueOf() {
        return new FloatAnimation();
    }
}
