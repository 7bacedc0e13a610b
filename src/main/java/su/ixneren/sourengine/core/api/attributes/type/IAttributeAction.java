/*
 * An attribute that runs its work through process; getTag returns the owning component as a tag,
 * or null when there is none or it is not one.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.core.api.tags.ITag;

public interface IAttributeAction extends IAttribute {

    @ZenMethod
    void process();

    default ITag getTag() {
        if (getComponent() == null) return null;
        if (!getComponent().isTag()) return null;
        return getComponent().getAsTag();
    }

}
