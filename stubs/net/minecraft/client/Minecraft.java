// Stand-in for the Minecraft 1.7.10 client class Minecraft (plain host, not the real game): only the
// members this mod calls, under their SRG names.
// It runs queued tasks, ticks, and updates and draws the open screen onto the display image.
// When it is first made it does the launcher's part for LWJGL: the native libraries in the
// lwjgl-platform natives jar on the classpath are copied into a temporary folder that
// org.lwjgl.librarypath names.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** Stand-in only: what the open screen draws onto. */
    public final BufferedImage display = new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB);
    public EntityClientPlayerMP field_71439_g = new EntityClientPlayerMP();
    public GuiScreen field_71462_r;
    private final Queue<Runnable> scheduled = new ConcurrentLinkedQueue<>();
    private final IResourceManager resourceManager = new IResourceManager();
    private final TextureManager textureManager = new TextureManager();

    private Minecraft() {
        try {
            Path natives = Files.createTempDirectory("lwjgl-natives");
            natives.toFile().deleteOnExit();
            for (String library : new String[] {"lwjgl", "lwjgl64"}) {
                Path file = natives.resolve(System.mapLibraryName(library));
                try (InputStream in = Minecraft.class.getResourceAsStream("/" + file.getFileName())) {
                    if (in == null) continue;
                    Files.copy(in, file);
                    file.toFile().deleteOnExit();
                }
            }
            System.setProperty("org.lwjgl.librarypath", natives.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_152344_a(Runnable task) {
        scheduled.add(task);
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, display.getWidth(), display.getHeight());
        }
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /**
     * Stand-in only: one client tick. Queued tasks run first; a task that throws is dropped and
     * its failure rethrown after the tick.
     */
    public void runTick(int mouseX, int mouseY) {
        RuntimeException failure = null;
        for (Runnable task; (task = scheduled.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                failure = new RuntimeException("scheduled task failed", e);
            }
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
            java.awt.Graphics2D graphics = display.createGraphics();
            graphics.setBackground(new java.awt.Color(0, 0, 0, 0));
            graphics.clearRect(0, 0, display.getWidth(), display.getHeight());
            graphics.dispose();
            field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (failure != null) throw failure;
    }
}
