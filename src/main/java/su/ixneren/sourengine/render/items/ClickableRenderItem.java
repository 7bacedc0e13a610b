/*
 * Pairs a list of zones with the click tag that produced them, so a hover test from the focusing
 * base class can be traced back to that tag.
 */
package su.ixneren.sourengine.render.items;

import java.util.List;

import su.ixneren.sourengine.core.api.tags.ITagClick;
import su.ixneren.sourengine.render.Zone;

public class ClickableRenderItem extends FocusingRenderItem {

    public final ITagClick parent;

    protected ClickableRenderItem(List<Zone> zones, ITagClick parent) {
        super(zones);
        this.parent = parent;
    }

    public static ClickableRenderItem of(List<Zone> zones, ITagClick parent) {
        return new ClickableRenderItem(zones, parent);
    }

    public ITagClick getParent() {
        return parent;
    }

}
