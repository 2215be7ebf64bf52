/*
 * Listens to quote events for one contract. When any top value is ready, or, while
 * PermissionManager.reversed is false, an update is pending, it runs the manager's permission
 * check for its contract and exchange pair, passing itself as the listener.
 */
package feature.permission;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.QuoteListener;

import jfix.ConidExchangePair;

class ExchangeDataCallback implements QuoteListener
{
   final PermissionManager                            manager;
   final Contract2            contract;

   final ConidExchangePair conidExchangePair;

   final PermissionListener                           callback;

   ExchangeDataCallback(PermissionManager manager, Contract2 contract, ConidExchangePair conidExchangePair, PermissionListener callback)
   {
      this.manager = manager;
      this.contract = contract;
      this.conidExchangePair = conidExchangePair;
      this.callback = callback;
   }

   public void onFeedEvent(FeedEvent e)
   {
      if ((e.isAnyTopReady()) || (!PermissionManager.reversed && e.isPendingUpdate())) {
         PermissionManager.checkPermission(this.manager, this.contract, this.conidExchangePair, this.callback, this);
      }
   }
}
