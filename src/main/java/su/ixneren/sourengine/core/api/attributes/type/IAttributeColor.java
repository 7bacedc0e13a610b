/*
 * An animatable color attribute that also exposes its color to scripts as a packed int through the
 * rgb property.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import java.awt.Color;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

public interface IAttributeColor extends IAttributeObject<Color>, IAttributeHasAnim<Color> {

    @ZenGetter("rgb")
    default int getRGB(){
        Color color = get();
        if (color == null) return 0;
        return color.getRGB();
    }

    @ZenSetter("rgb")
    default void setRGB(int rgb) {
        set(new Color(rgb));
    }

}
