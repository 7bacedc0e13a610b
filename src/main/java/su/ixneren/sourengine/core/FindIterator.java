package su.ixneren.sourengine.core;

/**
 * Iterator over the tags of elements found for an id. Only Elements.iteratorFind creates it.
 */
public class FindIterator implements IxneRenTagIterator {

    public FindIterator(Elements elements, String id) {
    }
}
