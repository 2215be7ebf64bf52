/*
 * Declares an empty interface with no methods.
 */
package jclient;

public interface FilterTable {
}
