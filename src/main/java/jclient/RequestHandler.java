/*
 * An interface declaring no methods; any class may implement it freely.
 */
package jclient;

public interface RequestHandler {
}
