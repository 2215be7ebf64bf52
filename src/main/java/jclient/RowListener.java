/*
 * Declares an interface with no methods, so implementers need supply nothing.
 */
package jclient;

public interface RowListener {
}
