/*
 * A class with no fields, methods or constructors; instances carry no state.
 */
package jfix;

public class SymbolEntry {
}
