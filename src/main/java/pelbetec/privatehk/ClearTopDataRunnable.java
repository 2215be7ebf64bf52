/*
 * Runnable holding one instrument and passing it to SimulationMgr.clearTopData, which zeroes that
 * instrument's top ask price and size when run.
 */
package pelbetec.privatehk;

import jclient.Instrument2;

class ClearTopDataRunnable implements Runnable {
   final Instrument2 client;
   final SimulationMgr$41 simulation;

   ClearTopDataRunnable(SimulationMgr$41 simulation, Instrument2 client) {
      this.simulation = simulation;
      this.client = client;
   }

   public void run() {
      SimulationMgr.clearTopData(this.client);
   }
}
