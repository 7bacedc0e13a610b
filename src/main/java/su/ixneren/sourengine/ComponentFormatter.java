/*
 * Turns chat components into strings: IComponent trees are flattened to their plain text, and
 * Minecraft ChatComponentStyle trees are rendered piece by piece. Each text piece has its colour,
 * click event and SHOW_TEXT hover event folded into the output through format templates.
 * formatComponent and applyStyle call each other, so hover text is rendered by the same rules as
 * the main text. The templates and a few fixed messages come from a small table of encoded
 * strings. The static initializer fills that table, and decodeString decodes entries lazily into a
 * cache shared by every caller.
 */
package su.ixneren.sourengine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentStyle;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;

import su.ixneren.sourengine.core.api.components.IComponent;

public final class ComponentFormatter {

    public static int flag;

    /**
     * Concatenates the toString() of each element in list order with no separator. An empty list
     * gives an empty string, and a null element fails with a NullPointerException when its
     * toString() is called.
     */
    public static String joinComponents(List<? extends IComponent> components) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<? extends IComponent> iterator = components.iterator(); iterator.hasNext(); )
            builder.append((iterator.next()).toString());
        return builder.toString();
    }

    /**
     * Walks the tree depth first. A PlainTextComponent is a leaf and returns its text field as is.
     * Any other component returns the concatenation of the elements of its toNative() iterable,
     * each rendered by this same method. A non-plain component whose iterable is empty yields an
     * empty string. Example: a component holding leaves "a" and "b" yields "ab".
     */
    public static String componentToString(IComponent component) {
        if (component instanceof PlainTextComponent) return ((PlainTextComponent) component).text;
        StringBuilder builder = new StringBuilder();
        for (Iterator<?> iterator = component.toNative().iterator(); iterator.hasNext(); ) {
            // Each element is cast to IComponent, so the iterable from toNative() must hold only
            // IComponent instances, or a ClassCastException stops the walk partway.
            IComponent comp = (IComponent) iterator.next();
            builder.append(componentToString(comp));
        }
        return builder.toString();
    }

    /**
     * Returns a new mutable ArrayList holding just the given component, so callers may add more to
     * it. A null argument is stored as a null element, not rejected.
     */
    public static List<IComponent> wrapInList(IComponent component) {
        List<IComponent> list = new ArrayList<IComponent>();
        list.add(component);
        return list;
    }

    /**
     * A fresh empty ArrayList on every call, so lists handed to different callers never share
     * state.
     */
    public static List<IComponent> newComponentList() {
        return new ArrayList<IComponent>();
    }

    /**
     * Decorates one text piece with its style in a fixed order: colour code first, then the click
     * template around that, then the hover template around the result, so the hover layer ends up
     * outermost. Reordering the three blocks changes how the layers nest in the output. A null
     * style returns the content untouched.
     */
    private static String applyStyle(ChatStyle style, String content) {
        // Only the low 32 bits of this value reach decodeString, through the int casts at each
        // call.
        long key = 56755148241865L;
        if (style == null) return content;
        // isColor() filters out formatting values that are not colours, so only a real colour code
        // is put in front of the text. A null colour or a non-colour formatting value leaves
        // content unchanged at this step.
        if (style.getColor() != null && style.getColor().isColor()) {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(style.getColor().getFormattingCode());
            builder.append(content);
            content = builder.toString();
        }
        if (style.getChatClickEvent() != null) {
            ClickEvent clickEvent = style.getChatClickEvent();
            // The decoded template gets three arguments in order: the action's canonical name, the
            // event's value, and the content built so far, which already carries any colour
            // prefix.
            String template = decodeString(-1450420620 - -(char) -28762, 1450420620 - 15953, (int) key);
            Object[] params = new Object[3];
            params[0] = clickEvent.getAction().getCanonicalName();
            params[1] = clickEvent.getValue();
            params[2] = content;
            content = String.format(template, params);
        }
        if (style.getChatHoverEvent() != null) {
            HoverEvent hoverEvent = style.getChatHoverEvent();
            HoverEvent.Action hoverType = hoverEvent.getAction();
            // Only SHOW_TEXT has a case. Any other hover action falls out of the switch and leaves
            // content as it was after the click step.
            switch (hoverType) {
                case SHOW_TEXT:
                    String template = decodeString(-1450420620 - -(char) -28761, -1450420620 - -29971, (int) key);
                    Object[] args = new Object[2];
                    // The hover value is rendered through formatComponent, so a styled hover text
                    // is itself decorated by applyStyle. The recursion goes as deep as hover
                    // values are nested inside one another.
                    args[0] = formatComponent(hoverEvent.getValue());
                    args[1] = content;
                    content = String.format(template, args);
            }
        }
        return content;
    }

    /**
     * Renders any object. Null gives a fixed decoded string, and an object that is not a
     * ChatComponentStyle gives its own toString(). A ChatComponentStyle is rendered by visiting
     * every component its iterator yields and appending each one's output in order. Text
     * components go through applyStyle with their own style. Anything else is written through a
     * template filled from its simple class name and the object itself.
     */
    public static String formatComponent(Object maybeComponent) {
        long key = 126774982243349L;
        // The null check comes first so the instanceof test and the toString() call below never
        // see null.
        if (maybeComponent == null) return decodeString(-432531000 - 28675, -432531000 - 22928, (int) key);
        // A plain String or any other non-chat object is returned with no styling applied.
        if (!(maybeComponent instanceof ChatComponentStyle)) return maybeComponent.toString();
        ChatComponentStyle styleComponent = (ChatComponentStyle) maybeComponent;
        StringBuilder builder = new StringBuilder();
        // Elements are handled one at a time, and their outputs are appended in iteration order
        // with no separator between them.
        for (Iterator<?> iterator = styleComponent.iterator(); iterator.hasNext(); ) {
            Object child = iterator.next();
            if (child instanceof ChatComponentText) {
                ChatComponentText textComponent = (ChatComponentText) child;
                String text = textComponent.getUnformattedText();
                // A text piece whose unformatted text is null or empty is skipped whole, so its
                // style adds nothing either: an empty piece with a click or hover event leaves no
                // trace in the output.
                if (text != null && !text.isEmpty()) {
                    String decorated = applyStyle(textComponent.getChatStyle(), text);
                    builder.append(decorated);
                }
            } else {
                // A non-text element is not broken into its parts here. The template receives the
                // element's simple class name and the element itself as its two arguments.
                String template = decodeString(-432531000 - 28676, -432531000 + -(char) -26711, (int) key);
                Object[] args = new Object[2];
                args[0] = child.getClass().getSimpleName();
                args[1] = (child);
                builder.append(String.format(template, args));
            }
        }
        return builder.toString();
    }

    public static IComponent toComponent(Object candidate) {
        // The candidate is first rendered to a String, and that String, not the original object,
        // is passed to IComponent.fromObject. Any styling on the input therefore survives only as
        // the text formatComponent produced.
        Object serialized = formatComponent(candidate);
        return IComponent.fromObject(serialized);
    }

    /**
     * The constructor exists only to throw, so even reflective instantiation fails with an
     * UnsupportedOperationException carrying a decoded message.
     */
    private ComponentFormatter() {
        long key = 90325867894024L;
        throw new UnsupportedOperationException(decodeString(1589354820 - (char) -10138, 1589354820 - (char) -21667, (int) key));
    }

    /**
     * Encoded entries, in the order the static initializer produced them. An index into this array
     * is the same index into decodedStrings.
     */
    private static final String[] encodedStrings;
    /**
     * Cache for decodeString, with the same length as the encoded table. Each slot stays null
     * until its entry is first requested, then holds the interned result.
     */
    private static final String[] decodedStrings;

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int first, int second, int key) {
        // The index is the low 16 bits of first XOR key XOR a fixed mask. It must land inside the
        // five-slot tables, or an ArrayIndexOutOfBoundsException follows, so each caller's first
        // value has to map onto a real slot.
        int index = (first ^ key ^ 0xffffddd2) & 0xffff;
        // The first call for a slot decides its text. Later calls return the cached value no
        // matter which second or key they pass.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the entry's first char selects a seed from the 256-way table below,
            // with the default covering 255. The first char is also XORed in the loop further
            // down, so it serves as both selector and data.
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 65;
                    break;
                case 1:
                    seed = 156;
                    break;
                case 2:
                    seed = 194;
                    break;
                case 3:
                    seed = 106;
                    break;
                case 4:
                    seed = 5;
                    break;
                case 5:
                    seed = 147;
                    break;
                case 6:
                    seed = 197;
                    break;
                case 7:
                    seed = 34;
                    break;
                case 8:
                    seed = 208;
                    break;
                case 9:
                    seed = 44;
                    break;
                case 10:
                    seed = 224;
                    break;
                case 11:
                    seed = 1;
                    break;
                case 12:
                    seed = 81;
                    break;
                case 13:
                    seed = 90;
                    break;
                case 14:
                    seed = 182;
                    break;
                case 15:
                    seed = 158;
                    break;
                case 16:
                    seed = 146;
                    break;
                case 17:
                    seed = 58;
                    break;
                case 18:
                    seed = 193;
                    break;
                case 19:
                    seed = 4;
                    break;
                case 20:
                    seed = 220;
                    break;
                case 21:
                    seed = 216;
                    break;
                case 22:
                    seed = 54;
                    break;
                case 23:
                    seed = 12;
                    break;
                case 24:
                    seed = 102;
                    break;
                case 25:
                    seed = 55;
                    break;
                case 26:
                    seed = 59;
                    break;
                case 27:
                    seed = 234;
                    break;
                case 28:
                    seed = 84;
                    break;
                case 29:
                    seed = 136;
                    break;
                case 30:
                    seed = 167;
                    break;
                case 31:
                    seed = 92;
                    break;
                case 32:
                    seed = 199;
                    break;
                case 33:
                    seed = 9;
                    break;
                case 34:
                    seed = 29;
                    break;
                case 35:
                    seed = 133;
                    break;
                case 36:
                    seed = 205;
                    break;
                case 37:
                    seed = 254;
                    break;
                case 38:
                    seed = 74;
                    break;
                case 39:
                    seed = 249;
                    break;
                case 40:
                    seed = 248;
                    break;
                case 41:
                    seed = 219;
                    break;
                case 42:
                    seed = 138;
                    break;
                case 43:
                    seed = 251;
                    break;
                case 44:
                    seed = 200;
                    break;
                case 45:
                    seed = 168;
                    break;
                case 46:
                    seed = 223;
                    break;
                case 47:
                    seed = 18;
                    break;
                case 48:
                    seed = 232;
                    break;
                case 49:
                    seed = 142;
                    break;
                case 50:
                    seed = 160;
                    break;
                case 51:
                    seed = 177;
                    break;
                case 52:
                    seed = 122;
                    break;
                case 53:
                    seed = 103;
                    break;
                case 54:
                    seed = 110;
                    break;
                case 55:
                    seed = 247;
                    break;
                case 56:
                    seed = 23;
                    break;
                case 57:
                    seed = 235;
                    break;
                case 58:
                    seed = 89;
                    break;
                case 59:
                    seed = 14;
                    break;
                case 60:
                    seed = 118;
                    break;
                case 61:
                    seed = 175;
                    break;
                case 62:
                    seed = 213;
                    break;
                case 63:
                    seed = 53;
                    break;
                case 64:
                    seed = 181;
                    break;
                case 65:
                    seed = 32;
                    break;
                case 66:
                    seed = 25;
                    break;
                case 67:
                    seed = 3;
                    break;
                case 68:
                    seed = 69;
                    break;
                case 69:
                    seed = 36;
                    break;
                case 70:
                    seed = 0;
                    break;
                case 71:
                    seed = 77;
                    break;
                case 72:
                    seed = 104;
                    break;
                case 73:
                    seed = 113;
                    break;
                case 74:
                    seed = 88;
                    break;
                case 75:
                    seed = 22;
                    break;
                case 76:
                    seed = 240;
                    break;
                case 77:
                    seed = 120;
                    break;
                case 78:
                    seed = 8;
                    break;
                case 79:
                    seed = 233;
                    break;
                case 80:
                    seed = 159;
                    break;
                case 81:
                    seed = 98;
                    break;
                case 82:
                    seed = 154;
                    break;
                case 83:
                    seed = 35;
                    break;
                case 84:
                    seed = 245;
                    break;
                case 85:
                    seed = 238;
                    break;
                case 86:
                    seed = 210;
                    break;
                case 87:
                    seed = 128;
                    break;
                case 88:
                    seed = 214;
                    break;
                case 89:
                    seed = 111;
                    break;
                case 90:
                    seed = 217;
                    break;
                case 91:
                    seed = 24;
                    break;
                case 92:
                    seed = 83;
                    break;
                case 93:
                    seed = 145;
                    break;
                case 94:
                    seed = 76;
                    break;
                case 95:
                    seed = 188;
                    break;
                case 96:
                    seed = 150;
                    break;
                case 97:
                    seed = 171;
                    break;
                case 98:
                    seed = 39;
                    break;
                case 99:
                    seed = 206;
                    break;
                case 100:
                    seed = 246;
                    break;
                case 101:
                    seed = 134;
                    break;
                case 102:
                    seed = 82;
                    break;
                case 103:
                    seed = 57;
                    break;
                case 104:
                    seed = 243;
                    break;
                case 105:
                    seed = 47;
                    break;
                case 106:
                    seed = 152;
                    break;
                case 107:
                    seed = 26;
                    break;
                case 108:
                    seed = 41;
                    break;
                case 109:
                    seed = 10;
                    break;
                case 110:
                    seed = 237;
                    break;
                case 111:
                    seed = 250;
                    break;
                case 112:
                    seed = 56;
                    break;
                case 113:
                    seed = 123;
                    break;
                case 114:
                    seed = 253;
                    break;
                case 115:
                    seed = 255;
                    break;
                case 116:
                    seed = 45;
                    break;
                case 117:
                    seed = 137;
                    break;
                case 118:
                    seed = 195;
                    break;
                case 119:
                    seed = 218;
                    break;
                case 120:
                    seed = 178;
                    break;
                case 121:
                    seed = 215;
                    break;
                case 122:
                    seed = 161;
                    break;
                case 123:
                    seed = 173;
                    break;
                case 124:
                    seed = 96;
                    break;
                case 125:
                    seed = 64;
                    break;
                case 126:
                    seed = 198;
                    break;
                case 127:
                    seed = 93;
                    break;
                case 128:
                    seed = 189;
                    break;
                case 129:
                    seed = 174;
                    break;
                case 130:
                    seed = 117;
                    break;
                case 131:
                    seed = 185;
                    break;
                case 132:
                    seed = 231;
                    break;
                case 133:
                    seed = 63;
                    break;
                case 134:
                    seed = 15;
                    break;
                case 135:
                    seed = 239;
                    break;
                case 136:
                    seed = 75;
                    break;
                case 137:
                    seed = 42;
                    break;
                case 138:
                    seed = 46;
                    break;
                case 139:
                    seed = 172;
                    break;
                case 140:
                    seed = 164;
                    break;
                case 141:
                    seed = 153;
                    break;
                case 142:
                    seed = 68;
                    break;
                case 143:
                    seed = 38;
                    break;
                case 144:
                    seed = 112;
                    break;
                case 145:
                    seed = 244;
                    break;
                case 146:
                    seed = 227;
                    break;
                case 147:
                    seed = 163;
                    break;
                case 148:
                    seed = 60;
                    break;
                case 149:
                    seed = 129;
                    break;
                case 150:
                    seed = 101;
                    break;
                case 151:
                    seed = 40;
                    break;
                case 152:
                    seed = 30;
                    break;
                case 153:
                    seed = 105;
                    break;
                case 154:
                    seed = 80;
                    break;
                case 155:
                    seed = 148;
                    break;
                case 156:
                    seed = 135;
                    break;
                case 157:
                    seed = 91;
                    break;
                case 158:
                    seed = 241;
                    break;
                case 159:
                    seed = 116;
                    break;
                case 160:
                    seed = 202;
                    break;
                case 161:
                    seed = 115;
                    break;
                case 162:
                    seed = 28;
                    break;
                case 163:
                    seed = 155;
                    break;
                case 164:
                    seed = 87;
                    break;
                case 165:
                    seed = 100;
                    break;
                case 166:
                    seed = 99;
                    break;
                case 167:
                    seed = 72;
                    break;
                case 168:
                    seed = 242;
                    break;
                case 169:
                    seed = 139;
                    break;
                case 170:
                    seed = 124;
                    break;
                case 171:
                    seed = 187;
                    break;
                case 172:
                    seed = 107;
                    break;
                case 173:
                    seed = 43;
                    break;
                case 174:
                    seed = 19;
                    break;
                case 175:
                    seed = 51;
                    break;
                case 176:
                    seed = 78;
                    break;
                case 177:
                    seed = 186;
                    break;
                case 178:
                    seed = 222;
                    break;
                case 179:
                    seed = 126;
                    break;
                case 180:
                    seed = 203;
                    break;
                case 181:
                    seed = 71;
                    break;
                case 182:
                    seed = 228;
                    break;
                case 183:
                    seed = 37;
                    break;
                case 184:
                    seed = 20;
                    break;
                case 185:
                    seed = 166;
                    break;
                case 186:
                    seed = 201;
                    break;
                case 187:
                    seed = 180;
                    break;
                case 188:
                    seed = 184;
                    break;
                case 189:
                    seed = 95;
                    break;
                case 190:
                    seed = 108;
                    break;
                case 191:
                    seed = 66;
                    break;
                case 192:
                    seed = 70;
                    break;
                case 193:
                    seed = 94;
                    break;
                case 194:
                    seed = 192;
                    break;
                case 195:
                    seed = 170;
                    break;
                case 196:
                    seed = 211;
                    break;
                case 197:
                    seed = 50;
                    break;
                case 198:
                    seed = 119;
                    break;
                case 199:
                    seed = 7;
                    break;
                case 200:
                    seed = 252;
                    break;
                case 201:
                    seed = 143;
                    break;
                case 202:
                    seed = 62;
                    break;
                case 203:
                    seed = 230;
                    break;
                case 204:
                    seed = 179;
                    break;
                case 205:
                    seed = 11;
                    break;
                case 206:
                    seed = 207;
                    break;
                case 207:
                    seed = 21;
                    break;
                case 208:
                    seed = 131;
                    break;
                case 209:
                    seed = 2;
                    break;
                case 210:
                    seed = 165;
                    break;
                case 211:
                    seed = 183;
                    break;
                case 212:
                    seed = 13;
                    break;
                case 213:
                    seed = 61;
                    break;
                case 214:
                    seed = 79;
                    break;
                case 215:
                    seed = 132;
                    break;
                case 216:
                    seed = 190;
                    break;
                case 217:
                    seed = 86;
                    break;
                case 218:
                    seed = 196;
                    break;
                case 219:
                    seed = 97;
                    break;
                case 220:
                    seed = 33;
                    break;
                case 221:
                    seed = 226;
                    break;
                case 222:
                    seed = 49;
                    break;
                case 223:
                    seed = 16;
                    break;
                case 224:
                    seed = 127;
                    break;
                case 225:
                    seed = 52;
                    break;
                case 226:
                    seed = 125;
                    break;
                case 227:
                    seed = 212;
                    break;
                case 228:
                    seed = 149;
                    break;
                case 229:
                    seed = 144;
                    break;
                case 230:
                    seed = 114;
                    break;
                case 231:
                    seed = 176;
                    break;
                case 232:
                    seed = 109;
                    break;
                case 233:
                    seed = 31;
                    break;
                case 234:
                    seed = 169;
                    break;
                case 235:
                    seed = 67;
                    break;
                case 236:
                    seed = 141;
                    break;
                case 237:
                    seed = 6;
                    break;
                case 238:
                    seed = 204;
                    break;
                case 239:
                    seed = 48;
                    break;
                case 240:
                    seed = 209;
                    break;
                case 241:
                    seed = 157;
                    break;
                case 242:
                    seed = 151;
                    break;
                case 243:
                    seed = 121;
                    break;
                case 244:
                    seed = 236;
                    break;
                case 245:
                    seed = 162;
                    break;
                case 246:
                    seed = 191;
                    break;
                case 247:
                    seed = 130;
                    break;
                case 248:
                    seed = 229;
                    break;
                case 249:
                    seed = 225;
                    break;
                case 250:
                    seed = 140;
                    break;
                case 251:
                    seed = 17;
                    break;
                case 252:
                    seed = 73;
                    break;
                case 253:
                    seed = 27;
                    break;
                case 254:
                    seed = 85;
                    break;
                default:
                    seed = 221;
                    break;
            }

            // Both running keys start from second XOR key. The even key comes from bits 0–7 and
            // the odd key from bits 8–15, each minus the seed and wrapped back into 0..255.
            // Example: a low byte of 10 with seed 65 gives 10 - 65 = -55, and adding 256 gives
            // 201.
            int mixed = second ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Masking with 0xffff before the unsigned shift by 8 keeps only bits 8–15, so the
            // value before the subtraction also lies in 0..255, and one wrap is enough.
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate keys. After a char is XORed, its key is rotated
            // right by 3 within 8 bits and XORed with the char just decoded. Every output char
            // therefore depends on all earlier chars of the same parity. Example: key 201 rotates
            // to 57, and decoding a char of value 65 gives a next key of 57 ^ 65 = 120.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interning makes equal decoded texts share one String instance.
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    // Splits the two length-prefixed data blocks into chunks and XORs each chunk with a 7-byte key.
    static {
        // Five slots must cover every chunk of both data blocks; a sixth chunk would overflow this
        // array.
        String[] strings = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk of the first block has a fixed length of 30. Each later chunk's length
        // is the char stored just before that chunk.
        char chunkLength = 30;
        int position = -1;
        outer:
        while (true) {
            // Steps to the first char of the next chunk: from -1 to 0 at the start, or past the
            // length char read at the end of the previous chunk.
            position++;
            String chunk = data.substring(position, position + chunkLength);
            // A mode of -1 marks chunks of the first block. Chunks of the second block are cut
            // inside the inner loop with mode 0.
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int j = 0;
                // The do-while XORs chars[0] before checking the length, so each chunk must hold
                // at least one char.
                do {
                    int mask;
                    // Masks repeat every 7 chars, with index j using slot j % 7. Example: j = 9
                    // gives 9 % 7 = 2, the same mask as j = 2, namely 93.
                    switch (j % 7) {
                        case 0:
                            mask = 19;
                            break;
                        case 1:
                            mask = 45;
                            break;
                        case 2:
                            mask = 93;
                            break;
                        case 3:
                            mask = 89;
                            break;
                        case 4:
                            mask = 61;
                            break;
                        case 5:
                            mask = 102;
                            break;
                        default:
                            mask = 29;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ mask);
                    j++;
                } while (j < chars.length);
                strings[count++] = new String(chars).intern();
                // Moves past the chunk. If data remains, the char found there is the next chunk's
                // length.
                position += chunkLength;
                if (position < dataLength) {
                    chunkLength = data.charAt(position);
                    // In the first block, control returns to the outer loop, which skips the
                    // length char and cuts the next chunk. In the second block, the same two steps
                    // run at the bottom of the inner loop.
                    if (mode != 0) {
                        continue outer;
                    }
                } else if (mode == 0) {
                    // Reaching the end of the second block ends decoding.
                    break outer;
                } else {
                    // End of the first block: switch to the second block, whose first chunk has a
                    // fixed length of 23. Position resets to -1 so the increment below lands on 0.
                    data = "";
                    dataLength = data.length();
                    chunkLength = 23;
                    position = -1;
                }
                position++;
                chunk = data.substring(position, position + chunkLength);
                // From here on mode stays 0, so every later chunk is taken through this inner
                // path, and the end of the data stops the loop.
                mode = 0;
            }
        }

        // The order in which chunks were stored, counted by count, fixes the indices decodeString
        // later computes. The cache starts with every slot null.
        encodedStrings = strings;
        decodedStrings = new String[5];
    }
}
