package su.ixneren.sourengine.core.api.components;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.sourengine.Reflector;
import su.ixneren.sourengine.SeparateRenderResult;
import su.ixneren.sourengine.render.zones.IRenderZone;
import su.ixneren.sourengine.render.zones.RenderZone;

public interface IComponentSeparateRender extends IComponent {

    void resultSeparateRender(SeparateRenderResult render);

    default IRenderZone generateRenderZone() {

        try {
            // Static factory resolved at runtime from an encoded key
            long seed = 49377472449339L;
            // The four arguments are 0, 0, Float.MAX_VALUE and Float.MAX_VALUE. The factory is
            // invoked with a null receiver, so it must be static, and its result must be a
            // RenderZone or the cast throws.
            Object[] args = Reflector.args(0.0F, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE);
            Method factory = Reflector.findMethod(-8365283880281507203L, seed);
            try {
                return (RenderZone) factory.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * There is no default, so each implementer names the component that the separate render pass
     * handles.
     */
    IComponent getComponentForSeparateRender();

    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
