/*
 * Reusable render batch holding a title, sizing values, an anchor and a list of points. It is
 * filled through chained setters and restored by reset(), which init() and clear() both call.
 */
package su.ixneren.sourengine;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.sourengine.core.api.cache.IRenderCache;

public class RenderBatch extends RenderBatchBase {

    public String title, subtitle;
    public float maxWidth, spacing;
    public Point3 anchor;
    public float offsetX, offsetY;
    public List<Point3> points;

    public static RenderBatch create() {
        return new RenderBatch();
    }

    public RenderBatch setTitle(String title) {
        this.title = title;
        return this;
    }

    public RenderBatch setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public RenderBatch setWidth(float width) {
        this.maxWidth = width;
        return this;
    }

    /**
     * Keeps the largest width seen: starting from 10, passing 12 gives 12, then passing 8 leaves
     * 12.
     */
    public RenderBatch updateMaxWidth(float width) {
        if (width > maxWidth) {
            maxWidth = width;
        }

        return this;
    }

    /**
     * setHeight writes offsetY and setScale writes offsetX; neither height nor scale has a field
     * of its own.
     */
    public RenderBatch setHeight(float height) {
        this.offsetY = height;
        return this;
    }

    public RenderBatch setAnchor(Point3 anchor) {
        this.anchor = anchor;
        return this;
    }

    public RenderBatch setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public RenderBatch setScale(float scale) {
        this.offsetX = scale;
        return this;
    }

    /**
     * Stores the given list itself, so later additions and reset() act on that same list.
     */
    public RenderBatch setPoints(List<Point3> points) {
        this.points = points;
        return this;
    }

    public RenderBatch reset() {
        super.init();

        this.maxWidth = 0;
        this.spacing = 0;
        this.offsetX = 0;
        this.offsetY = 0;

        this.title = "";
        this.anchor = Point3.create().setX(0.0F);
        // Clears in place, so the list created by the constructor or passed to setPoints is
        // reused.
        this.points.clear();

        return this;
    }

    protected RenderBatch() {
        super();

        points = new ArrayList<>();
    }

    @Override
    public RenderBatchBase init() {
        return reset();
    }

    @Override
    public IRenderCache clear() {
        return reset();
    }
}
