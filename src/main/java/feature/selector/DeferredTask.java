/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package feature.selector;

public interface DeferredTask {
}
