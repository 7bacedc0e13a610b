/*
 * Holds four side paddings as int attributes, built from a CSS-like padding shorthand or from
 * separate per-side attributes. It shifts a render zone around a component's content. Call
 * preProcess before the content and postProcess after it. Together they leave startX and y as
 * before, add left plus right to x, and add top plus bottom to totalHeight, all scaled.
 */
package su.ixneren.sourengine.utils;

import lombok.Getter;
import lombok.ToString;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.core.api.utils.IPaddings;
import su.ixneren.sourengine.render.zones.IRenderZone;

@ToString
public class Paddings implements IPaddings {

    @Getter
    public final AttributeInt top;

    @Getter
    public final AttributeInt right;

    @Getter
    public final AttributeInt bottom;

    @Getter
    public final AttributeInt left;

    public static Paddings of(AttributeInt top, AttributeInt right, AttributeInt bottom, AttributeInt left) {
        // No object is built when no side is positive, so a null result means no padding. The
        // stored attributes are read again through withScale when the zone is shifted.
        if (top.get() <= 0 && right.get() <= 0 && bottom.get() <= 0 && left.get() <= 0) return null;
        return new Paddings(top, right, bottom, left);
    }

    public static Paddings of(AttributeInt padding) {
        // One value applies to all four sides.
        return of(padding, padding, padding, padding);
    }

    public static Paddings of(AttributeInt paddingTB, AttributeInt paddingRL) {
        // Two values: the first is top and bottom, the second is right and left, as in CSS.
        return of(paddingTB, paddingRL, paddingTB, paddingRL);
    }

    public static Paddings of(AttributeInt paddingTop, AttributeInt paddingRL, AttributeInt paddingBottom) {
        // Three values: top, then right and left sharing the middle one, then bottom.
        return of(paddingTop, paddingRL, paddingBottom, paddingRL);
    }

    public static Paddings of(Attributes attrs) {
        if (attrs.has("padding")) {
            // Splits on every single whitespace character, so "4  8" with two spaces gives three
            // parts, and the empty middle part parses to 0. Four parts, as in "1 2 3 4", give top
            // 1, right 2, bottom 3 and left 4.
            String[] partsPaddings = attrs.getString("padding", "").get().split("\\s");
            if (partsPaddings.length == 1) {
                return of(SourUtils.parseIntAttr(partsPaddings[0]));
            } else if (partsPaddings.length == 2) {
                return of(SourUtils.parseIntAttr(partsPaddings[0]), SourUtils.parseIntAttr(partsPaddings[1]));
            } else if (partsPaddings.length == 3) {
                return of(SourUtils.parseIntAttr(partsPaddings[0]), SourUtils.parseIntAttr(partsPaddings[1]), SourUtils.parseIntAttr(partsPaddings[2]));
            } else if (partsPaddings.length == 4) {
                return of(SourUtils.parseIntAttr(partsPaddings[0]), SourUtils.parseIntAttr(partsPaddings[1]), SourUtils.parseIntAttr(partsPaddings[2]), SourUtils.parseIntAttr(partsPaddings[3]));
            }
        }
        // Reached when padding is absent or has more than four parts; each side is then read from
        // its own attribute.
        return of(
                attrs.getInt("padding-top"),
                attrs.getInt("padding-right"),
                attrs.getInt("padding-bottom"),
                attrs.getInt("padding-left")
        );
    }

    @Override
    public IPaddings preProcess(IRenderZone zone) {
        // Left goes into both startX and x, and top into both y and totalHeight; postProcess takes
        // the startX and y parts back out.
        zone.addStartX(left.withScale())
                .addX(left.withScale())
                .addTotalHeight(top.withScale())
                .addY(top.withScale());

        return this;
    }

    @Override
    public IPaddings postProcess(IRenderZone zone) {
        // Moves the line start back by left and y back by top, so only totalHeight keeps the
        // vertical padding. Bottom is added to the height, never to y.
        zone.addStartX(-left.withScale())
                .addX(right.withScale())
                .addY(-top.withScale())
                .addTotalHeight(bottom.withScale());

        return this;
    }

    protected Paddings(AttributeInt top, AttributeInt right, AttributeInt bottom, AttributeInt left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

}
