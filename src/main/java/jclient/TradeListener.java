/*
 * Receives trades through a single onTrade callback.
 */
package jclient;

public interface TradeListener {
   public void onTrade( Trade trade);
}
