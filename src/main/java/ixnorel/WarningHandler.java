/*
 * An interface declaring no methods; implementing it adds no obligations.
 */
package ixnorel;

public interface WarningHandler {
}
