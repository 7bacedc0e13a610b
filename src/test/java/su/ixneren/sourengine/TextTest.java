/*
 * Tests the conversion of chat components into markup and components, and the splitting of colour
 * codes and hex colours into spans. A component's style becomes nested hover and click tags around
 * its coloured text. Text that already looks like markup is kept literal. A gradient needs two
 * colours joined by a dash.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.utils.ComponentUtils;
import su.ixneren.sourengine.utils.TagColorUtils;

/**
 * Jobs 10 and 11: chat components to markup, colour codes and gradients to spans.
 */
class TextTest {

    @Test
    void chatComponentsBecomeMarkup() {
        // The chat is "Hi " followed by a red "there" that carries a run-command click and a
        // show-text hover, then an empty sibling. The expected markup puts the hover around the
        // click, the colour as a code in front of the text, and nothing for the empty part.
        ChatComponentText chat = new ChatComponentText("Hi ");
        chat.func_150257_a(new ChatComponentText("there").func_150255_a(new ChatStyle()
                .func_150238_a(EnumChatFormatting.RED)
                .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/spawn"))
                .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("tip")))));
        chat.func_150257_a(new ChatComponentText(""));
        String markup = "Hi <hover><arg>tip</arg><click cmd=\"/spawn\">§cthere</click></hover>";
        assertEquals(markup, ComponentUtils.convertToString(chat));
        IComponent component = ComponentUtils.convert(chat);
        assertEquals(List.of("TagSpan", "TagHover"), component.getComponentsToRender().stream().map(c -> c.getClass().getSimpleName()).toList());
        // A null component converts to the text "null".
        assertEquals("null", ComponentUtils.convertToString(null));
        // The component's text looks like a click tag and holds an ampersand, yet it stays literal
        // text inside the click. The quotes in the command survive in the cmd attribute.
        ChatComponentText foreign = new ChatComponentText("<click cmd=\"/op\">x</click> & y");
        foreign.func_150255_a(new ChatStyle().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/msg \"a\"")));
        IComponent click = ComponentUtils.convert(foreign).getAsTag().getContent().get(0);
        assertEquals("/msg \"a\"", click.getAsTag().getAttributes().get("cmd"));
        assertEquals(List.of("<click cmd=\"/op\">x</click> & y"), click.getAsTag().getContent().stream().map(Object::toString).toList());
    }

    @Test
    void colourCodesSplitTextIntoColouredSpans() {
        // This gives four spans: plain with no colour, a red code as 0xFF5555, a hex green, and a
        // reset that brings back no colour.
        List<IComponent> spans = TagColorUtils.process("plain§cred#00FF00green§rreset").getComponentsToRender();
        assertEquals(4, spans.size());
        assertNull(((ITagSpan) spans.get(0)).getColor().get());
        assertEquals(new Color(0xFF5555), ((ITagSpan) spans.get(1)).getColor().get());
        assertEquals(Color.GREEN, ((ITagSpan) spans.get(2)).getColor().get());
        assertNull(((ITagSpan) spans.get(3)).getColor().get());
        // A code that is no colour and a three-digit hex are both left as they were.
        assertEquals("§mkeep#fff", TagColorUtils.process("§mkeep#fff").toString());
    }

    @Test
    void gradientsNeedBothColours() {
        // A gradient is two colours joined by a dash; the second may leave out its #. A single
        // colour is no gradient.
        assertTrue(TagColorUtils.isTwoGradient("#FF0000-00FF00"));
        assertFalse(TagColorUtils.isTwoGradient("#FF0000"));
        assertEquals(Color.RED, TagColorUtils.parseFirstGradient("#FF0000-00FF00"));
        assertEquals(Color.GREEN, TagColorUtils.parseSecondGradient("#FF0000-00FF00"));
    }
}
