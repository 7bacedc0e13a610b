// Example host, not part of the mod: it does FML's part of starting the mod and no more, then acts
// as the client. Each typed line is one of:
//   /command      runs a client command, or goes out as chat if no client command has that name
//   !wait SECONDS ticks for that long, at 20 ticks a second
//   !mouse X Y    moves the mouse
//   !click        left-clicks the open screen at the mouse
//   !png FILE     saves the display image
//   anything else goes out as the player's chat
// The client ticks once after each line. A failure is printed with its causes and the host goes on.
package su.ixneren.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.ClientCommandHandler;
import su.ixneren.sourengine.LoadingPlugin;

public class Example {

    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                type(line.trim());
            } catch (Throwable t) {
                report(t);
            }
            tick();
        }
        System.exit(0);
    }

    /**
     * FML's part: the blackboard key, the coremod asked for its mixin configs, the @Mod class
     * created with its proxy, and the three lifecycle events.
     */
    public static void load() throws Exception {
        Launch.blackboard.put("fml.deobfuscatedEnvironment", true);
        try {
            System.out.println("mixin configs: " + new LoadingPlugin().getMixinConfigs());
        } catch (Throwable t) {
            report(t);
        }
        Class<?> modClass;
        try (ScanResult scan = new ClassGraph().acceptPackages("su.ixneren").enableAnnotationInfo().scan()) {
            modClass = scan.getClassesWithAnnotation(Mod.class.getName()).loadClasses().get(0);
        }
        System.out.println("mod: " + modClass.getAnnotation(Mod.class).modid());
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(SidedProxy.class)) {
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getConstructor().newInstance());
            }
        }
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(mod, event);
                    } catch (Throwable t) {
                        report(t);
                    }
                }
            }
        }
    }

    public static void type(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) {
                mc.field_71439_g.func_71165_d(line);
            }
        } else if (words[0].equals("!wait")) {
            for (int i = (int) (Float.parseFloat(words[1]) * 20); i > 0; i--) {
                Thread.sleep(50);
                tick();
            }
        } else if (words[0].equals("!mouse")) {
            mouseX = Integer.parseInt(words[1]);
            mouseY = Integer.parseInt(words[2]);
        } else if (words[0].equals("!click")) {
            if (mc.field_71462_r != null) mc.field_71462_r.func_73864_a(mouseX, mouseY, 0);
        } else if (words[0].equals("!png")) {
            ImageIO.write(mc.display, "png", new File(words[1]));
        } else if (!line.isEmpty()) {
            mc.field_71439_g.func_71165_d(line);
        }
    }

    public static void tick() {
        try {
            Minecraft.func_71410_x().runTick(mouseX, mouseY);
        } catch (Throwable t) {
            report(t);
        }
    }

    static void report(Throwable t) {
        System.out.println("failed: " + t);
        for (Throwable cause = t.getCause(); cause != null; cause = cause.getCause()) {
            System.out.println("  caused by: " + cause);
        }
    }
}
