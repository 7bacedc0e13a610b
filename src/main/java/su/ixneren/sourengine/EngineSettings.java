/*
 * Holds font, colour, shadow and hover-border settings, keeping base sizes as set by the caller
 * apart from the scaled sizes that the getters return. Every IEngineSettings setter hands off to a
 * chainable method that returns this. updateScaledSizes turns the base sizes into scaled ones
 * through Scaling.scale, but only when it gets a cache hash code that differs from the last one.
 * After changing a base size, the caller must therefore call update with a new code before
 * getFontSize or getHoverBorderSize show the change. The default base sizes come from decodeInt,
 * which reads the table filled by the static initializer.
 */
package su.ixneren.sourengine;

import java.awt.Color;
import java.io.UnsupportedEncodingException;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.sourengine.core.api.utils.IEngineSettings;

public class EngineSettings implements IEngineSettings {
    /**
     * Integer.MIN_VALUE marks that no update has happened yet, so fontSize and hoverBorderSize
     * stay 0 until then. A first call that passes MIN_VALUE itself computes nothing.
     */
    protected int lastCacheHashCode = Integer.MIN_VALUE;
    protected Color fontColor;
    protected int baseFontSize;
    protected FontHolder fontHolder;

    protected boolean fontShadow;
    protected float hoverBorderSize;
    /**
     * Written only by updateScaledSizes; it stays stale after setBaseFontSize until the next
     * update with a changed code.
     */
    protected float fontSize;
    protected int baseHoverBorderSize;

    private static final long[] ENCODED_VALUES;
    /**
     * A lazily filled cache, one slot per table entry, where null means the entry has not been
     * read yet. It has two slots, one for each decodeInt call in the constructor.
     */
    private static final Integer[] DECODED_VALUES;

    // Builds the table of encoded default values, read in blocks of eight bytes.
    static {
        long mask = 117619530379808L;
        long[] values = new long[2];
        int index = 0;
        String data = "";
        int length = data.length();
        int offset = 0;
        try {
            do {
                byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
                offset += 8;
            } while (offset < length);
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
        ENCODED_VALUES = values;
        DECODED_VALUES = new Integer[2];
    }

    public EngineSettings updateScaledSizes(int cacheHashCode) {
        // The setters never reset lastCacheHashCode, so a repeated code skips rescaling even when
        // a base size has changed in between.
        if (cacheHashCode == lastCacheHashCode) return this;

        hoverBorderSize = Scaling.scale(baseHoverBorderSize);
        fontSize = Scaling.scale(baseFontSize);
        lastCacheHashCode = cacheHashCode;
        return this;
    }

    @Override
    public CustomFont getFont() {
        return fontHolder.font;
    }

    public EngineSettings applyFont(CustomFont font) {
        // The font is always wrapped with FontHolder.DEFAULT_STYLE, and getFont returns the font
        // stored inside that holder.
        this.fontHolder = FontHolder.of(font, FontHolder.DEFAULT_STYLE);
        return this;
    }

    @Override
    public float getFontSize() {
        return fontSize;
    }

    @Override
    public float getHoverBorderSize() {
        return hoverBorderSize;
    }

    /**
     * Private, so instances come only from create().
     */
    private EngineSettings() {
        long key = 73611783242425L;
        this.baseFontSize = decodeInt(14927, 0x5acdfeba7e0a58d3L ^ key);
        this.fontColor = Palette.DEFAULT_TEXT_COLOR;
        this.baseHoverBorderSize = decodeInt(29469, 0x585e70d5ea091180L ^ key);
        this.fontHolder = FontHolder.DEFAULT;
        this.fontShadow = false;
    }

    public static EngineSettings create() {
        return new EngineSettings();
    }

    public EngineSettings setBaseHoverBorderSize(int size) {
        this.baseHoverBorderSize = size;
        return this;
    }

    @Override
    public Color getColor() {
        return fontColor;
    }

    public EngineSettings applyColor(Color color) {
        this.fontColor = color;
        return this;
    }

    public EngineSettings setBaseFontSize(int size) {
        this.baseFontSize = size;
        return this;
    }

    public EngineSettings setShadow(boolean b) {
        this.fontShadow = b;
        return this;
    }

    @Override
    public boolean isFontShadow() {
        return fontShadow;
    }

    @Override
    public IEngineSettings update(int cacheHashCode) {
        return updateScaledSizes(cacheHashCode);
    }

    @Override
    public IEngineSettings setFontShadow(boolean b) {
        return setShadow(b);
    }

    @Override
    public IEngineSettings setFont(CustomFont font) {
        return applyFont(font);
    }

    @Override
    public IEngineSettings setHoverBorderSize(int size) {
        return setBaseHoverBorderSize(size);
    }

    @Override
    public IEngineSettings setColor(Color color) {
        return applyColor(color);
    }

    @Override
    public IEngineSettings setFontSize(int size) {
        return setBaseFontSize(size);
    }

    // Decodes a value from the table once and caches it.
    private static int decodeInt(int i, long key) {
        // The slot is the XOR of i, the low 15 bits of key and a fixed constant. The result must
        // be 0 or 1, or the array access throws ArrayIndexOutOfBoundsException.
        int index = i ^ (int) (key & 0x7fffL) ^ 0x6024;
        if (DECODED_VALUES[index] == null) {
            // The cached value is used for every later call with the same slot, so the table entry
            // is combined with the key only once per slot.
            DECODED_VALUES[index] = (int) (ENCODED_VALUES[index] ^ key);
        }
        return DECODED_VALUES[index];
    }
}
