/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package jconnection.service;

public interface ServiceListener {
}
