// Stand-in for ZenScript's IEnvironmentGlobal: only the shape that this mod's files name; no compiler is rebuilt.
package stanhebben.zenscript.compiler;

import java.lang.reflect.Type;
import java.util.Set;

import stanhebben.zenscript.expression.partial.IPartialExpression;
import stanhebben.zenscript.symbols.IZenSymbol;
import stanhebben.zenscript.type.ZenType;
import stanhebben.zenscript.util.ZenPosition;

public interface IEnvironmentGlobal {
    IPartialExpression getValue(String name, ZenPosition position);

    void putValue(String name, IZenSymbol value, ZenPosition position);

    ZenType getType(Type type);

    Set<String> getClassNames();

    byte[] getClass(String name);
}
