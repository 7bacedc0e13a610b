/*
 * Groups tags into one list that scripts can handle like a single eventable object. Registering
 * any event handler on the list passes that same consumer to each tag present at that moment, in
 * list order, and returns the list so calls can be chained. The list keeps no handlers of its own,
 * and asking it for its handler map fails. The first and last accessors return null on an empty
 * list instead of throwing. Each method marked as a Zen method is exposed to ZenScript.
 */
package su.ixneren.sourengine.core.api.utils;

import com.google.common.collect.Multimap;

import java.util.List;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.IxneRenEvent;
import su.ixneren.sourengine.core.api.components.IEventable;
import su.ixneren.sourengine.core.api.events.IClickEvent;
import su.ixneren.sourengine.core.api.events.IDrawEvent;
import su.ixneren.sourengine.core.api.events.IHoverEvent;
import su.ixneren.sourengine.core.api.events.IMouseDownEvent;
import su.ixneren.sourengine.core.api.events.IMouseEnterEvent;
import su.ixneren.sourengine.core.api.events.IMouseLeaveEvent;
import su.ixneren.sourengine.core.api.events.IMouseUpEvent;
import su.ixneren.sourengine.core.api.events.IPreRenderEvent;
import su.ixneren.sourengine.core.api.events.ISimulateEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.functions.SourEventConsumer;
import su.ixneren.sourengine.core.api.functions.SourTagConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

public interface ListTag extends IEventable, List<ITag> {
    @Override
    default Multimap<Class<? extends IxneRenEvent>, SourAnyEventConsumer<IxneRenEvent>> getHandlers() {
        // Handlers live on each element, not on the list, so any caller that reads the handler map
        // from a ListTag gets UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @ZenMethod
    default ITag first() {
        // On an empty list this returns null instead of throwing, so scripts can test for absence;
        // with three tags it returns the one at index 0.
        return this.size() > 0 ? this.get(0) : null;
    }

    @ZenMethod
    default ITag last() {
        // With size 3, size - 1 gives index 2; the size check stops an empty list from asking for
        // index -1.
        return this.size() > 0 ? this.get(this.size() - 1) : null;
    }

    @ZenMethod
    default void forEach(final SourTagConsumer consumer) {
        // The do-while with break acts as a plain hasNext loop: the consumer runs once per tag in
        // list order, and never on an empty list.
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                consumer.accept(iterator.next());
            } else break;
        } while(true);
    }

    @ZenMethod
    @Override
    default IEventable on(final String event, final SourEventConsumer consumer) {
        // The handler is registered only on the elements present now, so tags added later do not
        // get it. A null element throws NullPointerException partway through, and the tags before
        // it stay registered.
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().on(event, consumer);
            } else break;
        } while(true);

        // Returning the list, not an element, lets scripts chain further registrations across the
        // whole group.
        return this;
    }

    @ZenMethod
    @Override
    default IEventable onClick(final IClickEvent.Consumer consumer) {
        // Same fan-out as on, for click consumers; one consumer instance is shared by every tag.
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onClick(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onDraw(final IDrawEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onDraw(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onHover(final IHoverEvent.Consumer consumer) {
        // Hover consumers are copied to each tag in the same way, so one hover is handled per tag,
        // not once for the list.
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onHover(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onMouseDown(final IMouseDownEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onMouseDown(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onMouseEnter(final IMouseEnterEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onMouseEnter(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onMouseLeave(final IMouseLeaveEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onMouseLeave(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onMouseUp(final IMouseUpEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onMouseUp(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onPreRender(final IPreRenderEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                iterator.next().onPreRender(consumer);
            } else break;
        } while(true);

        return this;
    }

    @ZenMethod
    @Override
    default IEventable onSimulate(final ISimulateEvent.Consumer consumer) {
        final var iterator = this.iterator();

        do {
            if(iterator.hasNext()) {
                // Simulate handlers also go only to the current tags; an empty list registers
                // nothing and still returns itself.
                iterator.next().onSimulate(consumer);
            } else break;
        } while(true);

        return this;
    }
}
