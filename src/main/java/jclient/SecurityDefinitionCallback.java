/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package jclient;

public interface SecurityDefinitionCallback {
}
