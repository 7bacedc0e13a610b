/*
 * A float attribute that exposes its primitive get and set to scripts as the value property.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

public interface IAttributeFloat extends IAttributeNumber<Float> {

    @ZenSetter("value")
    void set(float value);

    @ZenGetter("value")
    float get();

}
