/*
 * Three-argument callback with no result; it still accepts lambdas without @FunctionalInterface.
 */
package su.ixneren.sourengine.core.api.functions;

public interface SourTriConsumer<T, U, G> {
    void accept(T t, U u, G g);
}
