/*
 * Defines a client command named sourengine, with usage text /sourengine. Running it ignores its
 * arguments and, two seconds later on a background scheduler thread, hands the Minecraft instance
 * a task that builds a new FileWatchScreen and passes it on.
 */
package su.ixneren.sourengine.commands;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import su.ixneren.sourengine.FileWatchScreen;

public class CommandSourEngine extends CommandBase {

    /**
     * Static, so one single-thread scheduler is shared by every instance of the command and runs
     * its delayed tasks one at a time.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    public String func_71517_b() {
        return "sourengine";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/sourengine";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // The delay elapses on the scheduler thread, and the outer lambda only passes the inner
        // one to func_152344_a, so the FileWatchScreen is built when that inner task runs.
        scheduler.schedule(() -> Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new FileWatchScreen())), 2, TimeUnit.SECONDS);
    }

}
