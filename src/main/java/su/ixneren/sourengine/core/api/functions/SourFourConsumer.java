/*
 * Four-argument callback with no result; it still accepts lambdas without @FunctionalInterface.
 */
package su.ixneren.sourengine.core.api.functions;

public interface SourFourConsumer<T, U, G, H> {
    void accept(T t, U u, G g, H h);
}
