package su.ixneren.sourengine.core.api.utils;

import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.sourengine.core.ZoneEditor;
import su.ixneren.sourengine.core.api.cache.IRenderCache;

/**
 * Редактируемая зона.
 * <p>
 * Позволяет задавать координаты и размеры зоны.
 * </p>
 */
public interface IZoneEditing extends IZone {
    /**
     * Создаёт редактируемую зону по умолчанию.
     *
     * @return редактируемую зону по умолчанию
     */
    @ZenMethod
    static IZoneEditing of() {
        return ZoneEditor.create();
    }

    /**
     * Создаёт новую редактируемую зону с заданными параметрами.
     *
     * @param x Координата X.
     * @param y Координата Y.
     * @param w Ширина зоны.
     * @param h Высота зоны.
     *
     * @return Экземпляр редактируемой зоны.
     */
    @ZenMethod
    static IZoneEditing of(float x, float y, float w, float h) {
        // No range check is made here; negative or zero sizes pass straight through.
        return ZoneEditor.create(x, y, w, h);
    }

    /** Устанавливает координату X. */
    @ZenSetter("x")
    IZoneEditing setX(float x);
    /** Устанавливает координату Y. */
    @ZenSetter("y")
    IZoneEditing setY(float y);
    /** Устанавливает ширину. */
    @ZenSetter("w")
    IZoneEditing setW(float w);
    /** Устанавливает высоту. */
    @ZenSetter("h")
    IZoneEditing setH(float h);

    /**
     * Устанавливает все координаты и размеры сразу.
     *
     * @param x Новая координата X.
     * @param y Новая координата Y.
     * @param w Новая ширина.
     * @param h Новая высота.
     *
     * @return Зона, возвращённая последним сеттером, для цепочечных вызовов.
     */
    @ZenMethod
    default IZoneEditing set(float x, float y, float w, float h) {
        // Each setter is called on whatever the previous one returned, so if a setter returns
        // another instance, the later values land on that instance. The result is whatever setH
        // returns, which may not be this.
        return this.setX(x).setY(y).setW(w).setH(h);
    }

    /** Устанавливает координаты и размеры из кеша отрисовки.
     *
     * @param cache Кеш.
     * @return Экземпляр объекта.
     */
    @ZenMethod
    default IZoneEditing set(IRenderCache cache) {
        // All four getters are read before any setter runs, so a null cache throws
        // NullPointerException and leaves this zone unchanged.
        return this.set(
            cache.getX(),
            cache.getY(),
            cache.getW(),
            cache.getH()
        );
    }
}
