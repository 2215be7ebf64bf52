/*
 * A subclass of ClientOrder that adds no members of its own.
 */
package jfix;

public class FixOrder extends ClientOrder {
}
