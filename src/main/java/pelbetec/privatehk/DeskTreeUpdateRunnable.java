/*
 * Runnable tied to a timer that SimulationMgr$64 keeps: each run wraps the simulation's desk
 * update in a new FuseEvent, hands it to the desk service's update handler, logs it and bumps the
 * shared counter kept in SimulationMgr$64. When PrivateHotkeyAction.active is false and the
 * counter has reached 3, it stops and drops the timer and resets the counter to 1.
 */
package pelbetec.privatehk;

import jfix.FuseEvent;

class DeskTreeUpdateRunnable implements Runnable {
   final SimulationMgr$64 simulation;

   DeskTreeUpdateRunnable(SimulationMgr$64 simulation) {
      this.simulation = simulation;
   }

   public void run() {
      boolean active = PrivateHotkeyAction.active;
      SimulationMgr$64.getContext().getDeskService().getUpdateHandler().handle(new FuseEvent(SimulationMgr$64.getDeskUpdate(this.simulation)));
      this.simulation.getSupport().log("Desk Tree update sent!");
      SimulationMgr$64.incrementCount(this.simulation);
      int count = SimulationMgr$64.getCount(this.simulation);
      if (!active) {
         if (count < 3) {
            return;
         }

         // stop after three updates and reset for the next run
         SimulationMgr$64.getTimer(this.simulation).stop();
         SimulationMgr$64.setTimer(this.simulation, null);
         SimulationMgr$64.setCount(this.simulation, 1);
      }

      // Reached only after the timer was stopped or when the flag is set; with the flag false and
      // a count below 3 the run returns before this log.
      this.simulation.getSupport().log("Desk Tree updates stopped!");
   }
}
