/*
 * Lays out a tree of IComponent objects into render items, draws them with mouse hover and press
 * tracking, and runs queued Runnable tasks after drawing. Nearly every field access and call is
 * looked up through Linker with the seed declared in its method, then run through invoke, which
 * unwraps reflective failures, and rethrow, which lets any Throwable leave a method without being
 * declared. build either reuses a main item or prepares it again, based on an int read from the
 * item and a boolean on the engine. layoutComponent hands each child of a tag back to a method on
 * the engine, carrying font, size, emphasis and color down. Instances come from create(), because
 * the constructor is private.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeColor;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;
import su.ixneren.sourengine.core.api.components.IComponentSeparateRender;
import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;
import su.ixneren.sourengine.core.api.render.items.IRenderItem;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.tags.ITagSpan;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.IEngineSettings;
import su.ixneren.sourengine.core.api.utils.IMouse;
import su.ixneren.sourengine.core.api.utils.IPaddings;

/**
 * Members are reached at runtime through {@link Linker}, which resolves fields and methods from encoded keys.
 */
@SuppressWarnings("unused")
public class Engine implements IEngine {

    /**
     * Set once in the constructor with this engine passed in, so Core receives a reference to an
     * engine that has not finished constructing.
     */
    protected final Core core;
    /**
     * Assigned directly in the constructor because a final field must be set there, not through a
     * reflective write.
     */
    protected final List<Runnable> postRenderTasks;
    protected CustomFont font;
    protected EngineSettings settings;
    protected boolean needRebuild;
    public static int flowFlag;
    private static final String EMPTY_NAME = "";

    /**
     * Reads a field of this engine by key and passes the runnable to a method looked up by key on
     * that object, then returns this so calls can be chained.
     */
    public Engine queuePostRender(Runnable runnable) {
        try {
            long seed = 16478248560877L;
            Object tasks = Linker.field(-1598566017062962833L, seed).get(this);
            invoke(tasks, Linker.args(runnable), Linker.method(-1686825061750793134L, seed));
            return this;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Callers get the cached item back when the width matches and no rebuild is pending; otherwise
     * the item is prepared again at the new width and placed inside bounds that start at 0,0.
     */
    public MainRenderItem build(int width, float maxWidth, float maxHeight, IComponent component) {
        try {
            long seed = 110821458808998L;
            // The item is always produced by the component itself, so the width check below runs
            // against whatever item the component currently holds.
            MainRenderItem item = (MainRenderItem) invoke(component, Linker.noArgs(),
                    Linker.method(-8041184580492429860L, seed));
            if (Linker.field(-7942070044395233950L, seed).getInt(item) == width) {
                // Same width: reuse the built item unless a rebuild was requested
                if (!Linker.field(-7944742323100539873L, seed).getBoolean(this)) {
                    return item;
                }
                // Clearing the boolean before rebuilding means a single request causes a single
                // rebuild: with width 300 stored and 300 passed, the first call rebuilds and the
                // next returns the cached item. When the widths differ this line is never reached,
                // so a pending request stays set.
                Linker.field(-7944742323100539873L, seed).setBoolean(this, false);
            }
            // Something held by the engine is told the new width before the item is prepared, so
            // that step already sees the width in use.
            Object target = Linker.field(-7934650292194173712L, seed).get(this);
            invoke(target, Linker.args(width), Linker.method(-8068056135795987155L, seed));
            Object prepared = invoke(item, Linker.args(width), Linker.method(-7939678065544290742L, seed));
            // Called with a null target, so the looked-up method must be static; its arguments are
            // the origin 0,0 plus the maximum width and height.
            Object bounds = invoke(null, Linker.args(0.0F, 0.0F, maxWidth, maxHeight),
                    Linker.method(-8037304087888272928L, seed));
            // The result is cast to MainRenderItem, so the method called here must return that
            // type or the cast throws ClassCastException.
            Object result = invoke(this, Linker.args(prepared, bounds, component),
                    Linker.method(-8069448808139201490L, seed));
            return (MainRenderItem) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the same item it was given, after writing into it the width and height that layout
     * produced.
     */
    protected <T extends BaseItem> T applyLayout(T item, Layout layout, IComponent component) {
        try {
            long seed = 120761034418974L;
            // The same engine field is read four times, once for each value taken from it: an
            // object, a float, a boolean and one more value used for the color.
            Object baseFont = invoke(Linker.field(3051888617630836552L, seed).get(this), Linker.noArgs(),
                    Linker.method(3056548997299665927L, seed));
            float size = (Float) invoke(Linker.field(3051888617630836552L, seed).get(this), Linker.noArgs(),
                    Linker.method(3031080668883629412L, seed));
            boolean emphasis = (Boolean) invoke(Linker.field(3051888617630836552L, seed).get(this), Linker.noArgs(),
                    Linker.method(3169146291650527579L, seed));
            // A static lookup with no arguments gives the factory that builds the starting color.
            Object factory = invoke(null, Linker.noArgs(), Linker.method(3026587273976899446L, seed));
            // EMPTY_NAME is always the name passed to the color factory here; the color itself
            // comes from the value read next.
            String name = EMPTY_NAME;
            Object value = invoke(Linker.field(3051888617630836552L, seed).get(this), Linker.noArgs(),
                    Linker.method(3055274217693997863L, seed));
            Object color = invoke(factory, Linker.args(name, value), Linker.method(3028807855336905128L, seed));
            // The eight arguments have the same types and order as layoutComponent's parameters,
            // with scale fixed at 1.0F and the item itself as the node.
            Layout result = (Layout) invoke(this,
                    Linker.args(component, layout, baseFont, size, emphasis, 1.0F, color, item),
                    Linker.method(3146868328492698504L, seed));
            // The width and height are read from the returned layout, not from the layout passed
            // in, because the call may return a different object.
            float width = (Float) invoke(result, Linker.noArgs(), Linker.method(3034364053634288946L, seed));
            invoke(item, Linker.args(width), Linker.method(3051966485334581249L, seed));
            float height = (Float) invoke(result, Linker.noArgs(), Linker.method(3069187939446801943L, seed));
            invoke(item, Linker.args(height), Linker.method(3030847892380155934L, seed));
            return item;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void postRender(IMouse mouse) {
        try {
            long seed = 20716398783238L;
            Object tasks = Linker.field(3043268443974580868L, seed).get(this);
            Iterator iterator = (Iterator) invoke(tasks, Linker.noArgs(), Linker.method(3151570463831817040L, seed));
            while ((Boolean) invoke(iterator, Linker.noArgs(), Linker.method(3026823346300211335L, seed))) {
                Runnable runnable = (Runnable) invoke(iterator, Linker.noArgs(),
                        Linker.method(3060450902215420082L, seed));
                invoke(runnable, Linker.noArgs(), Linker.method(3066609305190879707L, seed));
            }
            // The field is read again after the loop, not reused from before it, so the final call
            // acts on whatever the field holds once every task has run.
            Object remaining = Linker.field(3043268443974580868L, seed).get(this);
            invoke(remaining, Linker.noArgs(), Linker.method(3130349087244657642L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void render(float x, float y, IRenderItem item, IMouse mouse) {
        try {
            long seed = 91769789909592L;
            BaseItem node = (BaseItem) item;
            // Checked once because the node does not change while its components are walked.
            boolean isMain = node instanceof MainRenderItem;
            Object components = Linker.field(-8439378949101984209L, seed).get(node);
            Iterator iterator = (Iterator) invoke(components, Linker.noArgs(),
                    Linker.method(-8438935352405435890L, seed));
            while ((Boolean) invoke(iterator, Linker.noArgs(), Linker.method(-8403947345603399207L, seed))) {
                IComponent component = (IComponent) invoke(iterator, Linker.noArgs(),
                        Linker.method(-8419859655903196692L, seed));
                // Read before drawing, so the same answer decides both the bracketing calls around
                // the renderer and the hover handling below.
                boolean tracked = (Boolean) invoke(component, Linker.noArgs(),
                        Linker.method(-8441364427464726158L, seed));
                if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(-8415108572508636853L, seed))) {
                    if (tracked) {
                        // When tracked, the renderer call is wrapped in two static state calls,
                        // with (true, false) before it and (false, true) after it, each given the
                        // component.
                        Object state = invoke(null, Linker.args(true, false), Linker.method(-8452759475102502826L, seed));
                        invoke(state, Linker.args(component), Linker.method(-8459815057189896910L, seed));
                    }
                    Object renderer = invoke(component, Linker.noArgs(), Linker.method(-8451962436196494925L, seed));
                    invoke(renderer, Linker.args(this, x, y, node), Linker.method(-8370794365850723970L, seed));
                    if (tracked) {
                        Object state = invoke(null, Linker.args(false, true), Linker.method(-8452759475102502826L, seed));
                        invoke(state, Linker.args(component), Linker.method(-8459815057189896910L, seed));
                    }
                }
                if (isMain && tracked) {
                    MainRenderItem mainItem = (MainRenderItem) node;
                    ITag tag = (ITag) invoke(component, Linker.noArgs(), Linker.method(-8455248193674148472L, seed));
                    Object area = invoke(tag, Linker.noArgs(), Linker.method(-8418538996635337307L, seed));
                    float mouseX = (Float) invoke(mouse, Linker.noArgs(), Linker.method(-8414013385814287085L, seed));
                    // The mouse position is made relative to the item: with mouseX 150, x 100 and
                    // an item offset of 20, localX is 30. The y coordinate is computed the same
                    // way inline below.
                    float localX = mouseX - x - Linker.field(-8423902110047548086L, seed).getFloat(mainItem);
                    float mouseY = (Float) invoke(mouse, Linker.noArgs(), Linker.method(-8465448439146984181L, seed));
                    boolean hovered = (Boolean) invoke(area,
                            Linker.args(localX, mouseY - y - Linker.field(-8451321754900983425L, seed).getFloat(mainItem)),
                            Linker.method(-8424572571829320862L, seed));
                    // The tag is updated only when the hover result changes, so an unchanged state
                    // causes no write on each frame.
                    if (hovered != (Boolean) invoke(tag, Linker.noArgs(), Linker.method(-8422840665331239104L, seed))) {
                        invoke(tag, Linker.args(hovered), Linker.method(-8406228906796443167L, seed));
                    }
                    if (hovered) {
                        // The pressed state comes from a static call with argument 0, not from the
                        // mouse object passed in.
                        boolean pressed = (Boolean) invoke(null, Linker.args(0), Linker.method(-8465040136026763571L, seed));
                        boolean wasPressed = (Boolean) invoke(tag, Linker.noArgs(),
                                Linker.method(-8408769906139262667L, seed));
                        if (pressed != wasPressed) {
                            invoke(tag, Linker.args(pressed), Linker.method(-8445391004516998213L, seed));
                        }
                        // A press released over the tag counts as a click
                        if (wasPressed && !pressed) {
                            Object handler = invoke(null, Linker.noArgs(), Linker.method(-8395659456322487835L, seed));
                            invoke(handler, Linker.args(tag), Linker.method(-8403758686292522796L, seed));
                        }
                    } else if ((Boolean) invoke(tag, Linker.noArgs(), Linker.method(-8408769906139262667L, seed))) {
                        invoke(tag, Linker.args(false), Linker.method(-8445391004516998213L, seed));
                    }
                }
                // This runs for every matching component whether or not it was drawn above, and
                // the Runnable is handed to a method on the engine instead of being run now.
                if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(-8370031074055255648L, seed))) {
                    // The lambda captures the component and mouse from this frame, and its own
                    // lookups use innerSeed, not the outer seed.
                    invoke(this, Linker.args((Runnable) () -> {
                        try {
                            long innerSeed = 123465621692643L;
                            Object renderer = invoke(component, Linker.noArgs(),
                                    Linker.method(-2262177343211977517L, innerSeed));
                            invoke(renderer, Linker.args(this, mouse), Linker.method(-2193697235350291018L, innerSeed));
                        } catch (Throwable undeclared) {
                            // The lambda body runs later, so any failure surfaces where the
                            // Runnable is run, not inside render.
                            throw rethrow(undeclared);
                        }
                    }), Linker.method(-8487864153991761499L, seed));
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the layout to continue with, which may be a new object if the component sets its own
     * position. font, fontSize, emphasis and color are parameters, so overrides made here reach
     * this component's children but never its siblings or the caller.
     */
    protected Layout layoutComponent(IComponent component, Layout layout, CustomFont font, float fontSize,
            boolean emphasis, float scale, IAttributeColor color, BaseItem node) {
        try {
            long seed = 139520901841262L;
            if (component == null) {
                // A null component leaves the layout as given and skips the static flag updates,
                // so the caller sees no change.
                return layout;
            }
            // A static boolean is set false at the start and true only at the end, so if any step
            // between throws, it stays false. Being static, it is shared by all engines.
            Linker.field(115393263493911199L, seed).setBoolean(null, false);
            // The component is recorded on the node, which gives render its list of components to
            // walk later.
            Object collected = invoke(node, Linker.noArgs(), Linker.method(128577034132692969L, seed));
            invoke(collected, Linker.args(component), Linker.method(77759194227537361L, seed));
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(72330391645352720L, seed))) {
                ITag tag = (ITag) invoke(component, Linker.noArgs(), Linker.method(116742857850326718L, seed));
                float left;
                // Each coordinate comes either from an explicit value on the tag or from the
                // layout's base plus its offset: with base 10 and offset 5, left is 15.
                if ((Boolean) invoke(tag, Linker.noArgs(), Linker.method(31909374971558168L, seed))) {
                    Object value = invoke(tag, Linker.noArgs(), Linker.method(123985639138695055L, seed));
                    left = (Float) invoke(value, Linker.noArgs(), Linker.method(12147032640402026L, seed));
                } else {
                    float base = (Float) invoke(layout, Linker.noArgs(), Linker.method(127251316735918744L, seed));
                    left = base + (Float) invoke(layout, Linker.noArgs(), Linker.method(5274895306777579L, seed));
                }
                float top;
                if ((Boolean) invoke(tag, Linker.noArgs(), Linker.method(117386304587997296L, seed))) {
                    Object value = invoke(tag, Linker.noArgs(), Linker.method(5392998324545111L, seed));
                    top = (Float) invoke(value, Linker.noArgs(), Linker.method(12147032640402026L, seed));
                } else {
                    float base = (Float) invoke(layout, Linker.noArgs(), Linker.method(65885079335080224L, seed));
                    top = base + (Float) invoke(layout, Linker.noArgs(), Linker.method(140981842592667505L, seed));
                }
                // Float.MAX_VALUE for width and height places the component at left, top with no
                // size limit.
                layout = (Bounds) invoke(null, Linker.args(left, top, Float.MAX_VALUE, Float.MAX_VALUE),
                        Linker.method(125494606035644456L, seed));
            } else if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(133349331266667930L, seed))) {
                // The other case keeps the position from the current layout but continues with an
                // object derived from it.
                layout = (Layout) invoke(layout, Linker.noArgs(), Linker.method(63807431267965027L, seed));
            }
            // Read once here for the state calls; the check before the children loop below looks
            // up the same predicate again.
            boolean tracked = (Boolean) invoke(component, Linker.noArgs(), Linker.method(138505846520357444L, seed));
            if (tracked) {
                Object state = invoke(null, Linker.noArgs(), Linker.method(21409650216363915L, seed));
                invoke(state, Linker.args(component), Linker.method(121208604496786948L, seed));
            }
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(135583467078787520L, seed))) {
                ITagSpan span = (ITagSpan) invoke(component, Linker.noArgs(), Linker.method(2041019169601119L, seed));
                if ((Boolean) invoke(span, Linker.noArgs(), Linker.method(144006611317566832L, seed))) {
                    // Each span attribute overrides only when its check passes; otherwise the
                    // value inherited from the caller stays.
                    color = (IAttributeColor) invoke(span, Linker.noArgs(), Linker.method(22011459061196802L, seed));
                }
                if ((Boolean) invoke(span, Linker.noArgs(), Linker.method(131284565591599202L, seed))) {
                    Object value = invoke(span, Linker.noArgs(), Linker.method(32074000177263719L, seed));
                    fontSize = (Float) invoke(value, Linker.noArgs(), Linker.method(12147032640402026L, seed));
                }
                if ((Boolean) invoke(span, Linker.noArgs(), Linker.method(118777713213464938L, seed))) {
                    Object attribute = invoke(span, Linker.noArgs(), Linker.method(6242549807440141L, seed));
                    FontFamily family = (FontFamily) invoke(attribute, Linker.noArgs(),
                            Linker.method(130635392493288222L, seed));
                    // The font comes from a field of the FontFamily, not from a method call.
                    font = (CustomFont) Linker.field(129855802914658042L, seed).get(family);
                }
                if ((Boolean) invoke(span, Linker.noArgs(), Linker.method(30664936448142443L, seed))) {
                    Object attribute = invoke(span, Linker.noArgs(), Linker.method(24957501099646378L, seed));
                    Boolean value = (Boolean) invoke(attribute, Linker.noArgs(), Linker.method(130635392493288222L, seed));
                    // The attribute's value is read as a Boolean and then a method is called on it
                    // to produce the emphasis used below.
                    emphasis = (Boolean) invoke(value, Linker.noArgs(), Linker.method(10946166573167693L, seed));
                }
            } else if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(134066803968024049L, seed))) {
                Object value = invoke(component, Linker.noArgs(), Linker.method(123416163932898843L, seed));
                // Gives the layout a value from a component that is not a span, before any
                // rendering steps run.
                invoke(layout, Linker.args(value), Linker.method(114414679827023304L, seed));
            }
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(469237142827645L, seed))) {
                IComponentRenderer renderer = (IComponentRenderer) invoke(component, Linker.noArgs(),
                        Linker.method(108848780968827525L, seed));
                Object preparer = invoke(renderer, Linker.noArgs(), Linker.method(2715166611436975L, seed));
                // The renderer is prepared with a field of this engine plus the current font,
                // size, emphasis, color and layout. The preparation happens before the first
                // render-phase call, so that call sees the prepared values.
                invoke(preparer,
                        Linker.args(Linker.field(108675606087475032L, seed).get(this), font, fontSize, emphasis, color, layout),
                        Linker.method(32439280867541154L, seed));
                if (tracked) {
                    // The four booleans mark where the state call happens. The first pair is
                    // (true, false) for this phase and (false, true) for the later phase after the
                    // children. The second pair is (true, false) before the renderer call and
                    // (false, true) after it.
                    Object state = invoke(null, Linker.args(true, false, true, false),
                            Linker.method(120822767887510105L, seed));
                    invoke(state, Linker.args(component), Linker.method(121208604496786948L, seed));
                }
                invoke(renderer, Linker.args(this, node), Linker.method(138788879899572510L, seed));
                if (tracked) {
                    Object state = invoke(null, Linker.args(true, false, false, true),
                            Linker.method(120822767887510105L, seed));
                    invoke(state, Linker.args(component), Linker.method(121208604496786948L, seed));
                }
            }
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(138505846520357444L, seed))) {
                ITag tag = (ITag) invoke(component, Linker.noArgs(), Linker.method(116742857850326718L, seed));
                // Paddings are looked up again each time they are used. One call is made on them
                // before the children and a different one after, so the two calls surround the
                // child layouts.
                if ((IPaddings) invoke(tag, Linker.noArgs(), Linker.method(143569274494072491L, seed)) != null) {
                    Object paddings = invoke(tag, Linker.noArgs(), Linker.method(143569274494072491L, seed));
                    invoke(paddings, Linker.args(layout), Linker.method(64025204681760750L, seed));
                }
                Object children = invoke(tag, Linker.noArgs(), Linker.method(137408961129097245L, seed));
                Iterator iterator = (Iterator) invoke(children, Linker.noArgs(), Linker.method(131955209173913912L, seed));
                while ((Boolean) invoke(iterator, Linker.noArgs(), Linker.method(29559236883741423L, seed))) {
                    Object child = invoke(iterator, Linker.noArgs(), Linker.method(4657336829264602L, seed));
                    // Each child gets the current layout and the values inherited so far,
                    // including any span overrides made above.
                    Layout childLayout = (Layout) invoke(this,
                            Linker.args((IComponent) child, layout, font, fontSize, emphasis, scale, color, node),
                            Linker.method(133981135598789112L, seed));
                    // The layout receives the child's result only when a different object comes
                    // back, so a call that hands back the same layout, as a null component does,
                    // adds nothing.
                    if (childLayout != layout) {
                        invoke(layout, Linker.args(childLayout), Linker.method(25613868006639375L, seed));
                    }
                }
                if ((IPaddings) invoke(tag, Linker.noArgs(), Linker.method(143569274494072491L, seed)) != null) {
                    Object paddings = invoke(tag, Linker.noArgs(), Linker.method(143569274494072491L, seed));
                    invoke(paddings, Linker.args(layout), Linker.method(10439594587361179L, seed));
                }
            }
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(137594691800413848L, seed))) {
                Object value = invoke(component, Linker.noArgs(), Linker.method(113124817540491594L, seed));
                // Applied after the children, so this value affects the layout only once all
                // children have been laid out.
                invoke(layout, Linker.args(value), Linker.method(117557369467260064L, seed));
            }
            // This is the same predicate as the earlier renderer step. This second call on the
            // renderer runs after children and paddings, bracketed by the (false, true, ...) state
            // calls.
            if ((Boolean) invoke(component, Linker.noArgs(), Linker.method(469237142827645L, seed))) {
                if (tracked) {
                    Object state = invoke(null, Linker.args(false, true, true, false),
                            Linker.method(120822767887510105L, seed));
                    invoke(state, Linker.args(component), Linker.method(121208604496786948L, seed));
                }
                Object renderer = invoke(component, Linker.noArgs(), Linker.method(108848780968827525L, seed));
                invoke(renderer, Linker.args(this, node), Linker.method(110893673561196008L, seed));
                if (tracked) {
                    Object state = invoke(null, Linker.args(false, true, false, true),
                            Linker.method(120822767887510105L, seed));
                    invoke(state, Linker.args(component), Linker.method(121208604496786948L, seed));
                }
            }
            // Only a MainRenderItem node gets this step. The command built from the source and the
            // two values read from the render is given back to that same render object.
            if (node instanceof MainRenderItem
                    && (Boolean) invoke(component, Linker.noArgs(), Linker.method(8174439494770913L, seed))) {
                IComponentSeparateRender render = (IComponentSeparateRender) invoke(component, Linker.noArgs(),
                        Linker.method(123666563405573028L, seed));
                Object source = invoke(null, Linker.args(render), Linker.method(131928832109233258L, seed));
                Object first = invoke(render, Linker.noArgs(), Linker.method(80903423235438791L, seed));
                Object second = invoke(render, Linker.noArgs(), Linker.method(117032560858560296L, seed));
                Object command = invoke(this, Linker.args(source, first, second), Linker.method(129361108062270950L, seed));
                // The cast to RenderCommand throws ClassCastException if the call on the engine
                // returns another type.
                invoke(render, Linker.args((RenderCommand) command), Linker.method(143640396693364077L, seed));
            }
            // Reached only when every step above completed without throwing.
            Linker.field(115393263493911199L, seed).setBoolean(null, true);
            return layout;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Private, so outside code gets an instance only through create().
     */
    private Engine() {
        try {
            long seed = 126531449397158L;
            core = new Core(this);
            postRenderTasks = new ArrayList<>();
            // A static field is read and its value stored on this engine as its initial state.
            Object defaultFont = Linker.field(2220758184998176446L, seed).get(null);
            Linker.field(2295709831644097262L, seed).set(this, defaultFont);
            // Called with a null target, so the method must be static; its result becomes another
            // field of the engine.
            Object created = invoke(null, Linker.noArgs(), Linker.method(2214306362287713770L, seed));
            Linker.field(2225449225295401968L, seed).set(this, created);
            // The boolean starts false, so a new engine reports no pending rebuild.
            Linker.field(2215363295288961823L, seed).setBoolean(this, false);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static Engine create() {
        return new Engine();
    }

    @Override
    public Core getCore() {
        try {
            // The key and seed are written inline here because this method makes only one lookup.
            return (Core) Linker.field(-8920152148473177361L, 46068532413657L).get(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Engine withFont(CustomFont font) {
        try {
            // Stores the font on this engine and returns it for chaining.
            Linker.field(-966638821213452384L, 74649952383720L).set(this, font);
            return this;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public CustomFont getFont() {
        try {
            return (CustomFont) Linker.field(-471884709792887738L, 12792850020622L).get(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public EngineSettings engineSettings() {
        try {
            return (EngineSettings) Linker.field(5910218268497141527L, 71882648146753L).get(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Engine withNeedRebuild(boolean needRebuild) {
        try {
            // Writes the boolean field and returns this engine for chaining.
            Linker.field(-6139074562966053012L, 103420916575189L).setBoolean(this, needRebuild);
            return this;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isNeedRebuild() {
        try {
            return Linker.field(1706801603712197134L, 62922972599991L).getBoolean(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IMainRenderItem preRender(int width, float maxWidth, float maxHeight, IComponent component) {
        try {
            long seed = 101371493509843L;
            // Passes the arguments unchanged to a method on this engine and casts the result to
            // MainRenderItem.
            return (MainRenderItem) invoke(this, Linker.args(width, maxWidth, maxHeight, component),
                    Linker.method(7644151640628879162L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IEngine addToPostRender(Runnable runnable) {
        try {
            long seed = 103902144563484L;
            // Passes the runnable on to a method on this engine and returns that method's result
            // cast to Engine.
            return (Engine) invoke(this, Linker.args(runnable), Linker.method(680326721871622881L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IEngine setNeedRebuild(boolean needRebuild) {
        try {
            long seed = 129771080336289L;
            // Passes the flag on to a method on this engine and returns its result cast to Engine.
            return (Engine) invoke(this, Linker.args(needRebuild), Linker.method(4841989682857670729L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IEngine setFont(CustomFont font) {
        try {
            long seed = 63052566051095L;
            // Passes the font on to a method on this engine and returns its result cast to Engine.
            return (Engine) invoke(this, Linker.args(font), Linker.method(4152201400467843955L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IEngineSettings getSettings() {
        try {
            long seed = 103651079959044L;
            // Returns the result of a no-argument method on this engine cast to EngineSettings.
            return (EngineSettings) invoke(this, Linker.noArgs(), Linker.method(3660888520760688766L, seed));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Invokes a linked method and rethrows whatever the target threw
    private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
        try {
            // Only InvocationTargetException is unwrapped. Errors from the call itself, such as
            // IllegalAccessException or IllegalArgumentException, pass through as they are.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
