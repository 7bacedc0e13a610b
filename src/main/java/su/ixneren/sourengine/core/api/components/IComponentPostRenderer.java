package su.ixneren.sourengine.core.api.components;

import su.ixneren.sourengine.RenderContext;
import su.ixneren.sourengine.core.api.utils.IMouse;

public interface IComponentPostRenderer extends IComponent {

    /**
     * There is no default, so every post-rendering component must implement this with the render
     * context and mouse it receives.
     */
    void postRender(RenderContext renderer, IMouse mouse);

}
