/*
 * Frame cache for a button that returns the parent TagButton's hover colors while focused. Each of
 * the three color getters uses the matching hover value only when focused is true and that value
 * is set. Otherwise it falls back to the frame's own color, so an unset hover color leaves the
 * normal look unchanged.
 */
package su.ixneren.sourengine.cache;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.render.Zone;
import su.ixneren.sourengine.tags.TagButton;

public class TagButtonCache extends TagFrameCache
{

    /**
     * Fixed at construction, and the color getters read hover values from it.
     */
    public final TagButton parent;
    /**
     * Created empty with the cache and never replaced, because the field is final.
     */
    public final List<Zone> hoveredZones = new ArrayList<>();
    /**
     * Written through setFocused and read by each of the three color getters.
     */
    public boolean focused;


    @Override
    public Color getColor()
    {
        if(focused && !parent.getHoverColor().isNull())
        {
            return parent.getHoverColor().get();
        }

        return super.getColor();
    }

    @Override
    public Color getTopColor()
    {
        if(focused && !parent.getHoverTopColor().isNull())
        {
            return parent.getHoverTopColor().get();
        }

        return super.getTopColor();
    }

    @Override
    public Color getBottomColor()
    {
        if(focused && !parent.getHoverBottomColor().isNull())
        {
            return parent.getHoverBottomColor().get();
        }

        return super.getBottomColor();
    }

    public TagButtonCache setFocused(boolean focused)
    {
        this.focused = focused;
        return this;
    }

    private TagButtonCache(TagButton parent)
    {
        this.parent = parent;
    }

    public static TagButtonCache of(TagButton parent)
    {
        return new TagButtonCache(parent);
    }

}
