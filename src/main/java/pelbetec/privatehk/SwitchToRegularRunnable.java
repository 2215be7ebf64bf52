/*
 * Runnable that dispatches a single TOP quote for the held instrument through SimulationMgr$22's
 * dispatcher: last price 153 with size 100, bid price 150 with size 155, ask price 500 with size
 * 300. Its bid and ask match sendPriceLimitQuotes; unlike that method, it also sets last price and
 * size.
 */
package pelbetec.privatehk;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;

import jclient.Instrument2;

class SwitchToRegularRunnable implements Runnable {
   final Instrument2 client;
   final SimulationMgr$22 simulation;

   SwitchToRegularRunnable(SimulationMgr$22 simulation, Instrument2 client) {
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
      SimulationMgr$22.getDispatcher().dispatch(message);
   }
}
