/*
 * Color attribute that decodes and encodes its string with ColorUtils, but lets an animation timer
 * take over the value. In updateValue(), the color comes from an attached animation, or from one
 * found in the AnimationContext and stored on the spot. Only when neither exists is the string
 * decoded. needsUpdate() reports true while an animation is attached, so an animated color keeps
 * being refreshed.
 */
package su.ixneren.sourengine;

import java.awt.Color;

import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;

public class ColorAttribute extends AbstractAttribute<Color> implements IAttributeColor {

    protected IAnimationTimer<Color> animation;

    private static final String TYPE_NAME;

    // XOR-decoded once at class load
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 10;
                    break;
                case 4:
                    key = 114;
                    break;
                case 5:
                    key = 83;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        TYPE_NAME = new String(chars).intern();
    }

    public ColorAttribute(String attributeName, String defaultValue, StringTable strings) {
        super(attributeName, defaultValue, strings, ColorUtils::decode, ColorUtils::colorToHex);
    }

    @Override
    protected boolean needsUpdate() {
        // Any attached animation forces an update, so get() sees the timer's current color each
        // time.
        return animation != null || super.needsUpdate();
    }

    // Picks up an animation from the context; true when one was found
    protected boolean tickAnimation() {
        IAnimationTimer<Color> timer = this.getTimer(AnimationContext.class);
        if (timer == null) return false;

        // What copy() returns stays attached until setAnim replaces it, so later updates skip the
        // context lookup.
        animation = timer.copy();
        return true;
    }

    @Override
    protected void updateValue() {
        // If animation is null, tickAnimation() runs and on success fills it, so animation.get()
        // below has a timer either way.
        if (animation != null || tickAnimation()) {
            value = animation.get();
            return;
        }
        super.updateValue();
    }

    @Override
    public void setAnim(IAnimationTimer<Color> animation) {
        this.animation = animation;
    }

    @Override
    public IAnimationTimer<Color> getAnim() {
        return animation;
    }

    @Override
    protected String getTypeName() { return TYPE_NAME; }
}
