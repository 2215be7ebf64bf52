/*
 * Runnable that resubscribes the listener's instrument to market data: it unsubscribes, subscribes
 * again, clears the record listener, fires an update and logs the symbol through the simulation's
 * logger.
 */
package pelbetec.privatehk;

import jclient.record.FeedCallback;

class ResubscribeRunnable implements Runnable {
   final SubscriptionCallbackListener callbackListener;

   ResubscribeRunnable(SubscriptionCallbackListener callbackListener) {
      this.callbackListener = callbackListener;
   }

   public void run() {
      this.callbackListener.client.getMarketData().unsubscribe();
      this.callbackListener.client.getMarketData().subscribe();
      this.callbackListener.client.getMarketData().setRecordListener((FeedCallback)null);
      this.callbackListener.client.getMarketData().fireUpdate();
      this.callbackListener.simulation.getSupport().log("subscribe again for " + this.callbackListener.client.getSymbol());
   }
}
