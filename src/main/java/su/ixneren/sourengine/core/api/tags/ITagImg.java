package su.ixneren.sourengine.core.api.tags;

/**
 * Image tag; gets its tag and renderer contracts through ITagMedia.
 */
public interface ITagImg extends ITagMedia {

}
