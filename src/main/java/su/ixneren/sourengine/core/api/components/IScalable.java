package su.ixneren.sourengine.core.api.components;

import su.ixneren.sourengine.core.api.attributes.type.IAttributeFloat;

/**
 * Интерфейс обьекта который может масштабироваться
 */
public interface IScalable extends IComponent {

    /**
     * @return Флоат аттрибут "scale"
     */
    IAttributeFloat getScale();

    /**
     * @return true если аттрибут масштаба не пуст и его значение отлично от 1.0f
     */
    default boolean isHasScale() {
        // The null check comes first, so get() is read only when a value is present. Only exactly
        // 1.0F counts as no scale, so 1.0001F still counts as scaled.
        return !getScale().isNull() && getScale().get() != 1.0F;
    }

    /**
     * @return Значение масштаба типа float
     */
    default float getScaleFloat() {
        // Reads the value without the isNull check that isHasScale makes.
        return getScale().get();
    }

}
