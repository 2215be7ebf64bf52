/*
 * Formats a value taken from an order as a String.
 */
package jcolumn;

import jclient.Order;

public interface ValueFormatter {
    String format(Order order);
}
