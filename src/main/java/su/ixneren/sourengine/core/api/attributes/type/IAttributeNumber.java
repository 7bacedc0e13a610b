/*
 * The base for numeric attributes, exposing withScale to scripts as the read-only scale property.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;

public interface IAttributeNumber<T extends Number> extends IAttribute {

    @ZenGetter("scale")
    float withScale();

}
