/*
 * Integer animation that interpolates from from to to with truncation, defaults to 0 and reads its
 * per-stage value from an int attribute.
 */
package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.anims.IAnimationInteger;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.attributes.IAttributes;

public class IntegerAnimation extends AbstractAnimation<Integer> implements IAnimationInteger {
    private static final String valueKey = "";

    // Linear interpolation between the start and end values, truncated to int.
    @Override
    protected Integer interpolate(float progress) {
        // The cast truncates toward zero: from 0 to 5 at 0.5 gives 2, and from 5 to 0 at 0.5 gives
        // 5 + (int) -2.5 = 3.
        return this.from + (int) ((this.to - this.from) * progress);
    }

    @Override
    protected Integer getDefaultValue() {
        return 0;
    }

    @Override
    protected IAnimationTimer<Integer> getTimer() {
        // Returns a new instance, not this one.
        return valueOf();
    }

    @Override
    public Integer collectValueForStage(IAttributes attributes) {
        return attributes.getInt(valueKey, this.getValue()).intValue();
    }

    private IntegerAnimation() {
    }

    public static IntegerAnimation valueOf() {
        return new IntegerAnimation();
    }
}
