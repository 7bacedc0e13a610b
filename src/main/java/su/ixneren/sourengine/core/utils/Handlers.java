package su.ixneren.sourengine.core.utils;

import java.util.EnumMap;
import java.util.Map;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.functions.SourTagConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;

/**
 * Script handlers of a core, per moment of layout, drawing and clicking. A handler's trigger is
 * the id of the tags it runs for.
 */
public class Handlers {

    public enum Type {
        CLICK,
        PRE_DRAW,
        POST_DRAW,
        PRE_RENDER,
        BEFORE_PRE_SIMULATE,
        AFTER_PRE_SIMULATE,
        BEFORE_POST_SIMULATE,
        AFTER_POST_SIMULATE
    }

    protected final Map<Type, ListMultimap<String, SourTagConsumer>> handlers = new EnumMap<>(Type.class);

    public void add(Type type, String trigger, SourTagConsumer handler) {
        handlers.computeIfAbsent(type, t -> ArrayListMultimap.create()).put(trigger, handler);
    }

    /**
     * Runs, in the order they were added, the handlers of this type whose trigger is the
     * component's id. A component that is not a tag has no id.
     */
    public void call(Type type, IComponent component) {
        ListMultimap<String, SourTagConsumer> byTrigger = handlers.get(type);
        if (byTrigger == null || !component.isTag()) return;
        ITag tag = component.getAsTag();
        for (SourTagConsumer handler : byTrigger.get(tag.getId().get())) {
            handler.accept(tag);
        }
    }
}
