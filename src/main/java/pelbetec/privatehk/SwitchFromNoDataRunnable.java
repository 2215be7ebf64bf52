/*
 * Runnable that pushes one complete TOP quote for the held instrument through the dispatcher from
 * SimulationMgr$23: last 100 at 153, bid 155 at 150 and ask 300 at 500, each as OrderPrice(1,
 * value). It sets the same values as SwitchToRegularRunnable.
 */
package pelbetec.privatehk;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;

import jclient.Instrument2;

class SwitchFromNoDataRunnable implements Runnable {
   final Instrument2 client;
   final SimulationMgr$23 simulation;

   SwitchFromNoDataRunnable(SimulationMgr$23 simulation, Instrument2 client) {
      this.simulation = simulation;
      this.client = client;
   }

   public void run() {
      DeepDataMessage message = new DeepDataMessage(this.client, MarketDataType.TOP);
      message.setLastPrice(new OrderPrice(1, 153));
      message.setBidSize(new OrderPrice(1, 155));
      message.setBidPrice(new OrderPrice(1, 150));
      message.setLastSize(new OrderPrice(1, 100));
      message.setAskPrice(new OrderPrice(1, 500));
      message.setAskSize(new OrderPrice(1, 300));
      SimulationMgr$23.getDispatcher().dispatch(message);
   }
}
