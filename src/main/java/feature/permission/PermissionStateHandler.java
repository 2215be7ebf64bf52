/*
 * Watches the contract's feed during a permission request and turns usable events into state
 * updates. An event counts when its position view has a bid, or, while reversed is false, an ask,
 * a last or a close, or when an update is pending. The derived state is applied on the request's
 * executor through StateUpdateTask. unregister detaches the handler from the feed.
 */
package feature.permission;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.MarketData;

import jclient.record.PositionView;

import jutils.thread.NamedExecutor;

class PermissionStateHandler implements PermissionCallback
{
   final PermissionManager manager;
   final Contract2 contract;
   final StateHolder state;
   final NamedExecutor timer;
   final PermissionListener callback;
   final DefaultPermissionRequester requester;

   PermissionStateHandler(DefaultPermissionRequester requester, NamedExecutor timer, Contract2 contract, StateHolder state, PermissionManager manager, PermissionListener callback)
   {
      this.requester = requester;
      this.timer = timer;
      this.contract = contract;
      this.state = state;
      this.manager = manager;
      this.callback = callback;
   }

   public void onFeedEvent(FeedEvent e)
   {
      boolean reversed = PermissionManager.reversed;
      // The cast expects every event delivered here to be MarketData; any other FeedEvent throws
      // ClassCastException.
      MarketData md = (MarketData) e;
      PositionView el = md.getPositionView();
      boolean hasPosition = el.hasBid();

      // Fields are tried in the order bid, ask, last, close, and the first one present is enough.
      if (!reversed && !hasPosition) {
         hasPosition = el.hasAsk();

         if (!hasPosition) {
            hasPosition = el.hasLast();

            if (!hasPosition) {
               hasPosition = el.hasClose();
            }
         }
      }

      if ((hasPosition) || (!reversed && md.isPendingUpdate())) {
         final PermissionState permissionState = PermissionState.deriveState(md);
         // The state is derived now, from this event, and applied later by a task on the request's
         // executor, the same one the timeout task runs on.
         timer.submit(new StateUpdateTask(this, permissionState, this));
      }
   }

   @Override
   public void unregister()
   {
      contract.getFeedEvent().removeListener(this);
   }
}
