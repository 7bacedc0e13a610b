package su.ixneren.sourengine.core;

/**
 * Base of the script compile environment.
 */
public abstract class BaseEnvironment {
}
