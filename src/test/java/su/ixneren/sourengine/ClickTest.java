/*
 * Tests how the click tag turns an attribute into an action. A cmd is sent as chat with a leading
 * slash, which the test reads from standard output. A sug-cmd opens the chat screen prefilled with
 * its value. The action attribute decides the type, and an empty value opens nothing.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import su.ixneren.sourengine.core.api.tags.ITagClick;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.tags.TagClick;

/**
 * Job 9: click actions of the click tag.
 */
class ClickTest {

    private static ITagClick click(String attributes) {
        return TagParser.parse("<click " + attributes + ">go</click>").getAsTag().getContent().get(0).getAsClick();
    }

    @Test
    void commandIsSentAsChatAndSuggestionOpensChat() {
        // System.out is swapped to capture the chat line and restored in finally, so a failing
        // onClick cannot leave it redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            click("cmd=\"say hi\"").onClick();
        } finally {
            System.setOut(out);
        }
        assertEquals("[chat] /say hi", printed.toString().trim());
        click("sug-cmd=\"/tp \"").onClick();
        assertEquals("/tp ", ((GuiChat) Minecraft.func_71410_x().field_71462_r).field_146409_v);
    }

    @Test
    void firstKnownActionWinsAndEmptyValueDoesNothing() {
        // The expected type is URL even though cmd comes first in the markup. An attribute with no
        // known action name gives UNKNOWN.
        assertEquals(TagClick.Type.URL, ((TagClick) click("cmd=\"a\" url=\"b\"")).type);
        assertEquals(TagClick.Type.UNKNOWN, ((TagClick) click("foo=\"a\"")).type);
        // Clearing the current screen first means a null screen afterwards shows that the empty
        // sug-cmd opened nothing.
        Minecraft.func_71410_x().func_147108_a(null);
        click("sug-cmd=\"\"").onClick();
        assertTrue(Minecraft.func_71410_x().field_71462_r == null);
    }
}
