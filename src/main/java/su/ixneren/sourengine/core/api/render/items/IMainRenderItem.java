package su.ixneren.sourengine.core.api.render.items;

/**
 * Render item that also has a visual X and Y offset that can be set and read.
 */
public interface IMainRenderItem extends IRenderItem {

    IMainRenderItem setVisualXOffset(
        float offset
    );

    IMainRenderItem setVisualYOffset(
        float offset
    );

    float getVisualXOffset(

    );

    float getVisualYOffset(

    );
}
