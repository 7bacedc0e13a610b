/*
 * Root body element: a Tag named body whose string form is only its children's markup, with no
 * surrounding body tags.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagBody;
import su.ixneren.sourengine.utils.ComponentUtils;

public class TagBody extends Tag implements ITagBody {
    protected TagBody(Attributes attributes, List<IComponent> content) {
        super("body", attributes, content);
    }

    public static ITagBody of(Attributes attributes, List<IComponent> content) {
        return new TagBody(attributes, content);
    }

    @Override
    public String toString() {
        return ComponentUtils.toString(content);
    }
}
