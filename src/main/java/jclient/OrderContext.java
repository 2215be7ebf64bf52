package jclient;

import jalrorio.OrderContract;

/**
 * An order with the contract (or combination leg) that a check or message is about.
 */
public interface OrderContext {
    OrderContract getContract();

    Order getOrder();
}
