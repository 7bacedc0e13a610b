/*
 * Tests the layout pieces the renderer builds on. It covers how a RenderZone advances along lines
 * and merges a child copy, and how tag sizes and paddings change a zone. It also covers word
 * wrapping of text, hover checks of zones placed relative to an item, and a frame drawn onto the
 * display.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.ComponentTextCache;
import su.ixneren.sourengine.cache.TagFrameCache;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.render.ComponentRenderSettings;
import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.render.SourRenderUtils;
import su.ixneren.sourengine.render.Zone;
import su.ixneren.sourengine.render.items.MainRenderItem;
import su.ixneren.sourengine.render.zones.IRenderZone;
import su.ixneren.sourengine.render.zones.RenderZone;
import su.ixneren.sourengine.tags.TagFrame;
import su.ixneren.sourengine.utils.FontType;
import su.ixneren.sourengine.utils.Paddings;

/**
 * Job 8: the layout rules and drawing that ComponentRenderHelper rests on.
 */
class LayoutTest {

    @Test
    void zoneFlowsAlongLinesAndCopiesMergeBack() {
        RenderZone zone = RenderZone.of(0, 0, 200, 100);
        zone.addX(80);
        // Two heights on one line keep the larger, 12. The next line adds its own height, so after
        // setH(10) the total is 12 + 10 = 22.
        zone.setH(12).setH(8).nextLine();
        zone.addX(30);
        zone.setH(10);
        assertEquals(22, zone.getH());
        // Result width is the widest line so far, the 80 of the first line, not the 30 of the
        // current one.
        assertEquals(80, zone.getResultW());
        IRenderZone child = zone.copy();
        // The copy starts where the parent's line stands: max width 200 - 30 = 170, x offset 30, y
        // offset 12 from the lines above.
        assertEquals(170, child.getMaxW());
        assertEquals(30, child.getXOffset());
        assertEquals(12, child.getYOffset());
        child.addX(50);
        child.setH(40);
        // Merging adds the child's extent to the parent's current line: width 30 + 50 = 80 and
        // height 12 + 40 = 52. Ending the line leaves the widest result at 80.
        zone.merge(child);
        assertEquals(80, zone.getW());
        assertEquals(52, zone.getH());
        assertEquals(80, zone.nextLine().getResultW());
    }

    @Test
    void sizesAndPaddingsOfTagsApplyToTheZone() {
        // The test expects width 50 to win over the smaller max-width of 5.
        IComponent div = TagParser.parse("<div width=\"50\" height=\"20\" max-width=\"5\">x</div>").getAsTag().getContent().get(0);
        RenderZone zone = RenderZone.of();
        zone.processWH(div.getAsSizeable());
        assertEquals(50, zone.getResultW());
        assertEquals(20, zone.getH());

        // Padding values are top, right, bottom, left. preProcess moves the start x by left 4 and
        // y by top 1. postProcess adds right to reach x 6 and width 6, restores y to 0, and makes
        // height 1 + 3 = 4.
        Paddings paddings = Paddings.of(Attributes.of().preSet("padding", "1 2 3 4"));
        RenderZone padded = RenderZone.of();
        paddings.preProcess(padded);
        assertEquals(4, padded.getStartX());
        assertEquals(1, padded.getY());
        paddings.postProcess(padded);
        assertEquals(6, padded.getX());
        assertEquals(6, padded.getW());
        assertEquals(0, padded.getY());
        assertEquals(4, padded.getH());
        Paddings even = Paddings.of(Attributes.of().preSet("padding", "2"));
        assertEquals(List.of(2, 2, 2, 2), List.of(even.top.get(), even.right.get(), even.bottom.get(), even.left.get()));
        // Default render settings give font size 18 after update(0).
        assertEquals(18, ComponentRenderSettings.of().update(0).getFontSize());
    }

    @Test
    void wordWiderThanTheZoneIsSplitAfterItsSpace() {
        // The 30 x's are wider than the 100-wide zone. The first line is expected to start "ab x",
        // so the long word is broken right after the space instead of being moved whole to the
        // next line.
        ComponentText text = ComponentText.of("ab " + "x".repeat(30));
        text.getCache().preUpdate(FontType.PIXEL.font, 18, false, Color.WHITE, RenderZone.of(0, 0, 100, Float.MAX_VALUE));
        text.firstSimulate(null, MainRenderItem.of());
        assertTrue(((ComponentTextCache) text.getCache()).lines.get(0).text.startsWith("ab x"));
    }

    @Test
    void hoverZonesUseStrictBoundsRelativeToTheItem() {
        IMouse mouse = new IMouse() {
            public float getMouseX() {
                return 15;
            }

            public float getMouseY() {
                return 15;
            }

            public boolean isClicked(boolean press) {
                return false;
            }
        };
        // Zones are offset by the item at 10,10. The first spans 10 to 16 and holds the mouse at
        // 15. The second starts exactly at 15, which counts as outside, and an empty list is never
        // hovered.
        assertTrue(SourRenderUtils.isHovered(mouse, 10, 10, List.of(Zone.of(0, 0, 6, 6))));
        assertFalse(SourRenderUtils.isHovered(mouse, 10, 10, List.of(Zone.of(5, 5, 6, 6))));
        assertFalse(SourRenderUtils.isHovered(mouse, 10, 10, List.of()));
    }

    @Test
    void fullFrameIsDrawnOntoTheDisplay() {
        // A 20 by 10 green frame drawn at 100,50 colours pixel 110,55 inside it. Pixel 130,55 lies
        // past its right edge and keeps alpha 0.
        TagFrameCache cache = TagFrameCache.of();
        cache.setW(20).setH(10);
        TagFrame.Type.FULL.simulate(Attributes.of().preSet("color", "#00FF00"), cache);
        TagFrame.Type.FULL.draw(cache, 100, 50);
        assertEquals(new Color(0, 255, 0), new Color(Minecraft.func_71410_x().display.getRGB(110, 55)));
        assertEquals(0, Minecraft.func_71410_x().display.getRGB(130, 55) >>> 24);
    }
}
