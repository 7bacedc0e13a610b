// Stand-in for a flag holder of the hidden code (see README, "Hidden code").
package su.ixneren.sourengine;

public final class ControlFlow {
    public static boolean passthrough;
}
