// Stand-in for ZenScript's IZenSymbol: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.symbols;

public interface IZenSymbol {
}
