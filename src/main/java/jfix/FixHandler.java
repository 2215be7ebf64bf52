/*
 * An interface that declares no methods.
 */
package jfix;

public interface FixHandler {
}
