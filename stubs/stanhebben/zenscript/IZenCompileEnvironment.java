// Stand-in for ZenScript's IZenCompileEnvironment: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript;

public interface IZenCompileEnvironment {
}
