/*
 * Single-method callback that receives one tag and returns nothing.
 */
package su.ixneren.sourengine.core.api.functions;

import su.ixneren.sourengine.core.api.tags.ITag;

@FunctionalInterface
public interface SourTagConsumer {
    void accept(ITag tag);
}
