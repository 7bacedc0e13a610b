/*
 * Holds the word-wrap state and the finished lines for one text component: the normalized text,
 * the open line's text and width, the running height, the line being built and the widest finished
 * line. clear() zeroes the widths and heights, empties lastLine and the line list, and opens a
 * fresh LineCache at y 0. LineCache.end appends a line to a list and returns a new empty one, so
 * callers chain it to keep exactly one line open. Setters return this for chaining.
 */
package su.ixneren.sourengine.cache;

import java.util.ArrayList;
import java.util.List;

public class ComponentTextCache extends RenderCache
{

    public List<LineCache> lines = new ArrayList<>();

    public String finalText;
    /**
     * Text of the open line that is not yet stored in lines; an empty string after clear().
     */
    public String lastLine;
    public float lastWidth;
    /**
     * Grows by each line's height when a line is closed and the zone moves to the next line.
     */
    public float currentHeight;
    public LineCache currentLine;
    public float maxWidth;
    /**
     * Height of a one-character sample in this cache's font, used by draw to line up components of
     * different sizes.
     */
    public float fixedStringHeight;

    public static ComponentTextCache of()
    {
        return new ComponentTextCache();
    }


    /**
     * Keeps only the largest width seen since the last clear(), so 40 then 30 leaves 40; returns
     * this so it can sit inside a chain that then reads lines.
     */
    public ComponentTextCache processMaxWidth(float newMaxWidth)
    {
        if(newMaxWidth > maxWidth)
        {
            maxWidth = newMaxWidth;
        }

        return this;
    }

    @Override
    public ComponentTextCache clear()
    {
        super.clear();
        // The chained assignment sets all four floats to 0.
        maxWidth = fixedStringHeight = currentHeight = lastWidth = 0;
        this.lastLine = "";
        // The new open line starts at y 0, and x is left at its default of 0.
        this.currentLine = LineCache.of().setY(0);
        lines.clear();
        return this;
    }

    public ComponentTextCache setFinalText(String finalText)
    {
        this.finalText = finalText;
        return this;
    }

    public ComponentTextCache setLastLine(String lastLine)
    {
        this.lastLine = lastLine;
        return this;
    }

    public ComponentTextCache setLastWidth(float lastWidth)
    {
        this.lastWidth = lastWidth;
        return this;
    }

    public ComponentTextCache setCurrentHeight(float currentHeight)
    {
        this.currentHeight = currentHeight;
        return this;
    }

    public ComponentTextCache setCurrentLine(LineCache currentLine)
    {
        this.currentLine = currentLine;
        return this;
    }

    public ComponentTextCache setMaxWidth(float maxWidth)
    {
        this.maxWidth = maxWidth;
        return this;
    }

    public ComponentTextCache setFixedStringHeight(float fixedStringHeight)
    {
        this.fixedStringHeight = fixedStringHeight;
        return this;
    }

    public ComponentTextCache setLines(List<LineCache> lines)
    {
        this.lines = lines;
        return this;
    }

    protected ComponentTextCache()
    {
    }

    public static class LineCache
    {
        public float y;
        public float x;
        public float stringHeight;
        public String text;

        /**
         * Stores this line and returns a new LineCache with zero coordinates and null text, so the
         * caller has to set x and y on the result.
         */
        public LineCache end(List<LineCache> to)
        {
            to.add(this);
            return of();
        }

        public LineCache setY(float y)
        {
            this.y = y;
            return this;
        }

        public LineCache setX(float x)
        {
            this.x = x;
            return this;
        }

        public LineCache setStringHeight(float stringHeight)
        {
            this.stringHeight = stringHeight;
            return this;
        }

        public LineCache setText(String text)
        {
            this.text = text;
            return this;
        }

        private LineCache()
        {
        }

        public static LineCache of()
        {
            return new LineCache();
        }
    }

}
