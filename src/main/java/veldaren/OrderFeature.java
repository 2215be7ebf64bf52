/*
 * Declares an interface with no methods; implementers take on no obligations.
 */
package veldaren;

public interface OrderFeature {
}
