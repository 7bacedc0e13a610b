/*
 * Describes padding on four sides, each held as an integer attribute that ZenScript reads as top,
 * right, bottom or left.
 */
package su.ixneren.sourengine.core.api.utils;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.render.zones.IRenderZone;

@ZenClass("sour.engine.IPaddings")
public interface IPaddings extends IBase {
    /**
     * The pre and post hooks each take a render zone and return an IPaddings rather than nothing.
     */
    IPaddings preProcess(IRenderZone zone);
    IPaddings postProcess(IRenderZone zone);

    @ZenMethod
    @ZenGetter("top") AttributeInt getTop();

    @ZenMethod
    @ZenGetter("right") AttributeInt getRight();

    @ZenMethod
    @ZenGetter("bottom") AttributeInt getBottom();

    @ZenMethod
    @ZenGetter("left") AttributeInt getLeft();
}
