/*
 * A mutable rectangle that also holds a list of ITipOff suggestions for IZoneHasChild. Both
 * constructors start the list empty, and getSuggestive returns that same list, so callers add to
 * it directly.
 */
package su.ixneren.sourengine.core;

import java.util.ArrayList;
import java.util.Collection;

import su.ixneren.sourengine.core.api.utils.ITipOff;
import su.ixneren.sourengine.core.api.utils.IZoneHasChild;

public class ZoneParent extends ZoneEditor implements IZoneHasChild {

    private final Collection<ITipOff> suggestions;

    protected ZoneParent(float x, float y, float w, float h) {
        super(x, y, w, h);

        this.suggestions = new ArrayList<>();
    }

    public static ZoneParent create(float x, float y, float w, float h) {
        return new ZoneParent(x, y, w, h);
    }

    @Override
    public Collection<ITipOff> getSuggestive() {
        return this.suggestions;
    }

    /**
     * Zero-sized zone at the origin, reachable only through create().
     */
    private ZoneParent() {
        this.suggestions = new ArrayList<>();
    }

    public static ZoneParent create() {
        return new ZoneParent();
    }

}
