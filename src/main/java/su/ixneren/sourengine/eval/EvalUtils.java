package su.ixneren.sourengine.eval;

import net.objecthunter.exp4j.ExpressionBuilder;

import su.ixneren.sourengine.core.api.cache.IRenderCache;

/**
 * Arithmetic for "eval(...)" attribute values. With a render cache the expression may use its
 * x, y, w, h and fontSize.
 */
public final class EvalUtils {

    public static Number math(String expression, IRenderCache cache) {
        ExpressionBuilder builder = new ExpressionBuilder(expression);
        if (cache == null) {
            return builder.build().evaluate();
        }
        return builder.variables("x", "y", "w", "h", "fontSize").build()
                .setVariable("x", cache.getX())
                .setVariable("y", cache.getY())
                .setVariable("w", cache.getW())
                .setVariable("h", cache.getH())
                .setVariable("fontSize", cache.getFontSize())
                .evaluate();
    }

    private EvalUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
