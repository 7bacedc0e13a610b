/*
 * Holds the default text style and the hover border size in unscaled units, plus scaled copies
 * that update recomputes through ScaleManager. The scaled getters return 0 until update has run
 * once; ComponentRenderHelper.preRender calls it before each layout.
 */
package su.ixneren.sourengine.render;

import java.awt.Color;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.core.api.utils.IEngineSettings;
import su.ixneren.sourengine.utils.FontType;

public class ComponentRenderSettings implements IEngineSettings {
    protected int fontSize = 18;
    protected Color color = Color.WHITE;
    protected int hoverBorderSize = 5;
    protected FontType font = FontType.PIXEL;
    protected boolean fontShadow = false;

    protected float processedFontSize;
    protected float processedHoverBorderSize;
    /**
     * The sentinel makes the first update with any other hash compute the values; a first hash
     * equal to Integer.MIN_VALUE would leave them at 0.
     */
    protected int lastCacheHashCode = Integer.MIN_VALUE;

    /**
     * Recomputes only on a new hash.
     */
    public ComponentRenderSettings update(int cacheHashCode) {
        // Example: after update(7), setFontSize(24) followed by update(7) keeps the old scaled
        // size until a different hash arrives.
        if (cacheHashCode != lastCacheHashCode) {
            processedFontSize = ScaleManager.get(fontSize);
            processedHoverBorderSize = ScaleManager.get(hoverBorderSize);
            lastCacheHashCode = cacheHashCode;
        }
        return this;
    }

    public float getFontSize() {
        // Returns the scaled size, not the raw value given to setFontSize.
        return processedFontSize;
    }

    public float getHoverBorderSize() {
        return processedHoverBorderSize;
    }

    public static ComponentRenderSettings of() {
        return new ComponentRenderSettings();
    }

    private ComponentRenderSettings() {

    }

    public ComponentRenderSettings setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Color getColor() {
        return color;
    }

    public ComponentRenderSettings setColor(Color color) {
        this.color = color;
        return this;
    }

    public ComponentRenderSettings setHoverBorderSize(int hoverBorderSize) {
        this.hoverBorderSize = hoverBorderSize;
        return this;
    }

    public ComponentRenderSettings setFont(FontType font) {
        this.font = font;
        return this;
    }

    public FontType getFont() {
        return font;
    }

    public ComponentRenderSettings setFontShadow(boolean fontShadow) {
        this.fontShadow = fontShadow;
        return this;
    }

    public boolean isFontShadow() {
        return fontShadow;
    }
}
