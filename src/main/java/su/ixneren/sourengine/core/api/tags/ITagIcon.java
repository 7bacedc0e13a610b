package su.ixneren.sourengine.core.api.tags;

/**
 * Icon tag; gets its tag and renderer contracts through ITagMedia.
 */
public interface ITagIcon extends ITagMedia {

}
