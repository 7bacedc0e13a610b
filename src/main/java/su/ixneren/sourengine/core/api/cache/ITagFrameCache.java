/*
 * Exposes a tag frame's render settings (opacity, edge size, fill, line width, top and bottom
 * colours) to scripts. Each setting has a getter, a chaining setter returned as ITagFrameCache,
 * and a void default setter bound to the script property, which calls the chaining one. Colours
 * are held as java.awt.Color but reach scripts as int properties.
 */
package su.ixneren.sourengine.core.api.cache;

import java.awt.Color;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.lib.utils.ColorUtils;

@ZenClass("sour.engine.ITagFrameCache")
public interface ITagFrameCache extends IRenderCache {
    // region <utils>
    @ZenGetter("opacity") float getOpacity();
    @ZenMethod ITagFrameCache setOpacity(float opacity);
    /**
     * Only delegates to setOpacity and drops its return value, so the property assignment and the
     * chained call change the same state.
     */
    @ZenSetter("opacity") default void voidSetOpacity(float opacity) {
        setOpacity(opacity);
    }

    @ZenGetter("edgeSize") float getEdgeSize();
    @ZenMethod ITagFrameCache setEdgeSize(float edgeSize);
    @ZenSetter("edgeSize") default void voidSetEdgeSize(float edgeSize) {
        setEdgeSize(edgeSize);
    }

    @ZenGetter("fill") boolean isFill();
    @ZenMethod ITagFrameCache setFill(boolean fill);
    @ZenSetter("fill") default void voidSetFill(boolean fill) {
        setFill(fill);
    }

    @ZenGetter("lineWidth") float getLineWidth();
    @ZenMethod ITagFrameCache setLineWidth(float lineWidth);
    @ZenSetter("lineWidth") default void voidSetLineWidth(float lineWidth) {
        setLineWidth(lineWidth);
    }

    /**
     * The Color accessors carry no ZenGetter; scripts read colours through the int getters below.
     */
    Color getTopColor();
    @ZenMethod
    ITagFrameCache setTopColor(Color topColor);

    Color getBottomColor();
    @ZenMethod
    ITagFrameCache setBottomColor(Color bottomColor);
    // endregion

    // region <zensetters / zengetters>
    @ZenGetter("topColor") default int getIntTopColor() {
        // Color.getRGB packs alpha, red, green and blue into one int, alpha in the top eight bits.
        return getTopColor().getRGB();
    }
    @ZenSetter("topColor") default void voidSetIntTopColor(int topColor) {
        // The script's int is turned into a Color by ColorUtils, then stored through the chaining
        // setter.
        setTopColor(ColorUtils.getWithRGB(topColor));
    }

    @ZenGetter("bottomColor") default int getIntBottomColor() {
        return getBottomColor().getRGB();
    }
    @ZenSetter("bottomColor") default void voidSetIntBottomColor(int bottomColor) {
        setBottomColor(ColorUtils.getWithRGB(bottomColor));
    }
    // endregion

}
