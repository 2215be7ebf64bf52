/*
 * An empty interface; implementing it adds no methods.
 */
package veldaren;

public interface FilterTable {
}
