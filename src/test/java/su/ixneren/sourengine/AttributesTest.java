/*
 * Tests the typed views that Attributes hands out over a tag's raw string values. The views parse
 * numbers, eval expressions, booleans, colours and enums, and fall back to zero on bad input.
 * There is one cached view per key, typed writes go back as strings, and attributes print as the
 * text inside a tag.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.tags.TagFrame;

/**
 * Job 7: typed attribute views over a parsed tag's raw values.
 */
class AttributesTest {

    /**
     * The parse result is a root that wraps the markup, so its first child is the written tag,
     * e.g. the div below.
     */
    private static Attributes attributesOf(String markup) {
        return (Attributes) TagParser.parse(markup).getAsTag().getContent().get(0).getAsTag().getAttributes();
    }

    @Test
    void typedViewsReadRawValues() {
        // Attribute a traces as 3+4 = 7, then 2*7 = 14.
        Attributes attrs = attributesOf("<div a=\"eval(2*(3+4))\" b=\"7\" c=\"true\" d=\"#0000FF\" e=\"gradient\" f=\"txt\">x</div>");
        assertEquals(14, attrs.getInt("a").get());
        assertEquals(7, attrs.getInt("b").get());
        assertTrue(attrs.getBool("c").get());
        assertEquals(Color.BLUE, attrs.getColor("d").get());
        assertEquals(TagFrame.Type.GRADIENT, attrs.getCustom("e", TagFrame.Type::getType).get());
        assertEquals("txt", attrs.getString("f").get());
        assertEquals(5, attrs.getInt("missing", 5).get());
        // The test expects a width of -5 on an img to read back as 1.
        assertEquals(1, attributesOf("<img width=\"-5\"></img>").getInt("width").get());
    }

    @Test
    void badNumbersAndExpressionsGiveZero() {
        // These are a broken expression, an expression using w with no render cache to supply it,
        // and a word. Each reads as 0 rather than throwing.
        Attributes attrs = Attributes.of().preSet("a", "eval(2*)").preSet("b", "eval(w+1)").preSet("c", "seven");
        assertEquals(0, attrs.getInt("a").get());
        assertEquals(0, attrs.getInt("b").get());
        assertEquals(0, attrs.getInt("c").get());
    }

    @Test
    void viewsAreCachedPerKeyAndWriteBack() {
        Attributes attrs = Attributes.of().preSet("n", "1");
        AttributeInt n = attrs.getInt("n");
        // The second request for n returns the first view and ignores its default of 9. A bool
        // view of the same key then throws.
        assertSame(n, attrs.getInt("n", 9));
        assertThrows(RuntimeException.class, () -> attrs.getBool("n"));
        n.set(42);
        assertEquals("42", attrs.get("n"));
        assertEquals(42, n.get());
        n.setValue("eval(40+2)");
        assertEquals(42, n.get());
        // A colour writes back as upper-case #RRGGBB. Setting null removes the key, and the view
        // then reads null.
        attrs.getColor("c").set(Color.RED);
        assertEquals("#FF0000", attrs.get("c"));
        attrs.getColor("c").set(null);
        assertFalse(attrs.keys().contains("c"));
        assertNull(attrs.getColor("c").get());
    }

    @Test
    void printedInsideTheTagAfterItsName() {
        assertEquals(" size=\"3\"", Attributes.of().preSet("size", "3").toString());
        assertEquals("<span size=\"3\">x</span>", TagParser.parse("<span size=\"3\">x</span>").getComponentsToRender().get(0).toString());
    }
}
