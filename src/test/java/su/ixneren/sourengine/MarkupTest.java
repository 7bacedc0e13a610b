/*
 * Tests the markup parser in both directions. Every registered tag parses to its class and prints
 * back unchanged, unknown tags stay text, and attrs classes fill gaps. It also checks the escaping
 * of stray angle brackets, the error list of the last parse, script blocks that have no core, and
 * translate tags that split a lang entry around its arguments.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.tags.TagTranslate;

/**
 * Jobs 5, 6 and 12: markup into tags and back, scripts, translations.
 */
class MarkupTest {

    /**
     * The children of the root that the parser wraps around the markup.
     */
    private static List<IComponent> children(String markup) {
        return TagParser.parse(markup).getAsTag().getContent();
    }

    @Test
    void everyRegisteredTagParsesAndPrintsBack() {
        // One of each registered tag with attributes; printing the parsed parts in order must give
        // back the markup exactly.
        String markup = "<div width=\"10\">a</div><click cmd=\"c\">b</click><hover><arg>t</arg>h</hover>"
                + "<span color=\"#FF0000\">s</span><img src=\"x.png\"></img><icon value=\"x.png\"></icon>"
                + "<frame type=\"full\">f</frame><translate key=\"k\"></translate>";
        assertEquals(markup, TagParser.parse(markup).getComponentsToRender().stream().map(Object::toString).collect(Collectors.joining()));
        assertEquals("TagBody", TagParser.parse(markup).getClass().getSimpleName());
        assertEquals(List.of("TagDiv", "TagClick", "TagHover", "TagSpan", "TagImg", "TagIcon", "TagFrame", "TagTranslate"),
                children(markup).stream().map(c -> c.getClass().getSimpleName()).collect(Collectors.toList()));
        assertEquals(List.of("TagInline", "TagBr", "TagHr", "TagButton"),
                children("<inline>i</inline><br/><hr/><button>b</button>").stream().map(c -> c.getClass().getSimpleName()).collect(Collectors.toList()));
    }

    @Test
    void unknownTagStaysTextAndAttrsClassesFillMissingAttributes() {
        // The unknown tag, together with the stray <b> after it, is expected to stay one span
        // whose text is the original markup.
        IComponent unknown = children("<foo bar=\"1\">x</foo><b>").get(0);
        assertTrue(unknown.isSpan());
        assertEquals("<foo bar=\"1\">x</foo><b>", unknown.toString());
        // The attrs tag defines the class big. The span takes size 30 from it but keeps its own
        // red colour, so attributes written on the tag win over class ones.
        ITag span = children("<attrs name=\"big\" size=\"30\" color=\"#00FF00\"/><span class=\"big\" color=\"#FF0000\">B</span>").get(0).getAsTag();
        assertEquals("30", span.getAttributes().get("size"));
        assertEquals("#FF0000", span.getAttributes().get("color"));
    }

    @Test
    void angleBracketsThatAreNoTagsAreEscaped() {
        // A < or > that does not open a tag becomes an entity, and a space before a tag turns into
        // $s;.
        assertEquals("a&lt; b and c &gt;d$s;<span>x</span>", TagParser.processText("a< b and c >d <span>x</span>"));
        assertEquals("<br/>$s;x", TagParser.processText("<br/> x"));
    }

    @Test
    void malformedMarkupIsCollectedInErrors() {
        // The test expects ERRORS to hold only the last parse's errors: one for the unclosed span,
        // then none after a well-formed parse.
        TagParser.parse("<span>");
        assertEquals(1, TagParser.ERRORS.size());
        TagParser.parse("<span>ok</span>");
        assertTrue(TagParser.ERRORS.isEmpty());
    }

    @Test
    void scriptBlockWithoutCoreIsDropped() {
        // With no core to run it, the script block leaves no child, and only the span remains.
        assertEquals(List.of("after"), children("<script>print(1)</script><span>after</span>").stream().map(Object::toString).collect(Collectors.toList()));
    }

    @Test
    void translationFillsPlaceholdersFromLangFile() {
        // The expected parts show the lang entry split around its placeholder, with the child span
        // put in its place.
        TagTranslate tag = (TagTranslate) children("<translate key=\"greet\"><span>Bob</span></translate>").get(0);
        List<IComponent> parts = tag.getComponentsToRender();
        assertEquals("Hello ", parts.get(0).toString());
        assertEquals("Bob", parts.get(1).toString());
        assertEquals(", welcome", parts.get(2).toString());
        // An unknown key is used as the text itself, and a placeholder with no argument becomes
        // MISSING_ARG_TEXT.
        TagTranslate missing = (TagTranslate) TagTranslate.of("no.such.key %s", new Object[0]);
        assertEquals("no.such.key ", missing.getComponentsToRender().get(0).toString());
        assertEquals(TagTranslate.MISSING_ARG_TEXT, missing.getComponentsToRender().get(1));
    }
}
