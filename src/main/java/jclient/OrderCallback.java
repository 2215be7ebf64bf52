/*
 * Declares a single-method callback that receives one Order at a time.
 */
package jclient;

public interface OrderCallback {

    void onOrder(Order order);
}
