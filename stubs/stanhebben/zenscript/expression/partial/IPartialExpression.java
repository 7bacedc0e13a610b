// Stand-in for ZenScript's IPartialExpression: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.expression.partial;

public interface IPartialExpression {
}
