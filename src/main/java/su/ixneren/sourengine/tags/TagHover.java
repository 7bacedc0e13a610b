/*
 * Element that shows a separate hover component over its visible content. The hover component is
 * kept as the first child, so getComponentForSeparateRender returns that child while
 * getComponentsToRender returns the rest. Several factories build the hover part from the
 * attributes' first child, from a component or from plain text.
 */
package su.ixneren.sourengine.tags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import su.ixneren.sourengine.SeparateRenderResult;
import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagHover;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.utils.ComponentUtils;

public class TagHover extends Tag implements ITagHover {
    protected List<IComponent> cacheComponentsToRender = null;
    protected final AttributeInt borderSize;

    protected TagHover(IComponent hoverComponent, Attributes attributes, List<IComponent> content) {
        super("hover", attributes, content);
        // prepend changes the given list, which therefore must be mutable.
        this.prepend(hoverComponent);
        this.borderSize = attributes.getInt("border-size");
    }

    public static ITagHover of(IComponent hoverComponent, Attributes attributes, List<IComponent> content) {
        return new TagHover(hoverComponent, attributes, content);
    }

    public static ITagHover of(Attributes attributes, List<IComponent> content) {
        // Takes the first child out as the hover component, and the constructor puts it back at
        // index 0, so [tip, a, b] stays [tip, a, b]; content must hold at least one element, or
        // remove throws.
        return of(content.remove(0), attributes, content);
    }

    public static ITagHover of(IComponent hoverComponent, List<IComponent> content) {
        return of(hoverComponent, Attributes.of(), content);
    }

    public static ITagHover of(String text, List<IComponent> content) {
        // The text is wrapped in a ComponentText to act as the hover component.
        return of(ComponentText.of(text), content);
    }

    public static ITagHover of(String text, IComponent content) {
        return of(text, ComponentUtils.singletonList(content));
    }

    @Override
    public List<IComponent> getComponentsToRender() {
        // The list is built on the first call and reused afterwards, so children appended later
        // are not included.
        if (cacheComponentsToRender == null) {
            cacheComponentsToRender = new ArrayList<>();

            Iterator<IComponent> iterator = content.iterator();

            // the first element is the hover component itself
            if (iterator.hasNext()) {
                iterator.next();
            }

            while (iterator.hasNext())
                cacheComponentsToRender.add(iterator.next());
        }

        return cacheComponentsToRender;
    }

    @Override
    public IComponent getComponentForSeparateRender() {
        // Index 0 holds the hover component placed there by the constructor.
        return content.get(0);
    }

    /**
     * The tooltip is laid out and drawn by ComponentRenderHelper, so these passes do nothing here.
     */
    @Override
    public void postRender(ComponentRenderHelper renderer, IMouse mouse) {
    }

    @Override
    public void resultSeparateRender(SeparateRenderResult render) {
    }

    @Override
    public AttributeInt getBorderSize() {
        return borderSize;
    }
}
