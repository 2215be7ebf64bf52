/*
 * Requests a permission by creating per-request parts: an executor, a shared StateHolder, a feed
 * handler and a timeout task. The timeout task is then submitted to that executor.
 */
package feature.permission;

import jclient.Contract2;
import jclient.QuoteListener;

import jutils.thread.NamedExecutor;

import obtator.jutils.AppFlags;

class DefaultPermissionRequester implements PermissionRequester
{
   public void requestPermission(Contract2 contract, PermissionManager manager, PermissionListener callback, QuoteListener observer)
   {
      boolean reversed = PermissionManager.reversed;
      // A new executor is created for every request; both the handler and the timeout task submit
      // their work to it.
      NamedExecutor timer = NamedExecutor.create("Top-MktDataPermissions", 5);
      // A single StateHolder per request is shared by the handler and the timeout task, so both
      // work on the same state and timeout.
      StateHolder state = new StateHolder();
      PermissionStateHandler listener = new PermissionStateHandler(this, timer, contract, state, manager, callback);
      PermissionTimeoutTask task = new PermissionTimeoutTask(this, state, timer, contract, manager, listener, callback, observer);
      timer.submit(task);

      if (reversed) {
         AppFlags.enabled = !AppFlags.enabled;
      }
   }
}
