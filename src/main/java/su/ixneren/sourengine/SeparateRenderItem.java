/*
 * Wraps one IComponentSeparateRender in a render item; it is created only through create() and
 * stays fixed because the field is final.
 */
package su.ixneren.sourengine;

import su.ixneren.sourengine.core.api.components.IComponentSeparateRender;

public class SeparateRenderItem extends RenderItemBase {

    public final IComponentSeparateRender render;

    public IComponentSeparateRender getRender() {
        return this.render;
    }

    private SeparateRenderItem(IComponentSeparateRender render) {
        super();
        this.render = render;
    }

    public static SeparateRenderItem create(IComponentSeparateRender render) {
        return new SeparateRenderItem(render);
    }
}
