/*
 * A boolean attribute whose primitive get and set are both exposed to scripts as the value
 * property.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

public interface IAttributeBool extends IAttribute {

    @ZenGetter("value")
    boolean get();
    @ZenSetter("value")
    void set(boolean v);

}
