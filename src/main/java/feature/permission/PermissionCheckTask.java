/*
 * Runs a deferred permission check for one contract and exchange pair, using the market data
 * request and the listener it was captured with.
 */
package feature.permission;

import jclient.Contract2;
import jclient.MarketData;
import jclient.QuoteListener;

import jfix.ConidExchangePair;

class PermissionCheckTask implements Runnable
{
   final PermissionManager                            manager;
   final Contract2            contract;

   final ConidExchangePair pair;

   final MarketData                                   request;

   final PermissionListener                           callback;
   final QuoteListener                       listener;

   PermissionCheckTask(PermissionManager manager, MarketData request, QuoteListener listener, Contract2 contract, ConidExchangePair pair, PermissionListener callback)
   {
      this.manager = manager;
      this.request = request;
      this.listener = listener;
      this.contract = contract;
      this.pair = pair;
      this.callback = callback;
   }

   @Override
   public void run()
   {
      // While PermissionManager.reversed is false, the check is skipped once the listener is no
      // longer an observer of the request.
      if (!PermissionManager.reversed && !this.request.getObservers().contains(this.listener)) {
         return;
      }
      PermissionManager.checkPermission(manager, contract, pair, callback, listener);
   }
}
