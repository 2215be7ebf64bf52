/*
 * Declares an interface that has no methods, so implementing it adds no obligations.
 */
package jclient;

public interface ModelObserver {
}
