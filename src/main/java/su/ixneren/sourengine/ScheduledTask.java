package su.ixneren.sourengine;

/**
 * A task that FileWatchScreen hands to its scheduler. Only that hidden body names it.
 */
public interface ScheduledTask {
    void execute();
}
