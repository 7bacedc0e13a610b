// Stand-in for ZenScript's ZenPosition: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.util;

public class ZenPosition {
}
