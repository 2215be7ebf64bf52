/*
 * Derives the permission state again from the contract's current feed event and applies it through
 * the manager. It uses the state, listener and callback of the timeout task held by its owner.
 */
package feature.permission;

import obtator.jutils.AppFlags;

class PermissionRetryTask implements Runnable
{
   final PermissionTimeoutExpiry owner;

   PermissionRetryTask(PermissionTimeoutExpiry owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {
      boolean reversed = PermissionManager.reversed;
      PermissionManager.applyState(owner.task.contract.getContractKey(), PermissionState.deriveState(owner.task.contract.getFeedEvent()), owner.task.state, owner.task.manager, owner.task.listener, owner.task.callback);

      if (AppFlags.enabled) {
         PermissionManager.reversed = !reversed;
      }
   }
}
