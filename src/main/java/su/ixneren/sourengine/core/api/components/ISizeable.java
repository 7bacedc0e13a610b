package su.ixneren.sourengine.core.api.components;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.utils.IBase;

/**
 * Интерфейс базового обьекта который должен обладать размерами
 */
public interface ISizeable extends IBase {

    /**
     * @return аттрибут "width"
     */
    IAttributeInt getWidth();

    /**
     * @return аттрибут "height"
     */
    IAttributeInt getHeight();

    /**
     * @return true если ширина обьекта <= 0, то есть ширина определяется автоматически
     */
    @ZenGetter("widthAuto")
    default boolean isWidthAuto() {
        // Zero and negative widths both mean auto. For example, a width of -1 or 0 gives true and
        // a width of 1 gives false. This is readable from ZenScript as "widthAuto".
        return getWidth().get() <= 0;
    }

    /**
     * @return true если высота обьекта <= 0, то есть высота определяется автоматически
     */
    @ZenGetter("heightAuto")
    default boolean isHeightAuto() {
        // Height follows the same rule: any value <= 0 means auto, so a fixed height of zero
        // cannot be expressed.
        return getHeight().get() <= 0;
    }

}
