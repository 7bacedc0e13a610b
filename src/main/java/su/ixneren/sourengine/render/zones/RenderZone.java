/*
 * Layout cursor over a rectangle: x advances along the current line, h keeps the tallest item on
 * it, and nextLine folds that line into totalHeight and resultW. copy opens a nested zone at the
 * current position, with its own origin at zero and the remaining space as its limits. merge then
 * raises this zone's line height and moves x right by the nested width.
 */
package su.ixneren.sourengine.render.zones;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.components.ISizeable;
import su.ixneren.sourengine.core.api.tags.ITagDiv;
import su.ixneren.sourengine.render.Zone;

public class RenderZone implements IRenderZone {

    /**
     * Shared by reference with every copy, so zones collected in nested zones land in one list.
     */
    public final List<Zone> hoveredZones;

    private float startX, startY;
    /**
     * xOffset and yOffset accumulate through copy, giving this zone's origin relative to the
     * outermost zone.
     */
    private float x, y, xOffset, yOffset;
    private float totalHeight, resultW;
    private float maxW, maxH;
    private boolean needCollectZones;
    private float h;

    protected RenderZone(float x, float y, float maxW, float maxH, List<Zone> hoveredZones) {
        this.x = x;
        this.startX = x;
        this.y = y;
        this.startY = y;

        this.hoveredZones = hoveredZones;

        this.totalHeight = h = resultW = 0;
        this.maxW = maxW;
        this.maxH = maxH;
    }

    protected RenderZone(float x, float y, float maxW, float maxH) {
        this(x, y, maxW, maxH, new ArrayList<>());
    }

    public static RenderZone of(float x, float y, float maxW, float maxH) {
        return new RenderZone(x, y, maxW, maxH);
    }

    public static RenderZone of() {
        return of(0, 0, Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public float getUnsafeH() {
        return h;
    }

    /**
     * The unfinished line counts too, so a zone whose only line is 50 wide reports 50 before
     * nextLine.
     */
    public float getResultW() {
        return Math.max(resultW, getW());
    }

    @Override
    public IRenderZone copy() {
        // The nested limits are what remains; for example, maxW 200 with x 60 past startX leaves
        // 140. The offsets grow by the same amounts.
        float w = getW();
        return new RenderZone(0, 0, maxW - w, maxH - y, hoveredZones)
                .setXOffset(xOffset + w)
                .setYOffset(yOffset + y)
                .setNeedCollectZones(needCollectZones);
    }

    @Override
    public IRenderZone merge(IRenderZone renderZone) {
        // setH only raises the line height, so a shorter nested zone never lowers it; the nested
        // resultW replaces this zone's value rather than being maxed with it.
        setH(renderZone.getH());
        resultW = renderZone.getResultW();
        addX(renderZone.getW());
        return this;
    }

    @Override
    public RenderZone addTotalHeight(float dop) {
        totalHeight += dop;
        return this;
    }

    /**
     * Finished lines plus the current one; for example, two lines of 12 and a current 10 give 34.
     */
    public float getH() {
        return totalHeight + h;
    }

    public RenderZone setH(float h) {
        if (h > this.h) this.h = h;
        return this;
    }

    /**
     * Measured from startX, not from zero.
     */
    public float getW() {
        return x - startX;
    }

    public RenderZone nextLine() {
        // Both totals must be updated before x and h are reset. For example, a line 80 wide and 12
        // tall raises resultW to at least 80 and moves y down 12.
        resultW = Math.max(resultW, getW());
        totalHeight += h;
        y += h;
        h = 0;
        x = startX;
        return this;
    }

    @Override
    public RenderZone processMaxW(float maxW) {
        if (maxW < this.maxW) {
            this.maxW = maxW;
        }
        return this;
    }

    @Override
    public RenderZone processMaxH(float maxH) {
        if (maxH < this.maxH) {
            this.maxH = maxH;
        }
        return this;
    }

    @Override
    public RenderZone processWH(ISizeable sizeable) {
        // An explicit size overrides the measured one; a set height replaces totalHeight and
        // zeroes h, so getH returns exactly that height.
        if (!sizeable.isWidthAuto()) {
            resultW = sizeable.getWidth().withScale();
        }
        if (!sizeable.isHeightAuto()) {
            totalHeight = sizeable.getHeight().withScale();
            h = 0;
        }
        return this;
    }

    @Override
    public RenderZone processMax(ITagDiv sizeable) {
        if (!sizeable.isMaxWidthAuto()) {
            processMaxW(sizeable.getMaxWidth().withScale());
        }
        if (!sizeable.isMaxHeightAuto()) {
            processMaxH(sizeable.getMaxHeight().withScale());
        }
        return this;
    }

    public RenderZone setStartX(float startX) {
        this.startX = startX;
        return this;
    }

    public RenderZone setStartY(float startY) {
        this.startY = startY;
        return this;
    }

    @Override
    public RenderZone setX(float x) {
        this.x = x;
        return this;
    }

    @Override
    public RenderZone setY(float y) {
        this.y = y;
        return this;
    }

    public RenderZone setXOffset(float xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public RenderZone setYOffset(float yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public RenderZone setTotalHeight(float totalHeight) {
        this.totalHeight = totalHeight;
        return this;
    }

    public RenderZone setResultW(float resultW) {
        this.resultW = resultW;
        return this;
    }

    public RenderZone setMaxW(float maxW) {
        this.maxW = maxW;
        return this;
    }

    public RenderZone setMaxH(float maxH) {
        this.maxH = maxH;
        return this;
    }

    @Override
    public RenderZone setNeedCollectZones(boolean needCollectZones) {
        this.needCollectZones = needCollectZones;
        return this;
    }

    public List<Zone> getHoveredZones() {
        return hoveredZones;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getMaxW() {
        return maxW;
    }

    public float getMaxH() {
        return maxH;
    }

    public boolean isNeedCollectZones() {
        return needCollectZones;
    }

}
