/*
 * Runnable holding one instrument and passing it to SimulationMgr.sendTopDataQuotes, which
 * dispatches a fixed bid of size 100000 at 120000 and an ask of size 300 at 500.
 */
package pelbetec.privatehk;

import jclient.Instrument2;

class TopDataQuotesRunnable implements Runnable {
   final Instrument2 client;
   final SimulationMgr$39 simulation;

   TopDataQuotesRunnable(SimulationMgr$39 simulation, Instrument2 client) {
      this.simulation = simulation;
      this.client = client;
   }

   public void run() {
      SimulationMgr.sendTopDataQuotes(this.client);
   }
}
