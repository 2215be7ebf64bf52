/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package jclient;

public interface LoginHandler {
}
