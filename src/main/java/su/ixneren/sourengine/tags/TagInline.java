/*
 * A deprecated "inline" tag that only wraps a list of child components.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.utils.ComponentUtils;

@Deprecated
public class TagInline extends Tag {

    protected TagInline(Attributes attributes, List<IComponent> content) {
        super("inline", attributes, content);
    }

    public static TagInline of(Attributes attributes, List<IComponent> content) {
        return new TagInline(attributes, content);
    }

    public static TagInline of(List<IComponent> content) {
        return of(Attributes.of(), content);
    }

    /**
     * Prints only the children's text, with no tag name or attributes, so the wrapper leaves no
     * trace in string output.
     */
    @Override
    public String toString() {
        return ComponentUtils.toString(content);
    }

}
