/*
 * Base for render items that can be hit-tested against the mouse. It holds a zone list fixed at
 * construction and an x/y offset that can change later and is applied at test time. The setters
 * return this so offsets can be chained.
 */
package su.ixneren.sourengine.render.items;

import java.util.List;

import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.render.SourRenderUtils;
import su.ixneren.sourengine.render.Zone;

public abstract class FocusingRenderItem extends RenderItem {

    /**
     * The list reference is stored as passed, so changes its owner makes later show up in hover
     * tests.
     */
    protected final List<Zone> zones;

    protected float xOffset, yOffset;

    /**
     * The offsets shift the x,y origin before the zone test. The zones themselves are never
     * moved.
     */
    public boolean isHovered(IMouse parent, float x, float y) {
        return SourRenderUtils.isHovered(parent, x + xOffset, y + yOffset, zones);
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public FocusingRenderItem setXOffset(float xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public FocusingRenderItem setYOffset(float yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    protected FocusingRenderItem(List<Zone> zones) {
        this.zones = zones;
    }

}
