package su.ixneren.sourengine.core.api.render.items;

import java.util.List;

import stanhebben.zenscript.annotations.ZenGetter;

import su.ixneren.sourengine.core.api.components.IComponentRenderer;
import su.ixneren.sourengine.core.api.utils.IBase;

/**
 * Base of all render items: the components they hold, and a width and height.
 */
public interface IRenderItem extends IBase {

    List<IComponentRenderer> getComponents(

    );

    /**
     * Width and height are exposed to ZenScript as the getters w and h.
     */
    @ZenGetter(
        value = "w"
    )
    float getW(

    );

    @ZenGetter(
        value = "h"
    )
    float getH(

    );
}
