/*
 * Thread that sends a heartbeat on its session after each interval, until it is interrupted or the
 * sleep reports failure.
 */
package obtator.jconnection;

import obtator.jutils.AppLog;
import obtator.jutils.ManagedAccount;

public class HeartbeatThread extends ManagedAccount {
   private Session connection;
   private int intervalMs;

   public HeartbeatThread(Session fixConnection, int heartbeatIntervalMs, String name) {
      super(name);
      this.connection = fixConnection;
      this.intervalMs = heartbeatIntervalMs;
   }

   @Override
   public void run() {
      boolean enabled = Session.ENABLED;
      AppLog.info("Starting");

      while (!isInterrupted()) {
         // With Session.ENABLED set, the loop returns before any heartbeat and skips the
         // "Terminating" log.
         if (enabled) {
            return;
         }

         // A false return from AppLog.sleep ends the loop without a final heartbeat.
         if (!AppLog.sleep(this.intervalMs)) {
            break;
         }

         this.connection.sendHeartbeat();
      }

      AppLog.info("Terminating");
   }
}
