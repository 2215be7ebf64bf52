/*
 * Runs a Swing Timer, called the fuse, that fires every delaySeconds; each period of periodSeconds
 * is split into ticksLeft firings. Each firing decrements the count. While ticks remain it
 * publishes a type 1 update for displayDate. On the last tick it publishes a type 2 close, applies
 * any pending timing, recomputes the display date, and publishes a type 0 open. After every firing
 * checkRecipient stops the fuse if the recipient is gone, unloaded, on a different bar count, or
 * left without observers. Timing set through setPendingTiming only takes effect at the next period
 * close.
 */
package solleza.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.Timer;

import solleza.ChartWindowListener;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DateCalendar;
import jutils.DebugLog;
import jutils.ObservableBase;

public class RootGraphUpdater extends ObservableBase implements ActionListener {
   private final ChartWindowListener recipient;
   private final int recipientId;
   /**
    * The pending values hold requested timing; the period and delay fields next to them hold the
    * timing in use until applyTiming copies the pending values across.
    */
   private long pendingPeriod;
   private long periodSeconds;
   private long pendingDelay;
   private long delaySeconds;
   private Date periodStart;
   private Date displayDate;
   private Timer timer;
   private boolean fuseLit = false;
   /**
    * The number of timer firings left before the current period closes, clamped at zero by
    * decrementTicks.
    */
   private long ticksLeft;
   private boolean destroyed;
   private boolean liveUpdates;

   public boolean isFuseLit() {
      return this.fuseLit;
   }

   public int getRecipientId() {
      return this.recipientId;
   }

   public Date getPeriodStart() {
      return this.periodStart;
   }

   public void setLiveUpdates(boolean newState) {
      this.liveUpdates = newState;
   }

   public void setPendingTiming(long newDelaySeconds, long newPeriodSeconds) {
      this.pendingDelay = newDelaySeconds;
      this.pendingPeriod = newPeriodSeconds;
   }

   public RootGraphUpdater(ChartWindowListener newRecipient) {
      this.recipient = newRecipient;
      this.recipientId = this.recipient.getBarCount();
      this.delaySeconds = this.recipient.getChartModel().getDelaySeconds();
      this.periodSeconds = this.recipient.getChartModel().getPeriodSeconds();
      this.setPendingTiming(this.delaySeconds, this.periodSeconds);
      this.resetPeriod();
      // The delay is given in milliseconds, so a 5 s delay becomes 5000. The timer is only created
      // here and starts in startFuse.
      this.timer = new Timer((int)this.delaySeconds * 1000, this);
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Created root graph updater"});
   }

   public boolean hasObservers() {
      int count = this.countObservers();
      if (!BaseGraphUpdater.debugMode) {
         // Any positive observer count collapses to 1, so the result is true whenever at least one
         // observer is registered.
         count = count != 0 ? 1 : 0;
      }
      return (count & 1) != 0;
   }

   /**
    * The fuse is not started when it is already running or when live five-second data drives
    * updates. Otherwise resetPeriod realigns the tick count to the current time before the timer
    * starts.
    */
   public void startIfNeeded() {
      if (BaseGraphUpdater.debugMode || this.fuseLit || this.liveUpdates) {
         String reason = this.fuseLit ? "already lit" : "driven by 5sec data";
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Not starting fuse, because " + reason});
      } else {
         if (!BaseGraphUpdater.debugMode) {
            this.resetPeriod();
            this.startFuse();
            return;
         }

         this.startFuse();
      }

   }

   public void actionPerformed(ActionEvent e) {
      // The decrement comes first, so the firing that brings ticksLeft to zero closes the period
      // instead of publishing another ongoing update.
      this.decrementTicks();
      if (!BaseGraphUpdater.debugMode && !this.ticksExhausted()) {
         this.updateGraph();
      } else {
         this.closePeriod();
      }

      this.checkRecipient();
   }

   private Date computeMidpoint() {
      // periodSeconds * 500 is half the period in milliseconds; with a 60 s period, the end date
      // lies 30000 ms after displayDate.
      return new Date(this.displayDate.getTime() + this.periodSeconds * 500L);
   }

   @Override
   public String toString() {
      return this.getClass().getName() + "[" + this.periodSeconds + "/" + this.delaySeconds + "/" + this.recipient + "]@" + this.hashCode();
   }

   private GraphUpdate createUpdate(int newType) {
      return new GraphUpdate(this.displayDate, this.computeMidpoint(), newType);
   }

   private void updateGraph() {
      GraphUpdate update = this.createUpdate(1);
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Updating graph", update});
      this.publish(update);
   }

   private void closePeriod() {
      // The close runs in a fixed order: close the old period with type 2, apply the pending
      // timing, recompute the date, then open with type 0. This way the open update already
      // carries the new period's date. A destroyed updater publishes nothing.
      if (BaseGraphUpdater.debugMode || !this.destroyed) {
         GraphUpdate update = this.createUpdate(2);
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Closing period", update});
         this.publish(update);
         this.applyTiming();
         this.recalculateDisplayDate();
         update = this.createUpdate(0);
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Opening new period", update});
         this.publish(update);
      }

   }

   private void startFuse() {
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Starting fuse"});
      this.timer.start();
      this.fuseLit = true;
   }

   private void stopFuse() {
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Stopping fuse"});
      this.timer.stop();
      this.fuseLit = false;
   }

   private void checkRecipient() {
      // The checks run from the cheapest to the most specific. Any failed check falls through to
      // stopFuse, which halts the timer without destroying the updater, so startIfNeeded can light
      // it again.
      if (BaseGraphUpdater.debugMode || this.recipient != null) {
         if (BaseGraphUpdater.debugMode || this.recipient.isLoaded()) {
            if (BaseGraphUpdater.debugMode || this.recipient.getBarCount() == this.recipientId) {
               if (BaseGraphUpdater.debugMode ? this.recipient.isLoaded() : this.hasObservers()) {
                  return;
               }

               DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"No observers left"});
            } else {
               DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Recipient ID has changed", this.recipientId, this.recipient.getBarCount()});
            }
         } else {
            DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Recipient does not want live updates anymore"});
         }
      }

      this.stopFuse();
   }

   public void publish(GraphUpdate info) {
      if (info != null) {
         this.setChanged();
         this.notifyObservers(info);
      }

   }

   public void destroy() {
      // Only the first call stops the timer and drops the listener and observers; later calls just
      // set the flag and log.
      if (BaseGraphUpdater.debugMode || !this.destroyed) {
         this.timer.stop();
         this.timer.removeActionListener(this);
         this.deleteObservers();
         this.timer = null;
      }

      this.destroyed = true;
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Destroyed root graph updater"});
   }

   private void applyTiming() {
      if (!BaseGraphUpdater.debugMode) {
         // Unchanged timing returns without touching the timer. Changed timing is copied across,
         // and resetPeriod recomputes the ticks and the display date for the new period before the
         // delay is updated.
         if (this.pendingDelay == this.delaySeconds && this.pendingPeriod == this.periodSeconds) {
            return;
         }

         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[]{"Updating timing values", this.pendingPeriod + "/" + this.pendingDelay});
         this.delaySeconds = this.pendingDelay;
         this.periodSeconds = this.pendingPeriod;
         this.resetPeriod();
      }

      this.timer.setDelay((int)this.delaySeconds * 1000);
   }

   private boolean ticksExhausted() {
      // Outside debug mode this is true exactly when ticksLeft is 0.
      return ((BaseGraphUpdater.debugMode ? Long.signum(this.ticksLeft) : (this.ticksLeft == 0L ? 1 : 0)) & 1) != 0;
   }

   private void decrementTicks() {
      --this.ticksLeft;
      if (!BaseGraphUpdater.debugMode) {
         this.ticksLeft = this.ticksLeft > 0L ? this.ticksLeft : 0L;
      }

   }

   /**
    * Acts only once the ticks are exhausted, because a prior resetPeriod in applyTiming has
    * already set a fresh count and date. periodSeconds and delaySeconds must be positive, since
    * both are used as divisors.
    */
   private void recalculateDisplayDate() {
      if (!this.ticksExhausted()) {
         return;
      }

      long now = DateCalendar.currentTime();
      this.periodStart = new Date(now);
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Recalculating display date", "Current time", DateCalendar.format(now)});
      long periodMs = this.periodSeconds * 1000L;
      long time = this.periodStart.getTime();
      long start = time - time % periodMs;
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Display date (start)", DateCalendar.format(start)});
      long middle = start + this.periodSeconds * 1000L / 2L;
      if (!BaseGraphUpdater.debugMode) {
         this.displayDate = new Date(middle);
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Display date (middle)", DateCalendar.format(middle)});
         // already past the first tick of this period: count only the remaining ticks
         if (time % periodMs > this.delaySeconds * 1000L) {
            this.computeTicks();
            return;
         }
      }

      this.ticksLeft = this.periodSeconds / this.delaySeconds;
   }

   private void resetPeriod() {
      this.periodStart = new Date(DateCalendar.currentTime());
      // computeTicks first snaps periodStart back to the period boundary, so the midpoint computed
      // next is boundary plus half a period.
      this.computeTicks();
      long middle = this.periodStart.getTime() + this.periodSeconds * 1000L / 2L;
      this.displayDate = new Date(middle);
   }

   // aligns periodStart to the period boundary and counts the ticks left in it
   private void computeTicks() {
      long time = this.periodStart.getTime();
      long periodMs = this.periodSeconds * 1000L;
      long offset = time % periodMs;
      // Integer division drops partial ticks. With a 60 s period, a 5 s delay and 23400 ms into
      // the period, 23400 / 1000 = 23, and (60 - 23) / 5 = 7 ticks remain.
      this.ticksLeft = (this.periodSeconds - offset / 1000L) / this.delaySeconds;
      long start = time - time % periodMs;
      this.periodStart.setTime(start);
   }
}
