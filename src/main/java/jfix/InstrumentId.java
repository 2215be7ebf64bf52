/*
 * Declares a class with no fields or methods, so its instances hold no state and compare by
 * identity.
 */
package jfix;

public class InstrumentId {
}
