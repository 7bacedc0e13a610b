/*
 * Declares rendering settings, each setter returning the settings for chaining, plus an update
 * keyed by a cache hash code.
 */
package su.ixneren.sourengine.core.api.utils;

import java.awt.Color;

import su.ixneren.sourengine.utils.FontType;

public interface IEngineSettings extends IBase {

    float getFontSize();

    /**
     * Takes an int while getFontSize returns a float, so fractional sizes cannot be set here.
     */
    IEngineSettings setFontSize(int fontSize);

    Color getColor();

    IEngineSettings setColor(Color color);

    float getHoverBorderSize();

    IEngineSettings setHoverBorderSize(int hoverBorderSize);

    FontType getFont();

    IEngineSettings setFont(FontType currentFont);

    boolean isFontShadow();

    IEngineSettings setFontShadow(boolean fontShadow);

    IEngineSettings update(int cacheHashCode);

}
