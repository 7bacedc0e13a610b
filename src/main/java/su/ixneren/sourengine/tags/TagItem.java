/*
 * An "item" tag that stores an item id as its single text child. It takes part in rendering
 * without drawing anything or taking up any space.
 */
package su.ixneren.sourengine.tags;

import java.util.List;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.cache.RenderCache;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagItem;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.items.RenderItem;
import su.ixneren.sourengine.utils.ComponentUtils;

public class TagItem extends TagRender<RenderCache> implements ITagItem {

    /**
     * Starts at -1 and is returned unchanged by getSize.
     */
    protected int size = -1;

    protected TagItem(Attributes attributes, String id) {
        super("item", attributes, ComponentUtils.singletonList(ComponentText.of(id)));
    }

    public static TagItem of(Attributes attributes, String id) {
        // A null id is replaced by "0:1" here; of(String) passes its id to the constructor without
        // this check.
        return new TagItem(attributes, id == null ? "0:1" : id);
    }
    public static TagItem of(Attributes attributes, List<IComponent> content) {
        // Only the first component's toString is used as the id, and later components are ignored.
        // An empty list gives "0:1", and a null list throws on isEmpty.
        return of(attributes, !content.isEmpty() ? content.get(0).toString() : "0:1");
    }
    public static TagItem of(Attributes attributes, IComponent component) {
        return of(attributes, component == null ? "0:1" : component.toString());
    }

    public static TagItem of(String id) {
        return new TagItem(Attributes.of(), id);
    }

    // Items are not rendered.
    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to) {
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from) {
    }

    public int getSize() {
        return size;
    }

}
