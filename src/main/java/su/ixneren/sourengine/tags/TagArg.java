/*
 * Wraps components in arg elements: either an arg with given attributes and content, or a
 * single-child arg with empty attributes, plus a list helper that wraps only plain text and
 * non-primitive spans.
 */
package su.ixneren.sourengine.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagArg;

public class TagArg extends Tag implements ITagArg {
    protected TagArg(Attributes attributes, List<IComponent> content) {
        super("arg", attributes, content);
    }

    protected TagArg(IComponent component) {
        // singletonList is fixed-size, so append or prepend on such an arg throws
        // UnsupportedOperationException.
        this(
            Attributes.of(),
            Collections.singletonList(component)
        );
    }

    public static ITagArg of(Attributes attributes, List<IComponent> content) {
        return new TagArg(attributes, content);
    }

    public static ITagArg of(IComponent component) {
        return new TagArg(component);
    }

    public static List<IComponent> of(List<IComponent> list) {
        // Builds a new list in the same order without changing the input; components of any other
        // kind are added unwrapped.
        List<IComponent> newList = new ArrayList<>();
        for (IComponent component : list) {
            if (component instanceof ComponentText || (component instanceof TagSpan && !((TagSpan) component).isPrimitive())) {
                component = TagArg.of(component);
            }
            newList.add(component);
        }
        return newList;
    }
}
