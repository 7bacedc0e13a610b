/*
 * Render cache for a card that adds a border size to the base fields; Lombok's toString also
 * includes the base class fields.
 */
package su.ixneren.sourengine.cache;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
public class TagCardCache extends RenderCache
{
    protected float borderSize;

    public static TagCardCache of()
    {
        return new TagCardCache();
    }

    public TagCardCache setBorderSize(float borderSize)
    {
        this.borderSize = borderSize;
        return this;
    }

    protected TagCardCache()
    {
    }
}
