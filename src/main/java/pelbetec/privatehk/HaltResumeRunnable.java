/*
 * Runnable that changes the halted flag on the held instrument's market data, logs the conid with
 * the new value, then fires an update so the change is published.
 */
package pelbetec.privatehk;

import jclient.Instrument2;
import jclient.MarketData;

class HaltResumeRunnable implements Runnable {
   final Instrument2 client;
   final SimulationMgr$46 simulation;

   HaltResumeRunnable(SimulationMgr$46 simulation, Instrument2 instrument) {
      this.simulation = simulation;
      this.client = instrument;
   }

   public void run() {
      MarketData marketData = this.client.getMarketData();
      int halted = marketData.isHalted() ? 1 : 0;
      // With the flag false the current state is inverted (1 becomes 0, 0 becomes 1); with it set
      // the current value is written back unchanged.
      if (!PrivateHotkeyAction.active) {
         halted = halted != 0 ? 0 : 1;
      }

      marketData.setHalted(halted);
      this.simulation.getSupport().log("HALTED conid=" + this.client.getConid() + " new value=" + marketData.isHalted());
      marketData.fireUpdate();
   }
}
