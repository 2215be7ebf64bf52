/*
 * Declares the public interface InterestRateListener, which declares no methods or constants at
 * all.
 */
package jclient;

public interface InterestRateListener {
}
