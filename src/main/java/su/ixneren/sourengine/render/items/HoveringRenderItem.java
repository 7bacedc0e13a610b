/*
 * Pairs hover zones with the hover tag that produced them and fixes a border size at creation.
 * Later changes to the tag or the settings do not reach an existing item.
 */
package su.ixneren.sourengine.render.items;

import java.util.List;

import su.ixneren.sourengine.core.api.tags.ITagHover;
import su.ixneren.sourengine.render.ComponentRenderSettings;
import su.ixneren.sourengine.render.Zone;

public class HoveringRenderItem extends FocusingRenderItem {

    public final ITagHover parent;
    public final float borderSize;

    protected HoveringRenderItem(List<Zone> zones, ITagHover parent, float borderSize) {
        super(zones);
        this.parent = parent;
        this.borderSize = borderSize;
    }

    /**
     * The tag's own border size, scaled, wins when the tag reports one; otherwise the hover border
     * size from the render settings is used.
     */
    public static HoveringRenderItem of(ComponentRenderSettings settings, List<Zone> zones, ITagHover parent) {
        return new HoveringRenderItem(
            zones,
            parent,
            parent.isHasBorderSize() ? parent.getBorderSize().withScale() : settings.getHoverBorderSize()
        );
    }

    public ITagHover getParent() {
        return parent;
    }

    public float getBorderSize() {
        return borderSize;
    }

}
