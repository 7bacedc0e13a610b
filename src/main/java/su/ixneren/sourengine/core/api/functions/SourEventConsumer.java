package su.ixneren.sourengine.core.api.functions;

import su.ixneren.sourengine.IxneRenE;

/**
 * Counterpart of SourAnyEventConsumer that accepts any IxneRenE.
 */
@FunctionalInterface
public interface SourEventConsumer {
    void accept(IxneRenE event);
}
