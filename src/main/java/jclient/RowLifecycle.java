/*
 * Requires implementers to provide one accessor, getOrder, returning an Order.
 */
package jclient;

public interface RowLifecycle {

    Order getOrder();
}
