/*
 * Tracks whether the mouse hovers or presses a component; setFocused by default just records
 * hover, and hoveredZones by default offers no zones.
 */
package su.ixneren.sourengine.core.api.components;

import java.util.Collections;
import java.util.List;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.render.Zone;

public interface IFocusable {

    @ZenGetter("hovered")
    boolean isHovered();

    @ZenSetter("hovered")
    void setHovered(boolean v);

    @ZenGetter("mousePressed")
    boolean isMousePressed();

    @ZenSetter("mousePressed")
    void setMousePressed(boolean v);

    /**
     * Told each frame whether the mouse is over one of hoveredZones.
     */
    default void setFocused(ComponentRenderHelper instance, boolean focused, IMouse parent) {
        // instance and parent are ignored by default; only the hover flag changes.
        setHovered(focused);
    }

    default List<Zone> hoveredZones() {
        // This list is immutable; implementers override the method rather than add zones to it.
        return Collections.emptyList();
    }
}
