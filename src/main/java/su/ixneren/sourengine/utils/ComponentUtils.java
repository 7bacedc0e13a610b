/*
 * Turns chat components into this engine's markup text and then into components, and flattens
 * components back to plain text. convertToString walks each part of a styled chat component and
 * escapes its text. It wraps each part in a colour code, a click tag and a hover tag taken from
 * that part's style. convert passes the result to TagParser. Hover text goes through the same
 * conversion recursively.
 */
package su.ixneren.sourengine.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentStyle;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;

import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.tags.TagClick;

@SuppressWarnings("unused")
public final class ComponentUtils {

    /**
     * Joins each component's toString in order; an empty list gives "".
     */
    public static String toString(List<? extends IComponent> list) {
        StringBuilder result = new StringBuilder();
        for (IComponent component : list) {
            result.append(component.toString());
        }
        return result.toString();
    }

    /**
     * ComponentText leaves give their text, and other components join their children's text
     * recursively. A component that is not text and has no children gives "".
     */
    public static String toText(IComponent component) {
        if (component instanceof ComponentText) {
            return ((ComponentText) component).text;
        }

        StringBuilder result = new StringBuilder();
        for (IComponent sub : component.getComponentsToRender()) {
            result.append(toText(sub));
        }
        return result.toString();
    }

    /**
     * Both builders return a new mutable ArrayList, so callers can add to the result.
     */
    public static List<IComponent> singletonList(IComponent component) {
        List<IComponent> list = new ArrayList<>();
        list.add(component);
        return list;
    }

    public static List<IComponent> emptyList() {
        return new ArrayList<>();
    }

    /**
     * Chat text and click values are written as XML text, so markup in them stays text.
     */
    private static String escape(String text) {
        // & is replaced first; if it came later, the & in "&lt;" would be escaped again into
        // "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Wraps the escaped text outward: the color code first, then the click tag, then the hover
     * tag. The hover tag therefore ends up outermost.
     */
    private static String convertToString(ChatStyle style, String text) {
        text = escape(text);
        if (style != null) {
            if (style.func_150215_a() != null && style.func_150215_a().func_96302_c()) {
                text = "§" + style.func_150215_a().func_96298_a() + text;
            }
            if (style.func_150235_h() != null) {
                ClickEvent event = style.func_150235_h();
                // The click value is escaped on its own as an attribute value. The action maps to
                // its attribute name through TagClick.Type.of, so "Hi" becomes <click
                // name="value">Hi</click>.
                text = String.format("<click %s=\"%s\">%s</click>", TagClick.Type.of(event.func_150669_a()).domName, escape(event.func_150668_b()), text);
            }
            if (style.func_150210_i() != null) {
                HoverEvent event = style.func_150210_i();
                // Only SHOW_TEXT hovers make a tag, and other hover actions leave the text
                // unwrapped. The hover text is converted and escaped by convertToString(Object),
                // then placed in an arg element in front of the content.
                switch (event.func_150701_a()) {
                    case SHOW_TEXT: {
                        text = String.format("<hover><arg>%s</arg>%s</hover>", convertToString(event.func_150702_b()), text);
                        break;
                    }
                }
            }
        }
        return text;
    }

    public static String convertToString(Object object) {
        // Null gives the literal text "null", not an empty string.
        if (object == null) return "null";
        if (object instanceof ChatComponentStyle) {
            ChatComponentStyle component = ((ChatComponentStyle) object);
            StringBuilder content = new StringBuilder();
            // Each element yielded by iterating the component is converted on its own and appended
            // in order.
            for (Object obj : component) {
                if (obj instanceof ChatComponentText) {
                    ChatComponentText componentText = ((ChatComponentText) obj);
                    String text = componentText.func_150261_e();
                    // Null or empty text parts are skipped, so their style adds no tags.
                    if (text != null && !text.isEmpty()) {
                        content.append(convertToString(componentText.func_150256_b(), text));
                    }
                } else content.append(escape(String.format("[unknown sub : %s : %s]", obj.getClass().getName(), obj)));
            }
            return content.toString();
        }
        // Objects that are not chat components use toString without escaping, so any markup in
        // them reaches TagParser unchanged.
        return object.toString();
    }

    public static IComponent convert(Object object) {
        return TagParser.parse(convertToString(object));
    }

    @SuppressWarnings({"RedundantThrows", "unused"})
    private ComponentUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
