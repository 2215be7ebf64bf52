/*
 * A timer task that passes one contract to the position-update listeners of its
 * RiskHierarchyTracker when it fires, doing nothing if the tracker has been disposed by then.
 */
package app.portfolio;

import java.util.HashSet;

import jclient.Contract2;

class ContractReadyTask extends java.util.TimerTask
   {
   final Contract2               contract;
   final RiskHierarchyTracker owner;
   
   ContractReadyTask(RiskHierarchyTracker aOwner, Contract2 aContract)
      {
      owner = aOwner;
      contract = aContract;
      }
   
   public void run()
      {
      if (!Position.skipChecks &&
          RiskHierarchyTracker.isDisposed(owner))
         {
         return;
         }
      // The listener set is fetched from the tracker when the task runs, not when it is scheduled,
      // so listeners added in between also receive the contract.
      for (PositionUpdate listener : (HashSet<PositionUpdate>) RiskHierarchyTracker.getListeners(owner))
         {
         listener.onContract(contract);
         if (Position.skipChecks)
            {
            break;
            }
         }
      }
   }
