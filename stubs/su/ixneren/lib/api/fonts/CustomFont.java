// Stand-in for metalib's CustomFont: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.fonts;

import java.awt.Font;

public class CustomFont {
    Font font;

    public CustomFont(String name, int style) {
        font = new Font(name, style, 18);
    }

    public void setSize(float size) {
        if (font.getSize2D() != size) font = font.deriveFont(size);
    }
}
