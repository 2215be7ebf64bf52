/*
 * Declares an empty class; it has no fields or methods of its own.
 */
package jclient;

import jfix.OrderType;

public class RfqOrderRequest {

}
