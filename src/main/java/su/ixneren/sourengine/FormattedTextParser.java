/*
 * Splits text into styled spans at each match of a pattern and tracks a Color that the matched
 * tokens set, replace or adjust along the way; it also tests and splits a fixed-layout two-color
 * string. Nearly every call runs through invoke on a Method that MemberResolver finds from a
 * numeric key and the calling method's seed, and any failure is rethrown unchanged through
 * sneakyThrow. String values come from a five-entry table: the static initializer unpacks it into
 * encodedTable, and lookupString decodes one entry the first time it is asked for and caches it.
 * The static initializer must finish before any lookup, because lookupString reads both arrays.
 */
package su.ixneren.sourengine;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.EnumChatFormatting;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagSpan;

/**
 * All members are static and the constructor always throws, so the class is used only through its
 * static methods.
 */
public final class FormattedTextParser {
    /**
     * Public and final, and assigned exactly once in the static initializer from the result of a
     * resolved static call.
     */
    public static final Pattern FORMAT_PATTERN;

    /**
     * Holds the unpacked entries in chunk order; lookupString reads them by index and never writes
     * to them.
     */
    private static final String[] encodedTable;
    /**
     * Parallel to encodedTable: slot k stays null until lookupString decodes entry k, and from
     * then on holds the interned result.
     */
    private static final String[] decodedCache;

    // Unpacks the encoded string table, then builds the pattern
    static {
        // A failure here escapes through sneakyThrow. From a static initializer it surfaces as
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        try {
            // Serves as the long key passed to MemberResolver and, cut to its low 32 bits by the
            // int cast, as the seed passed to lookupString.
            long seed = 60047823848125L;
            // Five slots, the same as decodedCache; a sixth chunk across both blocks would
            // overflow this array.
            String[] strings = new String[5];
            int count = 0;
            // First block of packed data; packedLength bounds the chunk walk over it.
            String packed = "";
            int packedLength = ""
                    .length();
            // '\b' has code 8, so the first chunk of a block is 8 chars long. Every later chunk
            // length is read from the char stored just before that chunk.
            char chunkLength = '\b';
            // Starts at -1 because the loop increments before reading. The same increment later
            // steps over each stored length char.
            int offset = -1;
            // Set once the second block is loaded, so the loop stops after that block instead of
            // loading it again.
            boolean lastBlock = false;
            // The loop runs once per chunk, and the only way out is the break after the second
            // block.
            while (true) {
                offset++;
                // Copies the chunk into a new array so the key can be applied in place.
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                // Position inside the current chunk; it restarts at 0 for each chunk, so the key
                // cycle also restarts per chunk.
                int index = 0;
                do {
                    int key;
                    // The position modulo 7 picks the key, so keys repeat every seven chars.
                    // Example: index 8 gives 8 % 7 = 1 and XOR with 118, while index 6 falls to
                    // default and uses 73.
                    switch (index % 7) {
                        case 0:
                            key = 5;
                            break;
                        case 1:
                            key = 118;
                            break;
                        case 2:
                            key = 39;
                            break;
                        case 3:
                            key = 81;
                            break;
                        case 4:
                            key = 73;
                            break;
                        case 5:
                            key = 62;
                            break;
                        default:
                            key = 73;
                            break;
                    }
                    // XOR undoes itself, so applying the same key cycle twice returns the starting
                    // chars.
                    chars[index] = (char) (chars[index] ^ key);
                    index++;
                } while (index < chars.length);
                // Interning returns the canonical String instance, so equal entries share one
                // object.
                strings[count++] = new String(chars).intern();
                // Moves past the chunk. If data remains, the char at that spot is the next chunk
                // length, and the increment at the top of the loop skips it. Example: an 8-char
                // chunk at 0..7 puts the length char at 8, and the next chunk starts at 9.
                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue;
                }
                // Reached when the current block is used up; stop if it was the second block.
                if (lastBlock) {
                    break;
                }
                // Loads the second block and restarts the walk at its beginning.
                packed = "";
                packedLength = ""
                        .length();
                // '2' has code 50, the length of the first chunk in the second block.
                chunkLength = '2';
                offset = -1;
                lastBlock = true;
            }
            // Assigned only after the loop, so a failed unpack leaves the class unusable instead
            // of half filled.
            encodedTable = strings;
            // Same size as the table; lookupString fills it one slot at a time.
            decodedCache = new String[5];
            // Must follow both array assignments, because lookupString reads them. The decoded
            // string is the only argument of a resolved static call, and its result is cast to
            // Pattern.
            FORMAT_PATTERN = (Pattern) invoke(
                    MemberResolver.args(lookupString(113899830 + 11082, 113899830 + 11677, (int) seed)),
                    MemberResolver.method(-4329837378265447967L, seed), null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when str is non-null, the first resolved call yields 14, the char at 0 is
     * '#' and the char at 7 is '-'. Any other input gives false, unless a resolved call throws.
     */
    public static boolean isColorPair(String str) {
        try {
            long seed = 80538587196796L;
            // Null returns early, before any reflective call: Method.invoke with a null target on
            // an instance method throws NullPointerException.
            if (str == null) {
                return false;
            }
            // Each call passes str as the target, with its arguments packed by MemberResolver.
            int length = (Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(7808944457419398380L, seed), str);
            // Tested before the char reads at 0 and 7 below.
            if (length != 14) {
                return false;
            }
            // Boxed results are unboxed by the cast, so a result of another type would throw
            // ClassCastException.
            char first = (Character) invoke(MemberResolver.args(0), MemberResolver.method(7906800014717529225L, seed), str);
            if (first != '#') {
                return false;
            }
            // Position 7 lines up with the 0 and 7 arguments in parseFirstColor and the start
            // index 8 in parseSecondColor.
            char separator = (Character) invoke(MemberResolver.args(7), MemberResolver.method(7906800014717529225L, seed), str);
            return separator == '-';
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes 0 and 7 to a resolved call on str, then hands the part it returns to a resolved
     * static call that yields the Color. No layout check is made here; isColorPair tests the
     * layout these indexes assume.
     */
    public static Color parseFirstColor(String str) {
        try {
            long seed = 97379562933326L;
            // An exception from this call, such as one on a null or too short str, propagates
            // unchanged through invoke and sneakyThrow.
            Object part = invoke(MemberResolver.args(0, 7), MemberResolver.method(-3702797976458759616L, seed), str);
            // A null target marks a static call.
            return (Color) invoke(MemberResolver.args(part), MemberResolver.method(-3695034038171240768L, seed), null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds text from an appended empty string and the part of str from index 8 on, closes it
     * with a no-argument call on the builder, and turns the result into a Color through a resolved
     * static call.
     */
    public static Color parseSecondColor(String str) {
        try {
            long seed = 33454943096517L;
            StringBuilder sb = new StringBuilder();
            // Each step uses the result of the previous call as its target, so the calls chain on
            // whatever object each one returns.
            Object prefixed = invoke(MemberResolver.args(""), MemberResolver.method(-3511926849487265990L, seed), sb);
            // Index 8 is one past the '-' at 7 that isColorPair requires.
            Object part = invoke(MemberResolver.args(8), MemberResolver.method(-3458869585626624025L, seed), str);
            Object combined = invoke(MemberResolver.args(part), MemberResolver.method(-3511926849487265990L, seed), prefixed);
            // The no-argument call turns the chained builder result into the object passed to the
            // converter.
            Object colorText = invoke(MemberResolver.noArgs(), MemberResolver.method(-3475496608251370869L, seed), combined);
            // Resolved with a different key from the converter in parseFirstColor, so the two
            // halves may go through different methods.
            return (Color) invoke(MemberResolver.args(colorText), MemberResolver.method(-3588281609655323573L, seed), null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks str from position i. At each step it either closes with one last span or emits the
     * plain text before the next match and then handles the matched token. The current color
     * carries over between tokens and starts as null. Returns the only span if exactly one was
     * collected, and otherwise a span built from core and the whole list.
     */
    public static IComponent parse(Core core, String str) {
        try {
            long seed = 9751218483646L;
            IComponent iComponent;
            // The pattern comes from a static field resolved by key and read with a null target.
            Object pattern = MemberResolver.field(-1140292568713847735L, seed).get(null);
            // One matcher serves the whole walk and is searched again from each new i.
            Matcher matcher = (Matcher) invoke(MemberResolver.args(str), MemberResolver.method(-1099250822394942261L, seed), pattern);
            // Receives spans in text order; parse only adds to it.
            ArrayList arrayList = new ArrayList();
            // Null until the first color token, so any text before that token is styled with null.
            Color color = null;
            // Current scan position in str.
            int i = 0;
            // The bound is fetched again on every pass. If it yields 0, the body never runs, and
            // the list stays empty.
            while (i < (Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(-1108817353040887762L, seed), str)) {
                // Searches from i, so text before i is never scanned again.
                boolean found = (Boolean) invoke(MemberResolver.args(i), MemberResolver.method(-1023740777765137212L, seed), matcher);
                if (!found) {
                    // The rest of the text becomes the last span
                    String rest = (String) invoke(MemberResolver.args(i), MemberResolver.method(-1115565858437680996L, seed), str);
                    Object content = invoke(MemberResolver.args(rest), MemberResolver.method(-1071814852335958756L, seed), null);
                    // A resolved static factory builds the span from core and the wrapped text.
                    ITagSpan span = (ITagSpan) invoke(MemberResolver.args(core, content), MemberResolver.method(-1074191769655636190L, seed), null);
                    Object style = invoke(MemberResolver.noArgs(), MemberResolver.method(-1108372089700198190L, seed), span);
                    // The current color, possibly null, is applied to the span's style before the
                    // span is added.
                    invoke(MemberResolver.args(color), MemberResolver.method(-1087462265921942545L, seed), style);
                    invoke(MemberResolver.args(span), MemberResolver.method(-1025633612356057855L, seed), arrayList);
                    // Nothing is left to match, so the walk ends here rather than at the loop
                    // test.
                    break;
                }
                // Start of the match; the text from i up to this point carries no token.
                int start = (Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(-1066930105049509452L, seed), matcher);
                // Stretch between the previous position and the match, which is empty when the
                // match begins right at i.
                String substring = (String) invoke(MemberResolver.args(i, start), MemberResolver.method(-1050090138080915536L, seed), str);
                // A span is made only when the check on the stretch returns false.
                if (!(Boolean) invoke(MemberResolver.noArgs(), MemberResolver.method(-1140045535495242830L, seed), substring)) {
                    // Same sequence as the trailing case: wrap, build with core, style with the
                    // current color, then add.
                    Object content = invoke(MemberResolver.args(substring), MemberResolver.method(-1071814852335958756L, seed), null);
                    ITagSpan span = (ITagSpan) invoke(MemberResolver.args(core, content), MemberResolver.method(-1074191769655636190L, seed), null);
                    Object style = invoke(MemberResolver.noArgs(), MemberResolver.method(-1108372089700198190L, seed), span);
                    invoke(MemberResolver.args(color), MemberResolver.method(-1087462265921942545L, seed), style);
                    invoke(MemberResolver.args(span), MemberResolver.method(-1025633612356057855L, seed), arrayList);
                }
                // The matched token chooses the branch below; its color affects only text after
                // it.
                String token = (String) invoke(MemberResolver.noArgs(), MemberResolver.method(-1065794955925529605L, seed), matcher);
                // When this check is true, the token is read as a direct color: a group named by a
                // table string is pulled from the matcher, joined after an empty prefix, converted
                // by a resolved static call, and replaces the current color outright.
                if ((Boolean) invoke(MemberResolver.args(""), MemberResolver.method(-1054965277361822994L, seed), token)) {
                    String hex = (String) invoke(
                            MemberResolver.args(lookupString(-1642700310 - 19045, -1642700310 - 2672, (int) seed)),
                            MemberResolver.method(-1135086333838996723L, seed), matcher);
                    StringBuilder sb = new StringBuilder();
                    Object prefixed = invoke(MemberResolver.args(""), MemberResolver.method(-1137097813772885951L, seed), sb);
                    Object combined = invoke(MemberResolver.args(hex), MemberResolver.method(-1137097813772885951L, seed), prefixed);
                    Object colorText = invoke(MemberResolver.noArgs(), MemberResolver.method(-1098992054391005712L, seed), combined);
                    // Overwrites color without regard to its previous value.
                    color = (Color) invoke(MemberResolver.args(colorText), MemberResolver.method(-1060375267257922768L, seed), null);
                } else {
                    // If the same check, repeated, gives false again, the token is reported in an
                    // IllegalStateException whose message begins with a table string.
                    if (!(Boolean) invoke(MemberResolver.args(""), MemberResolver.method(-1054965277361822994L, seed), token)) {
                        StringBuilder sb = new StringBuilder();
                        Object prefixed = invoke(
                                MemberResolver.args(lookupString(-1642700310 - 19044, 1642700310 - 2150, (int) seed)),
                                MemberResolver.method(-1137097813772885951L, seed), sb);
                        Object combined = invoke(MemberResolver.args(token), MemberResolver.method(-1137097813772885951L, seed), prefixed);
                        String message = (String) invoke(MemberResolver.noArgs(), MemberResolver.method(-1098992054391005712L, seed), combined);
                        throw new IllegalStateException(message);
                    }
                    // The char at index 1 of the token selects a formatting through a resolved
                    // static lookup.
                    char charAt = (Character) invoke(MemberResolver.args(1), MemberResolver.method(-1046847936765218741L, seed), token);
                    EnumChatFormatting fromChar = (EnumChatFormatting) invoke(MemberResolver.args(charAt),
                            MemberResolver.method(-1135429333066501422L, seed), null);
                    // A char with no matching formatting fails with NullPointerException naming
                    // the token, instead of passing null on.
                    if (fromChar == null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        Object prefixed = invoke(
                                MemberResolver.args(lookupString(-1642700310 - 19043, -1642700310 - 7251, (int) seed)),
                                MemberResolver.method(-1137097813772885951L, seed), stringBuilder);
                        Object combined = invoke(MemberResolver.args(token), MemberResolver.method(-1137097813772885951L, seed), prefixed);
                        String message = (String) invoke(MemberResolver.noArgs(), MemberResolver.method(-1098992054391005712L, seed), combined);
                        throw new NullPointerException(message);
                    }
                    // The new color is computed from the formatting and the previous color by a
                    // resolved static call.
                    color = (Color) invoke(MemberResolver.args(fromChar, color), MemberResolver.method(-1115120490318286568L, seed), null);
                }
                // Continues from the position the matcher reports after this match; the loop makes
                // progress only if that value is greater than i.
                i = (Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(-1048484468173325780L, seed), matcher);
            }
            // With one span, the span itself is returned. Zero or several spans are wrapped
            // together, so a walk that collected nothing still returns a component built from core
            // and the empty list.
            if ((Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(-1066645996108796514L, seed), arrayList) == 1) {
                iComponent = (IComponent) invoke(MemberResolver.args(0), MemberResolver.method(-1078462104894411764L, seed), arrayList);
            } else {
                // The result is cast to ITagSpan and returned as an IComponent.
                iComponent = (ITagSpan) invoke(MemberResolver.args(core, arrayList), MemberResolver.method(-1057202047157365601L, seed), null);
            }
            return iComponent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for a null formatting or for one equal to a resolved static field. Returns
     * color unchanged when the formatting's flag call is false. Otherwise builds a new Color from
     * an int read through a holder object, ignoring the given color.
     */
    public static Color applyFormatting(EnumChatFormatting enumChatFormatting, Color color) {
        try {
            long seed = 78121118778233L;
            // The null test runs first, so neither the field comparison nor the flag call sees
            // null.
            if (enumChatFormatting == null
                    || enumChatFormatting == (EnumChatFormatting) MemberResolver.field(-4451506269303931747L, seed).get(null)) {
                return null;
            }
            // Decides whether the formatting produces its own color or leaves the incoming one in
            // place.
            boolean flag = (Boolean) invoke(MemberResolver.noArgs(), MemberResolver.method(-4455650043182299321L, seed), enumChatFormatting);
            if (!flag) {
                // May return null when the caller passed null.
                return color;
            } else {
                // A resolved static call maps the formatting to a holder, and the int is then read
                // from that holder.
                Object holder = invoke(MemberResolver.args(enumChatFormatting), MemberResolver.method(-4453705823099710443L, seed), null);
                int value = (Integer) invoke(MemberResolver.noArgs(), MemberResolver.method(-4444467685552880542L, seed), holder);
                // Creates the Color from that int alone.
                return (Color) invoke(MemberResolver.args(value), MemberResolver.method(-4399434580413230609L, seed), null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always throws, so even a reflective call on this constructor creates no instance.
     */
    private FormattedTextParser() {
        long seed = 65862334991551L;
        // Each (char) cast of a negative literal widens to an unsigned value first; for example
        // (char) -25969 is 65536 - 25969 = 39567, and that is subtracted.
        throw new UnsupportedOperationException(lookupString(988529940 - (char) -25969, 988529940 - (char) -20738, (int) seed));
    }

    // Members are resolved by key at runtime and called reflectively
    private static Object invoke(Object[] arguments, Method method, Object target) throws Throwable {
        // A null target works only for static methods; instance calls pass the object to act on.
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            // Unwraps the exception raised inside the called method, so callers see its own type
            // rather than InvocationTargetException. Other reflective failures, such as
            // IllegalAccessException, pass out as they are.
            throw e.getTargetException();
        }
    }

    // Decodes an entry of the string table once and caches it
    private static String lookupString(int id, int keyBits, int seed) {
        // Folds id with seed and a fixed mask into a 16-bit index. The index must land in 0 to 4,
        // the size of both arrays, or the access throws ArrayIndexOutOfBoundsException.
        final int k = (id ^ seed ^ 0xffffe639) & 0xffff;
        // Decoding runs only on the first request for an index. There is no lock, so two threads
        // may both decode, each producing an equal string.
        if (decodedCache[k] == null) {
            final char[] chars;
            // Works on a copy, so the stored entry stays encoded.
            chars = encodedTable[k].toCharArray();
            int shift;
            // The low byte of the still-encoded first char picks a shift from a fixed 256-way
            // table, so the entry needs at least one char. Cases cover 0 to 254, and only 255
            // reaches the default.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 79;
                    break;
                case 1:
                    shift = 72;
                    break;
                case 2:
                    shift = 3;
                    break;
                case 3:
                    shift = 67;
                    break;
                case 4:
                    shift = 12;
                    break;
                case 5:
                    shift = 219;
                    break;
                case 6:
                    shift = 2;
                    break;
                case 7:
                    shift = 36;
                    break;
                case 8:
                    shift = 13;
                    break;
                case 9:
                    shift = 126;
                    break;
                case 10:
                    shift = 64;
                    break;
                case 11:
                    shift = 17;
                    break;
                case 12:
                    shift = 105;
                    break;
                case 13:
                    shift = 69;
                    break;
                case 14:
                    shift = 239;
                    break;
                case 15:
                    shift = 226;
                    break;
                case 16:
                    shift = 242;
                    break;
                case 17:
                    shift = 96;
                    break;
                case 18:
                    shift = 89;
                    break;
                case 19:
                    shift = 152;
                    break;
                case 20:
                    shift = 45;
                    break;
                case 21:
                    shift = 224;
                    break;
                case 22:
                    shift = 93;
                    break;
                case 23:
                    shift = 187;
                    break;
                case 24:
                    shift = 24;
                    break;
                case 25:
                    shift = 209;
                    break;
                case 26:
                    shift = 56;
                    break;
                case 27:
                    shift = 88;
                    break;
                case 28:
                    shift = 106;
                    break;
                case 29:
                    shift = 232;
                    break;
                case 30:
                    shift = 225;
                    break;
                case 31:
                    shift = 125;
                    break;
                case 32:
                    shift = 98;
                    break;
                case 33:
                    shift = 128;
                    break;
                case 34:
                    shift = 113;
                    break;
                case 35:
                    shift = 252;
                    break;
                case 36:
                    shift = 233;
                    break;
                case 37:
                    shift = 237;
                    break;
                case 38:
                    shift = 7;
                    break;
                case 39:
                    shift = 217;
                    break;
                case 40:
                    shift = 117;
                    break;
                case 41:
                    shift = 110;
                    break;
                case 42:
                    shift = 33;
                    break;
                case 43:
                    shift = 1;
                    break;
                case 44:
                    shift = 227;
                    break;
                case 45:
                    shift = 248;
                    break;
                case 46:
                    shift = 168;
                    break;
                case 47:
                    shift = 55;
                    break;
                case 48:
                    shift = 76;
                    break;
                case 49:
                    shift = 151;
                    break;
                case 50:
                    shift = 236;
                    break;
                case 51:
                    shift = 240;
                    break;
                case 52:
                    shift = 77;
                    break;
                case 53:
                    shift = 191;
                    break;
                case 54:
                    shift = 21;
                    break;
                case 55:
                    shift = 84;
                    break;
                case 56:
                    shift = 162;
                    break;
                case 57:
                    shift = 122;
                    break;
                case 58:
                    shift = 214;
                    break;
                case 59:
                    shift = 140;
                    break;
                case 60:
                    shift = 231;
                    break;
                case 61:
                    shift = 197;
                    break;
                case 62:
                    shift = 250;
                    break;
                case 63:
                    shift = 103;
                    break;
                case 64:
                    shift = 87;
                    break;
                case 65:
                    shift = 124;
                    break;
                case 66:
                    shift = 115;
                    break;
                case 67:
                    shift = 249;
                    break;
                case 68:
                    shift = 111;
                    break;
                case 69:
                    shift = 41;
                    break;
                case 70:
                    shift = 112;
                    break;
                case 71:
                    shift = 90;
                    break;
                case 72:
                    shift = 238;
                    break;
                case 73:
                    shift = 8;
                    break;
                case 74:
                    shift = 91;
                    break;
                case 75:
                    shift = 208;
                    break;
                case 76:
                    shift = 175;
                    break;
                case 77:
                    shift = 200;
                    break;
                case 78:
                    shift = 47;
                    break;
                case 79:
                    shift = 149;
                    break;
                case 80:
                    shift = 34;
                    break;
                case 81:
                    shift = 68;
                    break;
                case 82:
                    shift = 201;
                    break;
                case 83:
                    shift = 173;
                    break;
                case 84:
                    shift = 243;
                    break;
                case 85:
                    shift = 234;
                    break;
                case 86:
                    shift = 83;
                    break;
                case 87:
                    shift = 253;
                    break;
                case 88:
                    shift = 179;
                    break;
                case 89:
                    shift = 54;
                    break;
                case 90:
                    shift = 150;
                    break;
                case 91:
                    shift = 159;
                    break;
                case 92:
                    shift = 30;
                    break;
                case 93:
                    shift = 255;
                    break;
                case 94:
                    shift = 215;
                    break;
                case 95:
                    shift = 97;
                    break;
                case 96:
                    shift = 100;
                    break;
                case 97:
                    shift = 246;
                    break;
                case 98:
                    shift = 50;
                    break;
                case 99:
                    shift = 107;
                    break;
                case 100:
                    shift = 0;
                    break;
                case 101:
                    shift = 6;
                    break;
                case 102:
                    shift = 38;
                    break;
                case 103:
                    shift = 104;
                    break;
                case 104:
                    shift = 170;
                    break;
                case 105:
                    shift = 121;
                    break;
                case 106:
                    shift = 211;
                    break;
                case 107:
                    shift = 11;
                    break;
                case 108:
                    shift = 171;
                    break;
                case 109:
                    shift = 42;
                    break;
                case 110:
                    shift = 190;
                    break;
                case 111:
                    shift = 216;
                    break;
                case 112:
                    shift = 65;
                    break;
                case 113:
                    shift = 120;
                    break;
                case 114:
                    shift = 157;
                    break;
                case 115:
                    shift = 129;
                    break;
                case 116:
                    shift = 133;
                    break;
                case 117:
                    shift = 80;
                    break;
                case 118:
                    shift = 230;
                    break;
                case 119:
                    shift = 14;
                    break;
                case 120:
                    shift = 163;
                    break;
                case 121:
                    shift = 49;
                    break;
                case 122:
                    shift = 109;
                    break;
                case 123:
                    shift = 244;
                    break;
                case 124:
                    shift = 78;
                    break;
                case 125:
                    shift = 161;
                    break;
                case 126:
                    shift = 174;
                    break;
                case 127:
                    shift = 164;
                    break;
                case 128:
                    shift = 241;
                    break;
                case 129:
                    shift = 52;
                    break;
                case 130:
                    shift = 132;
                    break;
                case 131:
                    shift = 155;
                    break;
                case 132:
                    shift = 26;
                    break;
                case 133:
                    shift = 19;
                    break;
                case 134:
                    shift = 139;
                    break;
                case 135:
                    shift = 118;
                    break;
                case 136:
                    shift = 247;
                    break;
                case 137:
                    shift = 9;
                    break;
                case 138:
                    shift = 18;
                    break;
                case 139:
                    shift = 158;
                    break;
                case 140:
                    shift = 146;
                    break;
                case 141:
                    shift = 199;
                    break;
                case 142:
                    shift = 195;
                    break;
                case 143:
                    shift = 143;
                    break;
                case 144:
                    shift = 116;
                    break;
                case 145:
                    shift = 99;
                    break;
                case 146:
                    shift = 148;
                    break;
                case 147:
                    shift = 178;
                    break;
                case 148:
                    shift = 58;
                    break;
                case 149:
                    shift = 29;
                    break;
                case 150:
                    shift = 32;
                    break;
                case 151:
                    shift = 185;
                    break;
                case 152:
                    shift = 57;
                    break;
                case 153:
                    shift = 4;
                    break;
                case 154:
                    shift = 48;
                    break;
                case 155:
                    shift = 169;
                    break;
                case 156:
                    shift = 206;
                    break;
                case 157:
                    shift = 245;
                    break;
                case 158:
                    shift = 228;
                    break;
                case 159:
                    shift = 186;
                    break;
                case 160:
                    shift = 51;
                    break;
                case 161:
                    shift = 127;
                    break;
                case 162:
                    shift = 213;
                    break;
                case 163:
                    shift = 188;
                    break;
                case 164:
                    shift = 53;
                    break;
                case 165:
                    shift = 70;
                    break;
                case 166:
                    shift = 167;
                    break;
                case 167:
                    shift = 46;
                    break;
                case 168:
                    shift = 220;
                    break;
                case 169:
                    shift = 63;
                    break;
                case 170:
                    shift = 81;
                    break;
                case 171:
                    shift = 154;
                    break;
                case 172:
                    shift = 192;
                    break;
                case 173:
                    shift = 86;
                    break;
                case 174:
                    shift = 66;
                    break;
                case 175:
                    shift = 142;
                    break;
                case 176:
                    shift = 15;
                    break;
                case 177:
                    shift = 183;
                    break;
                case 178:
                    shift = 177;
                    break;
                case 179:
                    shift = 73;
                    break;
                case 180:
                    shift = 35;
                    break;
                case 181:
                    shift = 182;
                    break;
                case 182:
                    shift = 156;
                    break;
                case 183:
                    shift = 181;
                    break;
                case 184:
                    shift = 229;
                    break;
                case 185:
                    shift = 62;
                    break;
                case 186:
                    shift = 223;
                    break;
                case 187:
                    shift = 136;
                    break;
                case 188:
                    shift = 235;
                    break;
                case 189:
                    shift = 74;
                    break;
                case 190:
                    shift = 43;
                    break;
                case 191:
                    shift = 141;
                    break;
                case 192:
                    shift = 40;
                    break;
                case 193:
                    shift = 210;
                    break;
                case 194:
                    shift = 101;
                    break;
                case 195:
                    shift = 114;
                    break;
                case 196:
                    shift = 102;
                    break;
                case 197:
                    shift = 25;
                    break;
                case 198:
                    shift = 23;
                    break;
                case 199:
                    shift = 119;
                    break;
                case 200:
                    shift = 251;
                    break;
                case 201:
                    shift = 212;
                    break;
                case 202:
                    shift = 144;
                    break;
                case 203:
                    shift = 59;
                    break;
                case 204:
                    shift = 145;
                    break;
                case 205:
                    shift = 196;
                    break;
                case 206:
                    shift = 60;
                    break;
                case 207:
                    shift = 131;
                    break;
                case 208:
                    shift = 138;
                    break;
                case 209:
                    shift = 82;
                    break;
                case 210:
                    shift = 204;
                    break;
                case 211:
                    shift = 31;
                    break;
                case 212:
                    shift = 135;
                    break;
                case 213:
                    shift = 71;
                    break;
                case 214:
                    shift = 27;
                    break;
                case 215:
                    shift = 134;
                    break;
                case 216:
                    shift = 165;
                    break;
                case 217:
                    shift = 166;
                    break;
                case 218:
                    shift = 203;
                    break;
                case 219:
                    shift = 160;
                    break;
                case 220:
                    shift = 123;
                    break;
                case 221:
                    shift = 176;
                    break;
                case 222:
                    shift = 130;
                    break;
                case 223:
                    shift = 147;
                    break;
                case 224:
                    shift = 137;
                    break;
                case 225:
                    shift = 75;
                    break;
                case 226:
                    shift = 198;
                    break;
                case 227:
                    shift = 16;
                    break;
                case 228:
                    shift = 37;
                    break;
                case 229:
                    shift = 153;
                    break;
                case 230:
                    shift = 180;
                    break;
                case 231:
                    shift = 193;
                    break;
                case 232:
                    shift = 28;
                    break;
                case 233:
                    shift = 95;
                    break;
                case 234:
                    shift = 20;
                    break;
                case 235:
                    shift = 22;
                    break;
                case 236:
                    shift = 202;
                    break;
                case 237:
                    shift = 194;
                    break;
                case 238:
                    shift = 205;
                    break;
                case 239:
                    shift = 92;
                    break;
                case 240:
                    shift = 39;
                    break;
                case 241:
                    shift = 221;
                    break;
                case 242:
                    shift = 44;
                    break;
                case 243:
                    shift = 184;
                    break;
                case 244:
                    shift = 108;
                    break;
                case 245:
                    shift = 85;
                    break;
                case 246:
                    shift = 5;
                    break;
                case 247:
                    shift = 222;
                    break;
                case 248:
                    shift = 189;
                    break;
                case 249:
                    shift = 10;
                    break;
                case 250:
                    shift = 218;
                    break;
                case 251:
                    shift = 94;
                    break;
                case 252:
                    shift = 172;
                    break;
                case 253:
                    shift = 207;
                    break;
                case 254:
                    shift = 254;
                    break;
                default:
                    shift = 61;
                    break;
            }
            // Only the low 16 bits of mixed matter: the low byte seeds key0 for even positions and
            // the second byte seeds key1 for odd positions.
            int mixed = keyBits ^ seed;
            // The difference can go negative, and adding 256 brings it back into a byte. Example:
            // a low byte of 10 with shift 79 gives 10 - 79 = -69, and then 187.
            int key0 = (mixed & 0xff) - shift;
            if (key0 < 0) key0 += 256;
            // The mask and shift isolate bits 8 to 15 before the same subtraction and wrap.
            int key1 = ((mixed & 0xffff) >>> 8) - shift;
            if (key1 < 0) key1 += 256;
            // Two independent keys alternate, so each char's result depends only on earlier chars
            // at the same parity.
            for (int n = 0; n < chars.length; ++n) {
                int parity = n % 2;
                if (parity == 0) {
                    // The char is decoded first, and the next key is built from the decoded char.
                    chars[n] ^= key0;
                    // Once masked, (key0 >>> 3) | (key0 << 5) rotates the byte right by three.
                    // Example: key0 1 rotates to 32, and a decoded char of 65 then gives 65 ^ 32 =
                    // 97 as the next key.
                    key0 = (chars[n] ^ ((key0 >>> 3) | (key0 << 5))) & 0xff;
                } else {
                    // Odd positions repeat the same steps with key1.
                    chars[n] ^= key1;
                    key1 = (chars[n] ^ ((key1 >>> 3) | (key1 << 5))) & 0xff;
                }
            }
            // Stores and returns in one step. Later calls with the same index return the cached
            // value and ignore keyBits and seed.
            return (decodedCache[k] = new String(chars).intern());
        }
        return decodedCache[k];
    }

    /**
     * Throws any Throwable without wrapping it: the cast to T is erased, and at the call sites T
     * is inferred as RuntimeException, so checked exceptions need no throws clause. It never
     * returns; the RuntimeException return type lets callers write throw sneakyThrow(...) so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
