/*
 * Declares the render engine behind cached parsers: its settings, its font, a rebuild flag, tasks
 * added for after rendering, and the render steps. of builds the instance through a static
 * reflective call that must yield a ComponentRenderHelper.
 */
package su.ixneren.sourengine.core.api.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.sourengine.IxneRenReflection;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;
import su.ixneren.sourengine.render.items.MainRenderItem;

public interface IEngine extends IBase {

    static IEngine of() {
        try {
            long token = 59985615861793L;
            Object[] params = IxneRenReflection.noArgs();
            Method method = IxneRenReflection.method(4061378727639731906L, token);
            try {
                // The cast means the resolved method must return a ComponentRenderHelper or a subtype;
                // anything else fails with ClassCastException, rethrown unchanged.
                return (ComponentRenderHelper) method.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw IBase.sneakyThrow(thrown);
        }
    }

    Core getCore();

    IEngineSettings getSettings();

    CustomFont getFont();

    IEngine setFont(CustomFont customFont);

    boolean isNeedRebuild();

    /**
     * Returns IEngine so setters can be chained.
     */
    IEngine setNeedRebuild(boolean needRebuild);

    IEngine addToPostRender(Runnable waitRun);

    /**
     * Takes an int cacheHashCode with width and height limits and returns an IMainRenderItem.
     * render below takes the concrete MainRenderItem, so a preRender result must be of that class
     * before it can be passed to render.
     */
    IMainRenderItem preRender(int cacheHashCode, float maxWidth, float maxHeight, IComponent component);

    void postRender(IMouse mouse);

    void render(IMouse mouse, MainRenderItem renderItem, float x, float y);

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
