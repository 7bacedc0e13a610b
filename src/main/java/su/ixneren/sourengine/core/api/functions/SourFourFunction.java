/*
 * Four-argument function where V types the fourth argument and R the result.
 */
package su.ixneren.sourengine.core.api.functions;

@FunctionalInterface
public interface SourFourFunction<T, U, G, V, R> {
    R apply(T t, U u, G g, V v);
}
