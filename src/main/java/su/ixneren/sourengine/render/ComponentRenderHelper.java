/*
 * Lays out a component tree once into a cached MainRenderItem, then draws it each frame and
 * handles tooltips and clicks after the main pass. The public preRender checks the component's
 * cache by hash. On a miss or a pending rebuild, it refreshes the scaled settings and walks the
 * tree recursively, collecting renderers, focusable elements and hover/click zones into the target
 * item. render(IMouse, MainRenderItem, x, y) draws those renderers, queues the focus items under
 * the cursor and updates focus state. postRender must follow it in the same frame to run queued
 * callbacks and to draw tooltips or fire clicks. Script handlers are called around each layout,
 * simulate and draw step.
 */
package su.ixneren.sourengine.render;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.texture.type.AsyncSimpleTexture;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;
import su.ixneren.sourengine.core.api.components.IFocusable;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.tags.ITagClick;
import su.ixneren.sourengine.core.api.tags.ITagHover;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.utils.Handlers;
import su.ixneren.sourengine.render.items.ClickableRenderItem;
import su.ixneren.sourengine.render.items.FocusingRenderItem;
import su.ixneren.sourengine.render.items.HoveringRenderItem;
import su.ixneren.sourengine.render.items.MainRenderItem;
import su.ixneren.sourengine.render.items.RenderItem;
import su.ixneren.sourengine.render.zones.IRenderZone;
import su.ixneren.sourengine.render.zones.RenderZone;

public class ComponentRenderHelper implements IEngine {

    public final Core scriptCore = new Core(this);

    // Элементы под курсором, отрисовываются в postRender
    protected final List<FocusingRenderItem> tempFocusesComponents = new ArrayList<>();
    /**
     * Callbacks from addToPostRender; postRender runs them in insertion order and then empties the
     * list, so each one runs once.
     */
    protected final List<Runnable> toPostRender = new ArrayList<>();

    // Настройки
    public CustomFont font = FontTypes.pixelSmoothSoft;

    public ComponentRenderSettings settings = ComponentRenderSettings.of();

    /**
     * Forces a re-layout even when the hash matches, but it is cleared only on that matching-hash
     * path; a layout caused by a new hash leaves it set, so the next call with that hash lays out
     * again.
     */
    public boolean needRebuild = false;

    public ComponentRenderHelper addToPostRender(Runnable runnable) {
        toPostRender.add(runnable);
        return this;
    }

    public MainRenderItem preRender(int cacheHashCode, float maxWidth, float maxHeight, IComponent component) {
        MainRenderItem cache = component.getOrCreateCacheRenderComponent();
        // Example: two calls with hash 42 and needRebuild false return the same cached item
        // without layout; with needRebuild true, the flag is reset and layout runs.
        if (cache.cacheHashCode == cacheHashCode) {
            if (!needRebuild) {
                return cache;
            }
            needRebuild = false;
        }

        // Must run before the recursive pass, because that pass reads the scaled font size from
        // the settings.
        settings.update(cacheHashCode);

        // The layout starts at the origin, with maxWidth and maxHeight as the bounds of the first
        // zone.
        return preRender(cache.update(cacheHashCode), RenderZone.of(0f, 0f, maxWidth, maxHeight), component);
    }

    /**
     * Lays out a component into the given item, starting from the settings' font, size, shadow and
     * colour with no enclosing zone list. The item's width then comes from getResultW and its
     * height from getH of the final zone.
     */
    protected <T extends RenderItem> T preRender(T instance, IRenderZone zone, IComponent component) {
        IRenderZone finalZone = preRender(
                component,
                zone,
                settings.getFont().font,
                settings.getFontSize(),
                settings.isFontShadow(),
                settings.getColor(),
                null,
                instance
        );
        instance.setW(finalZone.getResultW());
        instance.setH(finalZone.getH());
        return instance;
    }

    /**
     * Handles one queued focus item. A hover item gets a frame near the cursor with its content
     * inside. A clickable item fires only when isClicked(true) reports a click.
     */
    public void render(IMouse parent, FocusingRenderItem focusComponent) {
        if (focusComponent instanceof HoveringRenderItem) {
            HoveringRenderItem hoverComponent = ((HoveringRenderItem) focusComponent);
            float padding = ScaleManager.get(10F);

            // Example: if ScaleManager.get(10F) yields 10 and the mouse is at (100, 50), the frame
            // starts at (110, 60) and is content width plus 20 wide.
            float x = parent.getMouseX() + padding;
            float y = parent.getMouseY() + padding;
            RenderUtils.drawHoveringFrame(
                    x,
                    y,
                    0f,
                    hoverComponent.borderSize,
                    hoverComponent.w + padding * 2,
                    hoverComponent.h + padding * 2
            );

            // The content is inset from the frame origin by the padding plus the border size.
            render(x + padding + hoverComponent.borderSize, y + padding + hoverComponent.borderSize, hoverComponent);
        } else if (focusComponent instanceof ClickableRenderItem && parent.isClicked(true)) {
            ITagClick component = ((ClickableRenderItem) focusComponent).parent;

            // Script CLICK handlers run before the tag's own onClick.
            scriptCore.handlers.call(Handlers.Type.CLICK, component);
            component.onClick();
        }
    }

    /**
     * Items under the cursor are only queued here, so postRender can draw their tooltips above
     * everything drawn in this pass.
     */
    public void render(IMouse parent, MainRenderItem mainItem, float x, float y) {
        render(x, y, mainItem);

        for (FocusingRenderItem component : mainItem.getFocusComponents()) {
            // The visual offsets are pushed into each focus item before its hit test, so the zones
            // follow the main item's scrolling offset.
            if (component
                .setXOffset(mainItem.visualXOffset)
                .setYOffset(mainItem.visualYOffset)
                .isHovered(parent, x, y)
            ) {
                tempFocusesComponents.add(component);
            }
        }

        for (IFocusable focusable : mainItem.getFocusableElements()) {
            // Every focusable gets setFocused each call, true or false, according to whether any
            // of its zones is under the cursor.
            focusable.setFocused(this, SourRenderUtils.isHovered(parent, x, y, focusable.hoveredZones()), parent);
        }
    }

    /**
     * Queued callbacks run before tooltips and clicks; both lists are cleared so nothing carries
     * over to the next frame.
     */
    public void postRender(IMouse parent) {
        for (Runnable runnable : toPostRender) {
            runnable.run();
        }
        toPostRender.clear();

        for (FocusingRenderItem focusesComponent : tempFocusesComponents) {
            render(parent, focusesComponent);
        }
        tempFocusesComponents.clear();
    }

    public void render(float x, float y, RenderItem from) {
        // Renderers draw in the order layout added them, each wrapped in PRE_DRAW and POST_DRAW
        // handlers.
        for (IComponentRenderer component : from.components) {
            scriptCore.handlers.call(Handlers.Type.PRE_DRAW, component);
            component.draw(this, x, y, from);
            scriptCore.handlers.call(Handlers.Type.POST_DRAW, component);
        }
    }

    /**
     * Recursive layout step. Font, size, shadow and colour are passed by value, so a span's
     * overrides reach only its own descendants. The returned zone is a new one for fixed
     * components, a copy for immutable ones, and otherwise the one passed in.
     */
    protected IRenderZone preRender(
        IComponent component,
        IRenderZone renderZone,
        CustomFont font,
        float fontSize,
        boolean fontShadow,
        Color color,
        List<Zone> hoveredZones,
        RenderItem to
    ) {
        // The flag is set false on entry to each call and true just before that call returns.
        AsyncSimpleTexture.ALL_TEXTURES_ASYNC = false;

        // A fixed component leaves the flow: a fixed axis uses the tag's scaled position, the
        // other axis continues from the parent zone's position plus its offset, and the size is
        // unbounded.
        if (component.isFixed()) {
            ITag tag = component.getAsTag();

            renderZone = RenderZone.of(
                tag.isXFixed() ? tag.getX().withScale() : renderZone.getX() + renderZone.getXOffset(),
                tag.isYFixed() ? tag.getY().withScale() : renderZone.getY() + renderZone.getYOffset(),
                Float.MAX_VALUE,
                Float.MAX_VALUE
            );
        } else if (component.isImmutable()) {
            // Changes made through the copy do not move the parent's zone; the caller merges the
            // copy back.
            renderZone = renderZone.copy();
        }

        if (component.isTag()) {
            scriptCore.handlers.call(Handlers.Type.PRE_RENDER, component);
        }

        if (component.isSpan()) {
            ITagSpan tagSpan = component.getAsSpan();
            // Each span override applies only when its flag is set; otherwise the inherited value
            // stays.
            if (tagSpan.isHasColor()) {
                color = tagSpan.getColor().get();
            }

            if (tagSpan.isHasSize()) {
                fontSize = tagSpan.getSize().withScale();
            }

            if (tagSpan.isHasFont()) {
                font = tagSpan.getFont().get().font;
            }

            if (tagSpan.isHasShadow()) {
                fontShadow = tagSpan.getShadow().get();
            }
        } else if (component.isDiv()) {
            renderZone.processMax(component.getAsDiv());
        }

        if (component.isRenderer()) {
            IComponentRenderer renderer = component.getAsRenderer();
            // The renderer's cache gets the current style and zone before firstSimulate. The
            // renderer is then added in pre-order, so a parent draws before its children.
            renderer.getCache().preUpdate(font, fontSize, fontShadow, color, renderZone);

            scriptCore.handlers.call(Handlers.Type.BEFORE_PRE_SIMULATE, component);
            renderer.firstSimulate(this, to);
            scriptCore.handlers.call(Handlers.Type.AFTER_PRE_SIMULATE, component);

            to.getComponents().add(renderer);
        }

        if (component.isTag()) {
            ITag tag = component.getAsTag();

            if (tag.getPaddings() != null) {
                // Paddings are applied before the children and undone after them, so the children
                // are laid out inside the padded area.
                tag.getPaddings().preProcess(renderZone);
            }

            // Zones are collected only when the target is a MainRenderItem. Tooltip content is
            // laid out with a HoveringRenderItem target, so hover and click tags inside it are not
            // registered. Zones already collected for an enclosing tag go to its list first.
            List<Zone> parentHoveredZone = hoveredZones;
            boolean needDropZones = false;
            if (to instanceof MainRenderItem && (component.isHover() || component.isClick())) {
                if (parentHoveredZone != null) parentHoveredZone.addAll(renderZone.getHoveredZones());
                renderZone.clearHoveredZones().setNeedCollectZones(true);
                // A new list for each hover or click tag; the focus item created further below
                // keeps this list as its hit area.
                hoveredZones = new ArrayList<>();
                needDropZones = true;
            }
            for (IComponent child : tag.getComponentsToRender()) {
                IRenderZone childRenderZone = preRender(child, renderZone, font, fontSize, fontShadow, color, hoveredZones, to);
                // Only fixed or immutable children return a different zone; those need merging to
                // affect the parent's extent.
                if (childRenderZone != renderZone) {
                    renderZone.merge(childRenderZone);
                }
            }

            // Zones collected for this tag are also added to any enclosing hover or click list. As
            // a result, an outer area covers its inner ones. Collection goes on for the enclosing
            // tag.
            if (needDropZones) {
                hoveredZones.addAll(renderZone.getHoveredZones());
                // Collection stays on after this tag only if an enclosing hover or click tag is
                // still collecting.
                renderZone.clearHoveredZones().setNeedCollectZones(parentHoveredZone != null);

                if (parentHoveredZone != null && parentHoveredZone != hoveredZones) {
                    parentHoveredZone.addAll(hoveredZones);
                }
            }

            if (tag.getPaddings() != null) {
                tag.getPaddings().postProcess(renderZone);
            }
        }

        if (component.isSizeable()) {
            // Runs after the children, so an explicit width or height is applied to the zone their
            // content produced.
            renderZone.processWH(component.getAsSizeable());
        }

        if (component.isRenderer()) {
            scriptCore.handlers.call(Handlers.Type.BEFORE_POST_SIMULATE, component);
            component.getAsRenderer().postSimulate(this, to);
            scriptCore.handlers.call(Handlers.Type.AFTER_POST_SIMULATE, component);
        }

        // Focus items are registered only for the main item, so tooltip content laid out into a
        // HoveringRenderItem adds none.
        if (to instanceof MainRenderItem) {
            MainRenderItem mainComponent = (MainRenderItem) to;

            if (component.isFocusable()) {
                mainComponent.getFocusableElements().add(component.getAsFocusable());
            }

            if (component.isHover() && hoveredZones != null) {
                ITagHover tagHover = component.getAsHover();

                // Tooltip content is laid out now, from the first content element only, in an
                // unbounded zone; hovering later just draws the cached result. The content list
                // must not be empty.
                mainComponent.getFocusComponents().add(preRender(
                    HoveringRenderItem.of(this.settings, hoveredZones, tagHover),
                    RenderZone.of(0f, 0f, Float.MAX_VALUE, Float.MAX_VALUE),
                    tagHover.getContent().get(0)
                ));
            } else if (component.isClick() && hoveredZones != null) {
                ITagClick tagClick = component.getAsClick();

                mainComponent.getFocusComponents().add(ClickableRenderItem.of(hoveredZones, tagClick));
            }
        }

        AsyncSimpleTexture.ALL_TEXTURES_ASYNC = true;

        return renderZone;
    }

    public static ComponentRenderHelper of() {
        return new ComponentRenderHelper();
    }

    private ComponentRenderHelper() {

    }

    /**
     * Sets the font returned by getFont; layout reads the font from the settings, not from this
     * field.
     */
    public ComponentRenderHelper setFont(CustomFont font) {
        this.font = font;
        return this;
    }

    @Override
    public Core getCore() {
        return scriptCore;
    }

    @Override
    public ComponentRenderSettings getSettings() {
        return settings;
    }

    @Override
    public CustomFont getFont() {
        return font;
    }

    @Override
    public boolean isNeedRebuild() {
        return needRebuild;
    }

    @Override
    public ComponentRenderHelper setNeedRebuild(boolean needRebuild) {
        this.needRebuild = needRebuild;
        return this;
    }
}
