package su.ixneren.sourengine.core.api.components;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

/**
 * Flags exposed to ZenScript as the properties hovered and mousePressed.
 */
public interface IFocusable {

    @ZenGetter("hovered")
    boolean isHovered();

    @ZenSetter("hovered")
    void setHovered(boolean v);

    @ZenGetter("mousePressed")
    boolean isMousePressed();

    @ZenSetter("mousePressed")
    void setMousePressed(boolean v);
}
