/*
 * Declares no methods; TickRegistry keeps instances of it in a set.
 */
package jclient;

public interface TickHandler {
}
