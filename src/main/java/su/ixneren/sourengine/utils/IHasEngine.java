/*
 * Supplies a ComponentRenderHelper along with IMouse; CacheParser parses and renders through it.
 */
package su.ixneren.sourengine.utils;

import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.IMouse;

public interface IHasEngine extends IMouse {

    ComponentRenderHelper getEngine();

}
