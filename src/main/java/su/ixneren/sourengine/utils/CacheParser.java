/*
 * Holds one parsed markup component for an owner that supplies the render engine, and parses the
 * text again only when it changes. It also renders and measures that component through the same
 * engine. Call parse or lang before get, render or the size getters, because they all read the
 * cached component. Each render, width or height call asks the engine for a new pre-render item.
 */
package su.ixneren.sourengine.utils;

import java.util.Objects;

import net.minecraft.util.StatCollector;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.utils.ICacheParser;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.render.items.MainRenderItem;

public class CacheParser implements ICacheParser {

    private final IHasEngine parent;

    /**
     * Starts at Integer.MIN_VALUE, but the first parse is forced by the null check in parse, not
     * by this value.
     */
    private int contentHashCode = Integer.MIN_VALUE;
    private IComponent cachedComponent;

    // ### ОБРАБОТКА ### // ***
    public static String parseLang(String key, Object... args) {
        return StatCollector.func_74837_a(key, args);
    }

    public static String parseLang(String key) {
        return StatCollector.func_74838_a(key);
    }

    public CacheParser parse(String format, Object... args) {
        return parse(String.format(format, args));
    }

    public CacheParser lang(String key, Object... args) {
        return parse(parseLang(key, args));
    }

    public CacheParser lang(String key) {
        return parse(parseLang(key));
    }

    public CacheParser parse(String content) {
        // Reuse depends on the hash code alone: text with the same hash as the last parsed text
        // keeps the cached component.
        if (cachedComponent == null || content.hashCode() != contentHashCode) {
            cachedComponent = TagParser.parse(content, parent.getEngine());
            contentHashCode = content.hashCode();
        }
        return this;
    }

    public MainRenderItem getMainRenderItem() {
        // Passes Float.MAX_VALUE for both float bounds, with the current ScaleManager hash, and
        // lays out the cached component.
        return parent.getEngine().preRender(
                ScaleManager.generateHashCode(),
                Float.MAX_VALUE,
                Float.MAX_VALUE,
                get()
        );
    }

    public CacheParser render(float x, float y) {
        parent.getEngine().render(parent, getMainRenderItem(), x, y);
        return this;
    }

    public CacheParser renderCenterX(float centerX, float y) {
        // Shifts left by half the measured width. For example, centerX 200 with width 50 draws
        // from x 175. The width comes from its own preRender call.
        return render(centerX - getW() / 2, y);
    }

    public CacheParser renderCenterX(float y) {
        return renderCenterX(ScaleManager.screenCenterX, y);
    }
    // ### ------ ### // ***

    // ### ГЕТТЕРЫ ### // ***
    public IComponent get() {
        // Throws NullPointerException until parse or lang has run once.
        return Objects.requireNonNull(cachedComponent);
    }

    public float getW() {
        return getMainRenderItem().w;
    }

    public float getH() {
        return getMainRenderItem().h;
    }
    // ### ------- ### // ***


    // ### КОНСТРУКТОР ### // ***
    private CacheParser(IHasEngine parent) {
        this.parent = parent;
    }

    public static CacheParser of(IHasEngine parent) {
        return new CacheParser(parent);
    }
    // ### ----------- ### // ***

}
