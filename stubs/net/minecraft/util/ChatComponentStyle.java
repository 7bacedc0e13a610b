// Stand-in for the Minecraft 1.7.10 client class ChatComponentStyle (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.Iterators;

/** Iterates over itself, then its siblings and theirs, in order. */
public abstract class ChatComponentStyle implements Iterable<ChatComponentStyle> {

    private final List<ChatComponentStyle> siblings = new ArrayList<>();
    private ChatStyle style;

    public ChatStyle func_150256_b() {
        if (style == null) style = new ChatStyle();
        return style;
    }

    public ChatComponentStyle func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    public ChatComponentStyle func_150257_a(ChatComponentStyle sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public Iterator<ChatComponentStyle> iterator() {
        Iterator<ChatComponentStyle> all = Iterators.singletonIterator(this);
        for (ChatComponentStyle sibling : siblings) all = Iterators.concat(all, sibling.iterator());
        return all;
    }
}
