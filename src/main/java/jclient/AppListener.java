/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package jclient;

public interface AppListener {
}
