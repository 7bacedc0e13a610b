/*
 * Base cache for one rendered element: position and size, target render zone, font, font size and
 * shadow, color, and the Core it belongs to. preUpdate calls clear() before storing the new font
 * settings and zone, so a subclass that overrides clear() has its own state reset first. Setters
 * return this for chaining, and Lombok generates the getters and toString.
 */
package su.ixneren.sourengine.cache;

import java.awt.Color;

import lombok.Getter;
import lombok.ToString;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.cache.IRenderCache;
import su.ixneren.sourengine.render.Zone;
import su.ixneren.sourengine.render.zones.IRenderZone;

@SuppressWarnings("unchecked")
@ToString
@Getter
public class RenderCache implements IRenderCache
{
    public float x;
    public float y;
    public float w;
    public float h;
    public IRenderZone zone;
    public CustomFont font;
    public float fontSize;
    public boolean fontShadow;
    public Color color;
    public Core core;

    public static RenderCache of()
    {
        return new RenderCache();
    }

    @Override
    public RenderCache preUpdate(CustomFont font, float fontSize, boolean fontShadow, Color color, IRenderZone zone)
    {
        // clear() is dispatched to the subclass, so its reset (for example, emptying a text
        // cache's lines) happens before the new values are stored, and the chain keeps working on
        // the same object.
        return clear().setFont(font).setFontSize(fontSize).setFontShadow(fontShadow).setColor(color).setZone(zone);
    }

    @Override
    public RenderCache setCore(Core core)
    {
        this.core = core;
        return this;
    }

    @Override
    public RenderCache clear()
    {
        // Nothing to reset here; subclasses override this to reset their own fields.
        return this;
    }

    public Zone generateZone()
    {
        // Builds a new Zone from the current x, y, w and h each time it is called.
        return Zone.of(x, y, w, h);
    }

    @Override
    public RenderCache setX(float x)
    {
        this.x = x;
        return this;
    }

    @Override
    public RenderCache setY(float y)
    {
        this.y = y;
        return this;
    }

    @Override
    public RenderCache setW(float w)
    {
        this.w = w;
        return this;
    }

    @Override
    public RenderCache setH(float h)
    {
        this.h = h;
        return this;
    }

    public RenderCache setZone(IRenderZone zone)
    {
        this.zone = zone;
        return this;
    }

    public RenderCache setFont(CustomFont font)
    {
        this.font = font;
        return this;
    }

    @Override
    public RenderCache setFontSize(float fontSize)
    {
        this.fontSize = fontSize;
        return this;
    }

    @Override
    public RenderCache setFontShadow(boolean fontShadow)
    {
        this.fontShadow = fontShadow;
        return this;
    }

    @Override
    public RenderCache setColor(Color color)
    {
        this.color = color;
        return this;
    }

    protected RenderCache()
    {

    }
}
