/*
 * Adds a postRender step, given a render helper and mouse, which IComponent.isPostRenderer
 * detects.
 */
package su.ixneren.sourengine.core.api.components;

import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;

public interface IComponentPostRenderer extends IComponent {

    void postRender(ComponentRenderHelper renderer, IMouse mouse);

}
