/*
 * An empty public class; instances hold no state and offer only Object's methods.
 */
package jcolumn;

public class OrderQuantityHandler {
}
