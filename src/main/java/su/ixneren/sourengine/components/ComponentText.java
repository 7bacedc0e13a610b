/*
 * Lays out and draws a plain text run with word wrapping inside a render zone. firstSimulate
 * normalizes space codes, splits the text on whitespace, and packs words greedily into lines.
 * processSimulate closes each full line by storing a LineCache, adding its height and moving the
 * zone to the next line; processBigWord breaks words wider than the zone character by character.
 * The last partial line is closed without moving to a new line, so later content continues on it.
 * draw replays the stored lines and aligns them to the item's tallest fixed string height. The
 * font and zone must be set on the cache before firstSimulate, and firstSimulate must run before
 * draw.
 */
package su.ixneren.sourengine.components;

import java.util.List;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.sourengine.cache.ComponentTextCache;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IComponentRenderer;
import su.ixneren.sourengine.core.api.utils.ITipOff;
import su.ixneren.sourengine.parser.TagParser;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.render.Zone;
import su.ixneren.sourengine.render.items.MainRenderItem;
import su.ixneren.sourengine.render.items.RenderItem;

public class ComponentText implements IComponentRenderer
{
    protected final ComponentTextCache cache = ComponentTextCache.of();
    public String text;
    protected MainRenderItem cacheRenderComponent;

    protected ComponentText(String text)
    {
        this.text = text;
    }

    public static ComponentText of(String text)
    {
        return new ComponentText(text);
    }

    @Override
    public String toString()
    {
        return this.text;
    }

    @Override
    public ITipOff getTipOff()
    {
        return null;
    }

    /**
     * Text is not told its core.
     */
    @Override
    public Core getCore()
    {
        return null;
    }

    @Override
    public List<IComponent> getComponentsToRender()
    {
        throw new UnsupportedOperationException();
    }

    /*
     * IMPORTANT: Method must calculate all words and end on last word (NO calculate something.string.isEmpty();)
     *
     * */
    protected void processBigWord(String word, String alreadyLine)
    {
        // Index of the first character of the word that is not yet on a closed line.
        int start = 0;
        cache.lastLine = alreadyLine;

        // i goes up to the word length so that substring(start, i) can reach the last character.
        for (int i = 1, j = word.length(); i <= j; i++)
        {
            String line = alreadyLine + word.substring(start, i);
            float width = CustomFontRenderer.getStringWidthNoColor(cache.font, line);

            // Example: max width 50, x 0, six 10-wide chars "abcdef" and no prefix. At i=6 the
            // width is 60, so the line "abcde" is closed and start becomes 5, and "f" begins the
            // next line.
            if (cache.currentLine.x + width > cache.zone.getMaxW())
            {
                alreadyLine = "";
                // Measured on lastLine, the text being closed, before the prefix is dropped.
                float stringHeight = CustomFontRenderer.getStringHeightNoColor(cache.font, cache.lastLine);
                start = i - 1;
                processSimulate(stringHeight);
            }

            cache.lastLine = line;
            cache.lastWidth = width;
        }

        // Leaves only the unplaced tail open, for example "f", so firstSimulate can extend it or
        // close it.
        cache.lastLine = alreadyLine + word.substring(start);
        cache.lastWidth = CustomFontRenderer.getStringWidthNoColor(cache.font, cache.lastLine);
    }

    protected void processSimulate(float stringHeight)
    {
        cache.currentHeight += stringHeight;

        // The hover rectangle starts at the line's origin and spans its measured width.
        if(cache.zone.isNeedCollectZones()) cache.zone.addHoveredZone(Zone.of(cache.currentLine.x, cache.currentLine.y, cache.lastWidth, stringHeight));

        // The zone must move before the new LineCache reads its x and y; otherwise the next line
        // would start at the old position.
        cache.zone.setH(stringHeight).addX(cache.lastWidth).nextLine();

        // processMaxWidth runs before lines is read, so maxWidth includes this line.
        cache.currentLine = cache.currentLine.setText(cache.lastLine).setStringHeight(stringHeight).end(cache.processMaxWidth(cache.lastWidth).lines)
                .setX(cache.zone.getX()).setY(cache.zone.getY());
    }

    protected float fixedStringHeight()
    {
        // A fixed one-character sample gives a height that does not depend on the text, for
        // comparison with other components.
        return CustomFontRenderer.getStringHeightNoColor(cache.font, "1");
    }

    @Override
    public void firstSimulate(ComponentRenderHelper instance, RenderItem to)
    {
        // Every space code becomes a plain space before the split, so it also acts as a word
        // break.
        this.cache.finalText = TagParser.SPACE_CODE_PATTERN.matcher(this.text).replaceAll(" ");

        this.cache.x = this.cache.zone.getXOffset();
        this.cache.y = this.cache.zone.getYOffset();

        // The size must be set before any measuring below; draw sets it again.
        this.cache.font.setSize(this.cache.fontSize);

        to.maxStringHeight = Math.max(to.maxStringHeight, this.cache.fixedStringHeight = this.fixedStringHeight());

        this.cache.currentLine.setX(this.cache.zone.getX()).setY(this.cache.zone.getY());

        // Recorded here because split drops trailing empty strings, which would otherwise lose the
        // final space.
        boolean spaceEnded = !this.cache.finalText.isEmpty() && this.cache.finalText.charAt(this.cache.finalText.length() - 1) == ' ';

        // Splits on single whitespace characters, so "a  b" gives "a", "" and "b"; rejoining them
        // with spaces restores the double space.
        String[] words = this.cache.finalText.split("\\s");

        boolean needAddSpace = false;

        for (String word : words)
        {
            // Starts from the open line, which may already hold earlier words or a tail left by
            // processBigWord.
            String line = this.cache.lastLine;

            if (needAddSpace) line += " ";
            else needAddSpace = true;

            line += word;

            float width = CustomFontRenderer.getStringWidthNoColor(this.cache.font, line);

            // Overflow is judged from the open line's starting x plus the width of the whole
            // candidate line.
            if (this.cache.currentLine.x + width > this.cache.zone.getMaxW())
            {
                float currentWordWidth = CustomFontRenderer.getStringWidthNoColor(this.cache.font, word);

                if (currentWordWidth > this.cache.zone.getMaxW())
                {
                    // The prefix passed in is the line without this word but with the joining
                    // space, so the broken word continues the current text.
                    this.processBigWord(word, line.substring(0, line.length() - word.length()));
                } else
                {
                    // The line is closed as it was before this word, and the word starts the next
                    // line alone, without the joining space.
                    float stringHeight = CustomFontRenderer.getStringHeightNoColor(this.cache.font, this.cache.lastLine);
                    this.processSimulate(stringHeight);
                    this.cache.lastLine = word;
                    this.cache.lastWidth = currentWordWidth;
                }
            } else
            {
                this.cache.lastLine = line;
                this.cache.lastWidth = width;
            }
        }

        // An empty tail adds no line and leaves the zone unchanged.
        if (!this.cache.lastLine.isEmpty())
        {
            // The trailing space is added back and remeasured, so the zone advance includes it.
            if (spaceEnded)
            {
                this.cache.lastLine += " ";
                this.cache.lastWidth = CustomFontRenderer.getStringWidthNoColor(this.cache.font, this.cache.lastLine);
            }

            float stringHeight = CustomFontRenderer.getStringHeightNoColor(this.cache.font, this.cache.lastLine);

            if(this.cache.zone.isNeedCollectZones()) this.cache.zone.addHoveredZone(Zone.of(this.cache.currentLine.x, this.cache.currentLine.y, this.cache.lastWidth, stringHeight));

            // Unlike processSimulate, this does not call nextLine: the zone stays on this line,
            // moved past its width.
            this.cache.zone.setH(stringHeight).addX(this.cache.lastWidth);

            this.cache.currentLine = this.cache.currentLine.setText(this.cache.lastLine).setStringHeight(stringHeight).end(this.cache.processMaxWidth(this.cache.lastWidth).lines);
        }
    }

    @Override
    public void draw(ComponentRenderHelper instance, float x, float y, RenderItem from)
    {
        this.cache.font.setSize(this.cache.fontSize);

        int color = this.cache.color.getRGB();

        for (ComponentTextCache.LineCache line : this.cache.lines)
        {
            // Example: item maximum 12 and own fixed height 8 move every line down 4, which lines
            // a smaller font up with the tallest one.
            float yOffset = from.maxStringHeight - this.cache.fixedStringHeight;

            if (this.cache.fontShadow)
            {
                // The shadow offset grows with the font size (size 10 gives 1.2), and it is drawn
                // first so the main text covers it.
                float shadowXYOffset = 0.12f * this.cache.fontSize;
                CustomFontRenderer.drawStringWithMaxWidthNoColor(line.text, x + line.x + this.cache.x + shadowXYOffset, y + line.y + yOffset + this.cache.y + shadowXYOffset, this.cache.font, ColorUtils.getShadowColor(color));
            }

            // The final position is the draw origin, plus the line's layout position, plus the
            // zone offsets stored in firstSimulate.
            CustomFontRenderer.drawStringWithMaxWidthNoColor(line.text, x + line.x + this.cache.x, y + line.y + yOffset + this.cache.y, this.cache.font, color);
        }
    }

    @Override
    public ComponentTextCache getCache()
    {
        return this.cache;
    }

    @Override
    public MainRenderItem getCacheRenderComponent()
    {
        return this.cacheRenderComponent;
    }

    @Override
    public ComponentText setCacheRenderComponent(MainRenderItem cacheRenderComponent)
    {
        this.cacheRenderComponent = cacheRenderComponent;
        return this;
    }
}
