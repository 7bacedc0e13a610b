package su.ixneren.sourengine.core.api.utils;

import java.awt.Color;

import su.ixneren.lib.api.fonts.CustomFont;

/**
 * Setters take int sizes while the matching getters return float, and each setter returns the
 * settings for chaining.
 */
public interface IEngineSettings extends IBase {

    float getFontSize();

    IEngineSettings setFontSize(int fontSize);

    Color getColor();

    IEngineSettings setColor(Color color);

    float getHoverBorderSize();

    IEngineSettings setHoverBorderSize(int hoverBorderSize);

    CustomFont getFont();

    IEngineSettings setFont(CustomFont currentFont);

    boolean isFontShadow();

    IEngineSettings setFontShadow(boolean fontShadow);

    IEngineSettings update(int fontSize);

}
