/*
 * Declares the public class InstrumentInfo, which has no fields or methods of its own.
 */
package jclient;

public class InstrumentInfo {
}
