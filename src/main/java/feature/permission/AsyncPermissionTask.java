/*
 * Starts a permission request the first time anyone subscribes for a contract and exchange pair.
 * It subscribes the pair through the manager's subscriber source and wraps the returned subscriber
 * in a SubscribeCallback. That callback, the contract and the quote listener then go to the
 * manager's requester.
 */
package feature.permission;

import jclient.Contract2;
import jclient.QuoteListener;

import jfix.ConidExchangePair;

import jutils.async.OnFirstSubscribe;
import jutils.async.Subscriber;

class AsyncPermissionTask implements OnFirstSubscribe
{
   final PermissionManager                            manager;
   final ConidExchangePair pair;
   final Contract2            contract;
   final QuoteListener                       listener;

   AsyncPermissionTask(PermissionManager manager, ConidExchangePair pair, Contract2 contract, QuoteListener listener)
   {
      this.manager = manager;
      this.pair = pair;
      this.contract = contract;
      this.listener = listener;
   }

   @Override
   public void onFirstSubscribe()
   {
      Subscriber subscriber = PermissionManager.getSubscriberSource(manager).subscribe(pair);
      SubscribeCallback subscribeCallback = new SubscribeCallback(this, subscriber);
      // The requester receives the callback, which holds the subscriber obtained just above.
      PermissionManager.getRequester(manager).requestPermission(contract, manager, subscribeCallback, listener);
   }
}
