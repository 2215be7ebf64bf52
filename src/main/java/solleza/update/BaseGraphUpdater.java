/*
 * Receives GraphUpdate notifications as an Observer and defers each one through
 * StringUtils.invokeLater. processUpdate then drops updates that have no date, whose recipient is
 * not loaded, whose recipient bar count has changed since construction, or whose series already
 * has a positive timestamp. For the rest, it asks shouldUpdateNow for a flag throttled to once per
 * minute, passes the update to the subclass through applyUpdate, and notifies the recipient.
 * Subclasses forward results to their own observers through publish.
 */
package solleza.update;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;

import solleza.ChartWindowListener;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.ObservableBase;
import jutils.StringUtils;

public abstract class BaseGraphUpdater extends ObservableBase implements Observer, UpdaterLifecycle {
   private static final long INTERVAL_MS = 60000L;
   private final ChartWindowListener recipient;
   private final int sessionId;
   private long lastRefresh;
   public static boolean debugMode;

   public ChartWindowListener getRecipient() {
      return this.recipient;
   }

   protected abstract Identifiable createSeries();

   public BaseGraphUpdater(ChartWindowListener newRecipient) {
      this.recipient = newRecipient;
      if (!debugMode && this.recipient == null) {
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.WARNING, this, new Object[]{"No recipient"});
      }

      // The bar count at construction acts as a session marker. processUpdate ignores every update
      // once the recipient reports a different count.
      this.sessionId = this.recipient.getBarCount();
   }

   public void update(Observable o, Object arg) {
      // Outside debug mode, any argument that is not a GraphUpdate is logged and dropped, so the
      // cast on the next branch only runs on a real GraphUpdate.
      if (!debugMode && !(arg instanceof GraphUpdate)) {
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.WARNING, this, new Object[]{"Invalid update info"});
      } else {
         StringUtils.invokeLater(new PointUpdateTask(this, (GraphUpdate)arg));
      }

   }

   public void start() {
   }

   public void stop() {
   }

   public void refresh() {
   }

   protected void processUpdate(GraphUpdate info) {
      Date date = info.getDate();
      if (!debugMode) {
         if (date != null) {
            if (!this.recipient.isLoaded()) {
               DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{this.recipient + " does not want live updates"});
               return;
            }

            if (this.recipient.getBarCount() != this.sessionId) {
               DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Recipient session ID changed", this.sessionId, this.recipient.getBarCount()});
               return;
            }

            Identifiable series = this.createSeries();
            // A series that already has a positive timestamp stops this updater, and the current
            // update is discarded without reaching applyUpdate.
            if (series != null && series.getTimestamp() > 0L) {
               this.stop();
               return;
            }

            boolean updateNow = this.shouldUpdateNow();
            info.setFlagged(updateNow);
            this.applyUpdate(info);
            // An update that is not flagged still triggers an immediate redraw; a flagged one
            // relies on onDataLoaded and onUpdateRequired alone.
            if (!updateNow) {
               this.recipient.onRedraw();
            }

            this.recipient.onDataLoaded();
            this.recipient.onUpdateRequired();
            return;
         }

         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Update info has no date"});
      }

   }

   /**
    * Returns true at most once per INTERVAL_MS and records that moment. lastRefresh starts at 0,
    * so the first call returns true. A call 30 s later gives elapsed 30000 < 60000 and returns
    * false. At exactly 60000 ms, comparison is 0 and the result is still false.
    */
   protected boolean shouldUpdateNow() {
      long now = System.currentTimeMillis();
      long elapsed = now - this.lastRefresh;
      int comparison = elapsed < INTERVAL_MS ? -1 : (elapsed == INTERVAL_MS ? 0 : 1);
      if (!debugMode) {
         if (comparison > 0) {
            this.lastRefresh = now;
            return true;
         }

         comparison = 0;
      }

      return (comparison & 1) != 0;
   }

   protected void publish(GraphUpdate info) {
      // A null update is silently ignored, so observers never receive null.
      if (info != null) {
         this.setChanged();
         this.notifyObservers(info);
      }

   }

   @Override
   public String toString() {
      return "Graph updater for " + this.recipient;
   }

   protected abstract void applyUpdate(GraphUpdate info);
}
