/*
 * Declares no methods, so implementing it adds no contract.
 */
package jutils;

public interface StringPredicate {
}
