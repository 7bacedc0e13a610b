/*
 * Defines a function type that takes three arguments and returns one result.
 */
package su.ixneren.sourengine.core.api.functions;

@FunctionalInterface
public interface SourTriFunction<T, U, G, R> {
    R apply(T arg1, U arg2, G arg3);
}
