// Stand-in for ZenScript's ZenType: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.type;

public class ZenType {
}
