// Stand-in for ZenScript's ClassNameGenerator: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.compiler;

public class ClassNameGenerator {
}
