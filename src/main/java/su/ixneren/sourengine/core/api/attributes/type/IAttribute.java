/*
 * A script-visible attribute with a string value, a null flag and a link to its owning attribute
 * collection. The component and core getters walk up that parent chain one step at a time and
 * return null as soon as a link is missing. isAnim lets scripts test the attribute before they
 * call getAsAnim.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.utils.IBase;

public interface IAttribute extends IBase {

    @ZenGetter("parent")
    IAttributes getParent();

    @ZenGetter("component")
    default IComponent getComponent() {
        if (getParent() == null) return null;
        return getParent().getParent();
    }

    @ZenGetter("core")
    default Core getCore() {
        if (getComponent() == null) return null;
        return getComponent().getCore();
    }

    @ZenGetter("svalue")
    String getValue();
    @ZenSetter("svalue")
    void setValue(String stringValue);

    @ZenGetter("isNull")
    boolean isNull();

    @ZenGetter("isAnim")
    default boolean isAnim() {
        return this instanceof IAttributeHasAnim<?>;
    }

    @ZenMethod
    default IAttributeHasAnim<?> getAsAnim() {
        return (IAttributeHasAnim<?>) this;
    }
}
