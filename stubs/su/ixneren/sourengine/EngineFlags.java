// Stand-in for a flag holder of the hidden code (see README): plain static flags at their defaults.
package su.ixneren.sourengine;

public final class EngineFlags {
    public static boolean enabled;
}
