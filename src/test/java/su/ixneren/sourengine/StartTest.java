/*
 * Loads the mod once through the example host, then checks what loading sets up. Script init must
 * find the core API class, a KeyboardHandler must be on the FML bus, and /sourengine must exist as
 * a client command. The screen that command schedules is expected to fail on a later tick with a
 * LinkageError and never be shown.
 */
package su.ixneren.sourengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import su.ixneren.example.Example;
import su.ixneren.sourengine.core.scripts.SourEngine;
import su.ixneren.sourengine.handlers.KeyboardHandler;

/**
 * Jobs 1, 3 and 15: the mod loaded as the example host loads it, and /sourengine.
 */
class StartTest {

    @BeforeAll
    static void load() throws Exception {
        Example.load();
    }

    @Test
    void loadingRunsScriptInitAndRegistersCommandAndTickHandler() throws Exception {
        assertTrue(SourEngine.ZEN_CLASSES.contains(su.ixneren.sourengine.core.api.ICore.class));
        // The bus keeps its listeners in a private field, which the test reads by reflection.
        Field listeners = FMLCommonHandler.instance().bus().getClass().getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertTrue(((List<?>) listeners.get(FMLCommonHandler.instance().bus())).stream().anyMatch(KeyboardHandler.class::isInstance));
        // An unknown command returns 0, so the 1 below shows that /sourengine was handled.
        assertEquals(0, ClientCommandHandler.instance.func_71556_a(null, "/nosuchcommand"));
    }

    @Test
    void sourengineCommandOpensExampleScreenTwoSecondsLaterWhichStopsInItsHiddenStaticInit() throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        assertEquals(1, ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, "/sourengine"));
        // This tick comes before the two-second delay, so nothing opens yet. After 2.5 s the next
        // tick runs the scheduled task. Its screen class fails to initialise, which surfaces as a
        // RuntimeException caused by a LinkageError, and no FileWatchScreen is set.
        mc.runTick(0, 0);
        Thread.sleep(2500);
        RuntimeException failure = assertThrows(RuntimeException.class, () -> mc.runTick(0, 0));
        assertInstanceOf(LinkageError.class, failure.getCause());
        assertFalse(mc.field_71462_r instanceof FileWatchScreen);
    }
}
