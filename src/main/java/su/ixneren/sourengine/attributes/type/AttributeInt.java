/*
 * Integer view that reads either a plain decimal string or an eval(...) expression and clamps the
 * result to an optional min and max.
 */
package su.ixneren.sourengine.attributes.type;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeInt;
import su.ixneren.sourengine.core.api.cache.IRenderCache;
import su.ixneren.sourengine.eval.EvalUtils;

public class AttributeInt extends Attribute implements IAttributeInt {

    /**
     * Set when the string is wrapped in eval(...); rechecked after each change.
     */
    protected boolean eval;
    protected int processedValue;
    protected int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;

    public AttributeInt(String value, String key, Attributes attributes) {
        super(value, key, attributes);
        checkEval();
    }

    private void checkEval() {
        eval = !isNull() && value.startsWith("eval(") && value.endsWith(")");
    }

    @Override
    protected boolean isNeedReparse() {
        // Expressions are re-evaluated on every read, since their result may depend on the render
        // cache passed in; plain numbers parse once per change.
        return eval || super.isNeedReparse();
    }

    @Override
    protected void processParse(IRenderCache cache) {
        try {
            if (eval) {
                // For "eval(2*3)" the text after the first five characters and before the closing
                // parenthesis, "2*3", is evaluated, and intValue truncates the result.
                processedValue = EvalUtils.math(value.substring(5, value.length() - 1), cache).intValue();
            } else {
                processedValue = Integer.parseInt(value);
            }
        } catch (Throwable th) {
            // Any failure, including a null value or a non-numeric string, yields 0 before the
            // clamp below.
            processedValue = 0;
        }
        validateWithMinMax();
    }

    protected void validateWithMinMax() {
        // With min 0, a stored "-5" reads as 0.
        processedValue = Math.max(min, Math.min(max, processedValue));
    }

    public void set(int newValue) {
        setValue(Integer.toString(newValue));
    }

    @Override
    public void setValue(String newValue) {
        super.setValue(newValue);
        checkEval();
    }

    public float withScale() {
        return withScale(null);
    }

    public float withScale(IRenderCache cache) {
        return ScaleManager.get(get(cache));
    }

    public int get(IRenderCache cache) {
        reparseLogic(cache);
        return processedValue;
    }

    public int get() {
        return get(null);
    }

    public AttributeInt setMin(int min) {
        // Limits apply at the next parse, so a plain number already parsed keeps its old clamp
        // until its string changes.
        this.min = min;
        return this;
    }

    public AttributeInt setMax(int max) {
        this.max = max;
        return this;
    }
}
