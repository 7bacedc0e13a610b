package su.ixneren.sourengine;

/**
 * Type of an animation stage. Only IStage names it.
 */
public class StageType {
}
