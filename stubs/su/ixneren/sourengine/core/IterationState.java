// Stand-in for a flag holder of the hidden code (see README): plain static flags at their defaults.
package su.ixneren.sourengine.core;

public final class IterationState {
    public static int counter;
}
