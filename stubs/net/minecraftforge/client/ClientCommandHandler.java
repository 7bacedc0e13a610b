// Stand-in for FML/Forge's ClientCommandHandler (plain host, not the real loader): only what this mod and the
// example host use.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs "/name args" through the command of that name: 1 if one ran, 0 if none is registered. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = (message.startsWith("/") ? message.substring(1) : message).trim().split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
