// Stand-in for a flag holder of the hidden code (see README, "Hidden code").
package su.ixneren.sourengine;

public final class StateFlags {
    public static boolean toggled;
}
