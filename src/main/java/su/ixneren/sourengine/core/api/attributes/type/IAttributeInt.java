/*
 * An integer attribute that exposes its primitive get and set to scripts as the value property.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

public interface IAttributeInt extends IAttributeNumber<Integer> {

    @ZenSetter("value")
    void set(int value);

    @ZenGetter("value")
    int get();

}
