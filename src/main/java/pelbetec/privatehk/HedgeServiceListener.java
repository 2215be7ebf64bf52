/*
 * Hedge service callback that only logs, through the logger of the owning SimulationMgr$27:
 * onReady writes the request name, and onError writes the request name followed by the error.
 */
package pelbetec.privatehk;

import feature.hedgesvc.HedgeCallback;
import feature.hedgesvc.HedgeError;
import feature.hedgesvc.HedgeResult;

import obtator.jutils.Logger;

class HedgeServiceListener implements HedgeCallback {
   final SimulationMgr$27 simulation;

   HedgeServiceListener(SimulationMgr$27 simulation) {
      this.simulation = simulation;
   }

   public void onReady(HedgeResult result) {
      this.simulation.getSupport().log("Ready:" + result.getRequest().getName());
   }

   public void onError(HedgeResult result, HedgeError error) {
      Logger logger = this.simulation.getSupport();
      StringBuilder builder = (new StringBuilder()).append("Error:");
      String name;
      // The request name is read only when a result is present or the flag is set; a null result
      // with the flag false logs an empty name, giving "Error: Error:" followed by the error.
      if (PrivateHotkeyAction.active || result != null) {
         name = result.getRequest().getName();
      } else {
         name = "";
      }

      logger.log(builder.append(name).append(" Error:").append(error).toString());
   }
}
