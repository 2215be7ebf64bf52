/*
 * Declares the public class InstrumentRegistry, which has no fields or methods of its own.
 */
package jclient;

public class InstrumentRegistry {
}
