package su.ixneren.sourengine.core.api.functions;

import su.ixneren.sourengine.IxneRenE;

/**
 * E limits the accepted event to one IxneRenE subtype, unlike SourEventConsumer, which takes any
 * IxneRenE.
 */
@FunctionalInterface
public interface SourAnyEventConsumer<E extends IxneRenE> {
    void accept(E e);
}
