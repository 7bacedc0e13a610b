/*
 * Checks that Handlers runs the handlers of the called type whose trigger equals a tag's id, in
 * the order they were added.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import su.ixneren.sourengine.core.utils.Handlers;
import su.ixneren.sourengine.parser.TagParser;

/**
 * Job 14: the core's handlers.
 */
class ScriptApiTest {

    @Test
    void handlersRunForTagsWhoseIdIsTheirTrigger() {
        List<String> ran = new ArrayList<>();
        Handlers handlers = new Handlers();
        handlers.add(Handlers.Type.CLICK, "ok", tag -> ran.add("click " + tag.getTag()));
        handlers.add(Handlers.Type.CLICK, "ok", tag -> ran.add("again"));
        handlers.add(Handlers.Type.PRE_DRAW, "ok", tag -> ran.add("draw"));
        // Only the first button has id ok. The button with id no, the button without an id and the
        // text x run nothing, and the PRE_DRAW handler never runs.
        TagParser.parse("<button id=\"ok\">a</button><button id=\"no\">b</button><button>c</button>x")
                .getAsTag().getContent().forEach(c -> handlers.call(Handlers.Type.CLICK, c));
        assertEquals(List.of("click button", "again"), ran);
    }
}
