// Stand-in for ZenScript's TypeExpansion: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript;

public class TypeExpansion {
}
