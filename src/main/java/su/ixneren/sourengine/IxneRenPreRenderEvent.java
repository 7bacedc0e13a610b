package su.ixneren.sourengine;

/**
 * Event type that IEventable keys preRender handlers by.
 */
public class IxneRenPreRenderEvent extends IxneRenEvent {
}
