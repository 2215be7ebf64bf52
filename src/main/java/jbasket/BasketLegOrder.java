/*
 * Declares a subclass of jclient Order that adds no members.
 */
package jbasket;

import jclient.Order;

public class BasketLegOrder extends Order {
}
