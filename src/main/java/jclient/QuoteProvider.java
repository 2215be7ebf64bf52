/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package jclient;

public interface QuoteProvider {
}
