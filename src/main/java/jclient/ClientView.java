/*
 * Declares no methods, so any class can implement it without adding code.
 */
package jclient;

public interface ClientView {
}
