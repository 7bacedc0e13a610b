/*
 * Holds a list of ITipOff objects, and instances are built only through the static create factory.
 * getSuggestive returns a collection by reading, through reflection, a field that MemberResolver
 * resolves, then casting it, and any reflective failure passes through rethrow unchanged.
 */
package su.ixneren.sourengine.core;

import java.util.ArrayList;
import java.util.Collection;

import su.ixneren.sourengine.MemberResolver;
import su.ixneren.sourengine.core.api.utils.IHoveredZones;
import su.ixneren.sourengine.core.api.utils.ITipOff;

public class HoveredZones implements IHoveredZones {

    /**
     * Each instance starts with its own empty list.
     */
    private final Collection<ITipOff> tips = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public Collection<ITipOff> getSuggestive() {
        try {
            return (Collection<ITipOff>) MemberResolver.field(199515542010878746L, 42277908644860L).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private HoveredZones() {
    }

    public static HoveredZones create() {
        return new HoveredZones();
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
