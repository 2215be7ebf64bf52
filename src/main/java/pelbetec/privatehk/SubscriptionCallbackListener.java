/*
 * Feed callback for an instrument chosen by SimulationMgr$24: each feed event queues a
 * ResubscribeRunnable on the Swing event thread, which resubscribes that instrument and clears the
 * record listener.
 */
package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jclient.FeedEvent;
import jclient.Instrument2;
import jclient.record.FeedCallback;

class SubscriptionCallbackListener implements FeedCallback {
   final Instrument2 client;
   final SimulationMgr$24 simulation;

   SubscriptionCallbackListener(SimulationMgr$24 simulation, Instrument2 client) {
      this.simulation = simulation;
      this.client = client;
   }

   /**
    * invokeLater returns at once, so the thread that delivers the event does not wait for the
    * resubscription.
    */
   public void onFeedEvent(FeedEvent event) {
      SwingUtilities.invokeLater(new ResubscribeRunnable(this));
   }
}
