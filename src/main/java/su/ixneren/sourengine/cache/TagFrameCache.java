/*
 * Render cache for a frame. It stores opacity, edge size and whether to draw the edge, a fill
 * flag, line width, and top, bottom and second colors. Lombok generates getters for these fields,
 * and TagButtonCache overrides the color ones to return hover colors. Most setters implement
 * ITagFrameCache and return this for chaining; setRenderEdge and setColorTwo exist only on this
 * class.
 */
package su.ixneren.sourengine.cache;

import java.awt.Color;

import lombok.Getter;
import lombok.ToString;
import su.ixneren.sourengine.core.api.cache.ITagFrameCache;

@Getter
@ToString(callSuper = true)
public class TagFrameCache extends RenderCache implements ITagFrameCache
{

    protected float opacity;
    protected float edgeSize;
    protected boolean fill;
    protected float lineWidth;
    /**
     * Read through getTopColor, which TagButtonCache overrides while focused; getBottomColor
     * follows the same pattern.
     */
    protected Color topColor;
    protected boolean renderEdge;
    protected Color bottomColor;
    protected Color colorTwo;

    public static TagFrameCache of()
    {
        return new TagFrameCache();
    }

    @Override
    public TagFrameCache setOpacity(float opacity)
    {
        this.opacity = opacity;
        return this;
    }

    @Override
    public TagFrameCache setEdgeSize(float edgeSize)
    {
        this.edgeSize = edgeSize;
        return this;
    }

    @Override
    public TagFrameCache setFill(boolean fill)
    {
        this.fill = fill;
        return this;
    }

    @Override
    public TagFrameCache setLineWidth(float lineWidth)
    {
        this.lineWidth = lineWidth;
        return this;
    }

    @Override
    public TagFrameCache setTopColor(Color topColor)
    {
        this.topColor = topColor;
        return this;
    }

    public TagFrameCache setRenderEdge(boolean renderEdge)
    {
        this.renderEdge = renderEdge;
        return this;
    }

    @Override
    public TagFrameCache setBottomColor(Color bottomColor)
    {
        this.bottomColor = bottomColor;
        return this;
    }

    public TagFrameCache setColorTwo(Color colorTwo)
    {
        this.colorTwo = colorTwo;
        return this;
    }

    protected TagFrameCache()
    {
    }
}
