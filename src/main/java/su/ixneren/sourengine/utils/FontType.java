/*
 * Maps each font name used in markup to a font from the font library, and finds a font by name
 * ignoring case.
 */
package su.ixneren.sourengine.utils;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;

public enum FontType {

    PIXEL("pixel", FontTypes.pixelSmoothSoft),
    FIVE("five", FontTypes.minecraftFive),
    SEVEN("seven", FontTypes.minecraftSeven),
    RUS("rus", FontTypes.minecraftRus),

    ;

    /**
     * values() builds a new array on every call, so find loops over this single copy.
     */
    public static final FontType[] VALUES = FontType.values();

    public final String domName;
    public final CustomFont font;

    FontType(String domName, CustomFont font) {
        this.domName = domName;
        this.font = font;
    }

    /**
     * Найти по DOM NAME
     * Нейминг кейсом игнорируется
     *
     * @param findName Параметр для поиска
     * @return {@link FontType}
     */
    public static FontType find(String findName) {
        // Null, empty and unknown names all return null, so callers must handle a missing font.
        // For example, "Pixel" returns PIXEL.
        if (findName == null || findName.isEmpty()) return null;

        for (FontType value : VALUES) {
            if (value.domName.equalsIgnoreCase(findName)) return value;
        }

        return null;
    }

}
