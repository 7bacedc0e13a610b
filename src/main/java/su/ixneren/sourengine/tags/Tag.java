/*
 * Holds one parsed markup element: its name, its attribute set, its child components, and the
 * common attributes read once at construction (paddings, immutable, id, class, x, y). Subclasses
 * pass their own element name to the protected constructor and add layout or behavior, while the
 * static of builds a plain instance. append and prepend edit the child list in place, and toString
 * writes the element back out as markup. The tag also keeps a render item cache that only
 * setCacheRenderComponent assigns, and a multimap of event handlers keyed by event class.
 */
package su.ixneren.sourengine.tags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import lombok.Getter;
import lombok.Setter;
import su.ixneren.sourengine.IxneRenEvent;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeBool;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.attributes.type.AttributeString;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.utils.ITipOff;
import su.ixneren.sourengine.render.items.MainRenderItem;
import su.ixneren.sourengine.utils.ComponentUtils;
import su.ixneren.sourengine.utils.Paddings;

public class Tag implements IComponent, ITag {
    protected final String tag;
    protected final Attributes attributes;
    protected final List<IComponent> content;
    protected final Paddings paddings;
    protected final AttributeBool immutable;
    protected final AttributeString id;
    protected final Set<String> classes;
    protected final AttributeInt x;
    protected final AttributeInt y;
    protected MainRenderItem cacheRenderComponent;
    @Getter
    protected final Multimap<Class<? extends IxneRenEvent>, SourAnyEventConsumer<IxneRenEvent>> handlers = HashMultimap.create();
    @Getter @Setter
    protected boolean hovered, mousePressed;

    protected Tag(String tag, Attributes attrs, List<IComponent> content) {
        this.tag = tag;
        // The attributes are told that this tag is their parent, and the returned value is what
        // getAttributes hands out.
        this.attributes = attrs.setParent(this);
        // The caller's list is stored as is, so append and prepend change that list and need it to
        // be mutable.
        this.content = content;
        this.paddings = Paddings.of(attrs);
        this.immutable = attrs.getBool("immutable", false);
        this.id = attrs.getString("id", null);
        // Class names come from splitting the class attribute on each whitespace character, e.g.
        // "big red" gives {big, red}; the set keeps each name only once.
        this.classes = new HashSet<>(Arrays.asList(attrs.getString("class", "").get().split("\\s")));
        this.x = attrs.getInt("x", -1);
        this.y = attrs.getInt("y", -1);
    }

    public static ITag of(String tag, Attributes attributes, List<IComponent> content) {
        return new Tag(tag, attributes, content);
    }

    /**
     * The cast is unchecked: the caller chooses T, and if this tag is not a T, a
     * ClassCastException is raised where the result is assigned.
     */
    public <T extends ITag> T append(IComponent component) {
        content.add(component);
        return (T) this;
    }

    public <T extends ITag> T prepend(IComponent component) {
        // Inserts at index 0 and shifts the existing children right.
        content.add(0, component);
        return (T) this;
    }

    @Override
    public String toString() {
        // The opening tag is the name followed by the attributes' string form, then come the
        // children via ComponentUtils, then the closing name.
        return String.format("<%s%s>%s</%s>", tag, attributes.toString(), ComponentUtils.toString(content), tag);
    }

    @Override
    public ITipOff getTipOff() {
        return null;
    }

    /**
     * A tag is not told its core.
     */
    @Override
    public Core getCore() {
        return null;
    }

    @Override
    public List<IComponent> getComponentsToRender() {
        // Returns the live child list itself; TagHover overrides this to hide its first child.
        return content;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public List<IComponent> getContent() {
        return content;
    }

    @Override
    public Paddings getPaddings() {
        return paddings;
    }

    @Override
    public AttributeBool getImmutable() {
        return immutable;
    }

    @Override
    public AttributeString getId() {
        return id;
    }

    @Override
    public Set<String> getClasses() {
        return classes;
    }

    @Override
    public AttributeInt getX() {
        return x;
    }

    @Override
    public AttributeInt getY() {
        return y;
    }

    @Override
    public MainRenderItem getCacheRenderComponent() {
        return cacheRenderComponent;
    }

    @Override
    public Tag setCacheRenderComponent(MainRenderItem cacheRenderComponent) {
        // Returns this so calls can be chained.
        this.cacheRenderComponent = cacheRenderComponent;
        return this;
    }
}
