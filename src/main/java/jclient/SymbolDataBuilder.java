/*
 * An empty class with no fields, constructors or methods.
 */
package jclient;

public class SymbolDataBuilder {
}
