/*
 * Clickable frame: a TagFrame named button whose type attribute is preset to shadow, with three
 * extra hover colors. Each postSimulate rebuilds its hovered zone list to hold the single zone
 * generated from its cache, then runs the frame layout, and hoveredZones exposes that list.
 * setFocused records focus in the cache and, when the button is focused and the parent mouse
 * reports a click, calls the script core's CLICK handlers with this button.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeColor;
import su.ixneren.sourengine.cache.TagButtonCache;
import su.ixneren.sourengine.cache.TagFrameCache;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagButton;
import su.ixneren.sourengine.core.utils.Handlers;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.render.Zone;
import su.ixneren.sourengine.render.items.RenderItem;

public class TagButton extends TagFrame implements ITagButton {
    protected final AttributeColor hoverColor;
    protected final AttributeColor hoverTopColor;
    protected final AttributeColor hoverBottomColor;

    protected TagButton(Attributes attributes, List<IComponent> content) {
        // The preset is applied before the TagFrame constructor reads type.
        super("button", attributes.preSet("type", TagFrame.Type.SHADOW.domName), content);
        this.hoverColor = attributes.getColor("hover-color");
        this.hoverTopColor = attributes.getColor("hover-top-color");
        this.hoverBottomColor = attributes.getColor("hover-bottom-color");
    }

    public static ITagButton of(Attributes attributes, List<IComponent> content) {
        return new TagButton(attributes, content);
    }

    @Override
    protected TagFrameCache createCache() {
        // Supplies a TagButtonCache; the casts in this class assume that cache is one.
        return TagButtonCache.of(this);
    }

    @Override
    public void postSimulate(ComponentRenderHelper instance, RenderItem to) {
        ((TagButtonCache) cache).hoveredZones.clear();
        ((TagButtonCache) cache).hoveredZones.add(cache.generateZone());
        super.postSimulate(instance, to);
    }

    @Override
    public void setFocused(ComponentRenderHelper instance, boolean focused, IMouse parent) {
        ((TagButtonCache) cache).focused = focused;
        // No click fires while the button is unfocused, even if the mouse is clicked.
        if (focused && parent.isClicked(true)) {
            instance.scriptCore.handlers.call(Handlers.Type.CLICK, this);
        }
    }

    @Override
    public List<Zone> hoveredZones() {
        // Returns the cache's own list rather than a copy, so it changes on the next postSimulate.
        return ((TagButtonCache) cache).hoveredZones;
    }

    public AttributeColor getHoverColor() {
        return hoverColor;
    }

    public AttributeColor getHoverTopColor() {
        return hoverTopColor;
    }

    public AttributeColor getHoverBottomColor() {
        return hoverBottomColor;
    }
}
