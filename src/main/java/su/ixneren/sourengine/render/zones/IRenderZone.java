/*
 * Contract for a layout cursor that places content left to right in lines. It tracks the width and
 * height used so far, caps them with maximum width and height, and can collect hover zones. A
 * nested area is made with copy and folded back into its parent with merge.
 */
package su.ixneren.sourengine.render.zones;

import java.util.List;

import su.ixneren.sourengine.core.api.components.ISizeable;
import su.ixneren.sourengine.core.api.tags.ITagDiv;
import su.ixneren.sourengine.render.Zone;

public interface IRenderZone {

    IRenderZone addTotalHeight(float dop);

    float getStartX();
    IRenderZone setStartX(float start);
    /**
     * The add methods read through the getter and write through the setter, so an implementation
     * only supplies get and set; for example, startX 10 plus 5 gives 15.
     */
    default IRenderZone addStartX(float dopStartX) {
        setStartX(getStartX() + dopStartX);
        return this;
    }

    float getStartY();
    IRenderZone setStartY(float start);
    default IRenderZone addStartY(float dopStartY) {
        setStartY(getStartY() + dopStartY);
        return this;
    }

    float getX();
    IRenderZone setX(float x);
    default IRenderZone addX(float x) {
        setX(getX() + x);
        return this;
    }

    float getY();
    IRenderZone setY(float y);
    default IRenderZone addY(float y) {
        setY(getY() + y);
        return this;
    }

    float getMaxW();

    float getMaxH();

    float getH();

    IRenderZone setH(float height);

    float getW();

    float getYOffset();

    float getXOffset();

    float getUnsafeH();

    float getResultW();

    IRenderZone nextLine();

    IRenderZone processMaxW(float maxW);

    IRenderZone processMaxH(float maxH);

    IRenderZone processWH(ISizeable sizeable);

    IRenderZone processMax(ITagDiv sizeable);

    boolean isNeedCollectZones();

    IRenderZone setNeedCollectZones(boolean needCollectZones);

    List<Zone> getHoveredZones();

    default IRenderZone clearHoveredZones() {
        getHoveredZones().clear();
        return this;
    }

    default IRenderZone addHoveredZone(Zone zone) {
        getHoveredZones().add(zone);
        return this;
    }

    IRenderZone copy();

    IRenderZone merge(IRenderZone renderZone);

}
