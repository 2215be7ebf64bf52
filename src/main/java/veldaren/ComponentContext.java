/*
 * An empty interface; it declares no methods.
 */
package veldaren;

public interface ComponentContext {
}
