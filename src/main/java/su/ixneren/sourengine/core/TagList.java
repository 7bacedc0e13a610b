/*
 * A mutable list of ITag values that also fulfils ListTag; its constructors mirror ArrayList:
 * empty, with a starting capacity, or copying a given collection.
 */
package su.ixneren.sourengine.core;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.utils.ListTag;

public class TagList extends ArrayList<ITag> implements ListTag {

    public TagList(int initialCapacity) {
        super(initialCapacity);
    }

    public TagList() {
    }

    public TagList(@NotNull Collection<? extends ITag> c) {
        super(c);
    }

}
