package su.ixneren.sourengine.core;

/**
 * Iterator over the tags found for an id, as IElements.iteratorFind returns it.
 */
public interface IxneRenTagIterator {
}
