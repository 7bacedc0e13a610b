/*
 * Splits text with inline colour codes (#RRGGBB tags or § formatting codes) into span components,
 * each carrying the colour in effect, and parses two-colour gradient strings. process walks the
 * text one match at a time. It emits the text before each code with the last colour, then updates
 * that colour from the code. One span is returned as it is, and any other count is wrapped in a
 * single TagSpan.
 */
package su.ixneren.sourengine.utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.EnumChatFormatting;

import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.lib.utils.rgb.Colors;
import su.ixneren.lib.utils.rgb.Utils;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.tags.TagSpan;

@SuppressWarnings({"unused", "DuplicatedCode"})
public final class TagColorUtils {

    /**
     * Тест
     */
    public static void main(String... args) {
        System.out.println("TEST 1: " + process("Example Text"));
        System.out.println("TEST 2: " + process("§bExample Text"));
        System.out.println("TEST 3: " + process("#FF00FFExample Text"));
        System.out.println("TEST 4: " + process("#fExample Text"));
        System.out.println("TEST 5: " + process("§mExample Text"));
        System.out.println("TEST 6: " + process("§mExample §9Text"));
        System.out.println("TEST 7: " + process("#ff;;00Example #ffffffText"));
        System.out.println("TEST 8: " + process("§8Example §rText"));
        System.out.println("TEST 9: " + process("§8Example #0000ffText"));
    }

    // Matches # plus exactly six hex digits, or § plus one of 0-9, a-f or r. "#fff", "§m" and
    // uppercase "§B" do not match and stay as text.
    public static final Pattern PATTERN = Pattern.compile("(#(?<rgb>([0-9a-fA-F]{6}))|§(?<format>[0-9a-fr]))");

    public static boolean isTwoGradient(String text) {
        // Only the length and two characters are checked, for a form like "#ff0000-0000ff": #
        // first and - at index 7.
        return text != null && text.length() == 14 && text.charAt(0) == '#' && text.charAt(7) == '-';
    }

    public static Color parseFirstGradient(String text) {
        // Takes the first seven characters, "#ff0000" in that example.
        return ColorUtils.decode(text.substring(0, 7));
    }

    public static Color parseSecondGradient(String text) {
        // Puts # back in front of the six characters after the dash.
        return ColorUtils.decode("#" + text.substring(8));
    }

    /**
     * Обрабатывает строку и разбивает на компоненты которые имеют разные цвета.
     * Цвет задаётся тегами вида #RRGGBB или кодами форматирования §0-§f, §r сбрасывает цвет.
     *
     * @param text текст с цветовыми тегами(#FF00FF)
     * @return список компонентов с модифицированными цветами
     */
    public static IComponent process(String text) {
        Matcher matcher = PATTERN.matcher(text);

        List<IComponent> result = new ArrayList<>();
        Color lastColor = null;
        int index = 0;

        // Trace of "§8Example §rText": §8 at 0 leaves no text before it and sets the colour. §r at
        // 10 emits "Example " in that colour, and getColor turns RESET into null. "Text" is then
        // emitted with null. A text ending in a code adds no trailing span.
        while (index < text.length()) {
            // find(index) resets the matcher and searches from index, so every match starts at or
            // after the previous code's end.
            if (matcher.find(index)) {
                String subString = text.substring(index, matcher.start());
                if (!subString.isEmpty()) {
                    ITagSpan tagSpan = TagSpan.of(ComponentText.of(subString));
                    tagSpan.getColor().set(lastColor);
                    result.add(tagSpan);
                }
                String format = matcher.group();
                if (format.startsWith("#")) {
                    String hexColor = matcher.group("rgb");
                    lastColor = ColorUtils.decode("#" + hexColor);
                } else if (format.startsWith("§")) {
                    EnumChatFormatting formatting = Utils.formattingOf(format.charAt(1));
                    if (formatting != null) {
                        // Codes that resolve to no formatting throw below.
                        lastColor = getColor(formatting, lastColor);
                    } else {
                        throw new NullPointerException("Format: " + format);
                    }
                } else throw new IllegalStateException("Format: " + format);
                index = matcher.end();
            } else {
                String subString = text.substring(index);
                ITagSpan tagSpan = TagSpan.of(ComponentText.of(subString));
                tagSpan.getColor().set(lastColor);
                result.add(tagSpan);
                break;
            }
        }

        // Empty input, or input made only of codes such as "§b", yields no spans and is still
        // wrapped in a TagSpan.
        return result.size() == 1 ? result.get(0) : TagSpan.of(result);
    }

    public static Color getColor(EnumChatFormatting chatFormatting, Color defaultColor) {
        // RESET and null give null; colour codes give their RGB colour; other formatting, such as
        // bold, keeps the previous colour.
        if (chatFormatting != null && chatFormatting != EnumChatFormatting.RESET) {
            if (chatFormatting.func_96302_c()) {
                return ColorUtils.getWithRGB(Colors.of(chatFormatting).toInt());
            }
            return defaultColor;
        }
        return null;
    }

    @SuppressWarnings({"RedundantThrows"})
    private TagColorUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
