package su.ixneren.sourengine;

/**
 * Key of an action attribute. Only IAttributes.getAction names it.
 */
public class ActionKey<T> {
}
