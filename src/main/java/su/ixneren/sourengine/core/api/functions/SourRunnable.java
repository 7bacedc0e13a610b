/*
 * Adds no methods to Runnable, so any Runnable-shaped lambda fits here.
 */
package su.ixneren.sourengine.core.api.functions;

@FunctionalInterface
public interface SourRunnable extends Runnable {

}
