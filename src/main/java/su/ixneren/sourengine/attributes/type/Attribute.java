/*
 * Base for typed views over one raw attribute string: subclasses parse the string lazily in
 * processParse, and setValue writes the new string back to the owning Attributes. needReparse
 * starts true and is set again by each change, so parsing happens on the first read and after each
 * change.
 */
package su.ixneren.sourengine.attributes.type;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttribute;
import su.ixneren.sourengine.core.api.cache.IRenderCache;

public abstract class Attribute implements IAttribute {

    protected final String key;
    protected final Attributes parent;
    protected String value;
    protected boolean needReparse;

    protected Attribute(String val, String key, Attributes parent) {
        this.key = key;
        this.parent = parent;
        value = val;

        this.needReparse = true;
    }

    protected boolean isNeedReparse() {
        return needReparse;
    }

    protected abstract void processParse(IRenderCache cache);

    protected void reparseLogic(IRenderCache cache) {
        if (isNeedReparse()) {
            // The flag is cleared before parsing, so a parse that throws is not retried on the
            // next read.
            needReparse = false;
            processParse(cache);
        }
    }

    // public

    public boolean isNull() {
        return value == null || value.isEmpty();
    }

    public void setValue(String newValue) {
        value = newValue;
        // Null, empty and the literal "null" delete the raw key; the view keeps the new string
        // either way.
        if (newValue == null || newValue.isEmpty() || "null".equals(newValue)) {
            parent.remove(key);
        } else {
            parent.preSet(key, newValue);
        }

        needReparse = true;
    }

    public String getValue() {
        return value;
    }

    public Attributes getParent() {
        return parent;
    }

}
