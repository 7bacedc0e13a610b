package su.ixneren.sourengine;

/**
 * Result of a separate render pass. Only IComponentSeparateRender names it; nothing builds one.
 */
public class SeparateRenderResult {
}
