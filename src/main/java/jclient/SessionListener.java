/*
 * An interface with no methods; implementers need to provide nothing.
 */
package jclient;

public interface SessionListener {

}
