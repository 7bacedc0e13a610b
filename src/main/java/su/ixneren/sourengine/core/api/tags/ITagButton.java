package su.ixneren.sourengine.core.api.tags;

/**
 * Button tag; ITagFrame already brings ITag, sizing and rendering.
 */
public interface ITagButton extends ITag, ITagFrame {

}
