/*
 * Feeds a HighLowDataSeries from five-second bar routers rather than from a live quote feed. start
 * and stop both go through setActive, which on start resolves the contract and the
 * regular-trading-hours flag. It then attaches or detaches one shared observer on the router that
 * matches the bar type; the combined type uses two routers. Incoming bars reach applyItem through
 * the static forwardItem. applyItem merges each bar into the series, mirrors its volume into the
 * optional volume bridge, passes a GraphUpdate to the chart model, and asks the recipient to
 * redraw.
 */
package solleza.update;

import java.util.Observer;
import java.util.logging.Level;

import solleza.ChartModel;
import solleza.ChartWindowListener;
import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.ChartSeriesBridge;
import solleza.settings.TimingOptions;
import jclient.AppContext;
import jclient.Contract2;
import belvalio.chart.TwsGraphSettings;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

public class FiveSecBarUpdater extends SeriesGraphUpdater {
   private final ChartModel context;
   private final TwsGraphSettings settings;
   private final int barType;
   private final HighLowDataSeries series;
   private final ChartSeriesBridge volumeBridge;
   private Contract2 descriptor;
   private boolean trackRealtime;
   /**
    * One observer instance is passed to both addObserver and deleteObserver, so stop detaches the
    * same object that start attached.
    */
   private final Observer observer = new RouterObserver(this);

   @Override
   protected Identifiable createSeries() {
      return this.series;
   }

   public FiveSecBarUpdater(ChartWindowListener newRecipient, Contract2 newDescriptor, HighLowDataSeries newSeries, ChartSeriesBridge newVolumeBridge, int newBarType) {
      super(newRecipient, newDescriptor, FeedMode.FIVE_SECOND);
      this.context = newRecipient.getChartModel();
      this.settings = newSeries.getGraphSettings();
      this.series = newSeries;
      this.volumeBridge = newVolumeBridge;
      this.barType = newBarType;
   }

   @Override
   public void start() {
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Starting observation"});
      this.setActive(true);
   }

   /**
    * Passing active=true attaches the observer and false detaches it. When no route registry or
    * router is found for the contract, the call only logs. It uses descriptor and trackRealtime as
    * left by the last activation.
    */
   private void subscribe(int newBarType, boolean active) {
      FiveSecRouterRegistry routes = AppContext.getInstance().getFiveSecRoutes().findRoutes(this.descriptor);
      if (!debugMode && routes == null) {
         DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"No 5sec routes found", Contract2.describe(this.descriptor)});
      } else {
         FiveSecBarRouter router = routes.findRouter(this.descriptor, newBarType, this.trackRealtime);
         if (!debugMode && router == null) {
            DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"No 5sec router found"});
         } else {
            DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[]{"Found 5sec router"});
            if (!debugMode && active) {
               router.addObserver(this.observer);
            } else {
               router.deleteObserver(this.observer);
            }
         }

      }
   }

   /**
    * The contract and RTH flag are refreshed only on activation. Deactivation reuses them, so stop
    * looks up the same routers that start subscribed to.
    */
   private void setActive(boolean active) {
      if (active) {
         this.descriptor = this.settings.resolveContract(AppContext.getInstance());
         this.trackRealtime = this.context.getSettings().isUseRTH();
      }

      // the combined type is fed by two separate routers
      if (!debugMode && this.barType == TimingOptions.COMBINED.getCode()) {
         this.subscribe(TimingOptions.PRIMARY.getCode(), active);
         this.subscribe(TimingOptions.SECONDARY.getCode(), active);
         return;
      }

      this.subscribe(this.barType, active);
   }

   @Override
   public void stop() {
      DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Stopping observation"});
      this.setActive(false);
   }

   private void applyItem(HighLowDataItem item) {
      // index first holds the item status; a status of 2 records the bar start as the last bar
      // time. It is then overwritten by the merge result.
      int index = item.getStatus();
      if (!debugMode) {
         if (index == 2) {
            this.settings.setLastBarTime(item.getStartTime());
         }

         index = this.series.mergeItem(item);
         // A negative merge index skips the volume and model updates, but the recipient is still
         // asked to update and redraw.
         if (index >= 0) {
            HighLowDataItem merged = this.series.getItem(index);
            if (this.volumeBridge != null) {
               // The volume point is keyed by the merged bar's date, so a bar that is updated
               // repeatedly overwrites one volume value.
               this.volumeBridge.updateValue(merged.getDate(), merged.getVolume(), this.volumeBridge.findIndex(merged.getDate(), merged.getVolume()));
               DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[]{"Volume series updated", merged.getVolume()});
            }

            // Type 1 marks a bar still in progress and type 2 a closed bar. These are the same
            // codes RootGraphUpdater uses for an ongoing update and a closing period.
            int type = 1;
            if (merged.isClosed()) {
               type = 2;
            }

            GraphUpdate update = new GraphUpdate(merged.getDate(), merged.getEndDate(), type, index);
            this.context.handleUpdate(update);
         }

         this.getRecipient().onUpdateRequired();
         this.getRecipient().onRedraw();
      }
   }

   @Override
   protected void applyUpdate(GraphUpdate newInfo) {
      this.publish(newInfo);
   }

   @Override
   public String toString() {
      return "FiveSecBarUpdater[for " + this.series + " in " + this.getRecipient() + "]";
   }

   /**
    * A static, package-visible entry point that lets other classes in this package feed bars into
    * the private applyItem.
    */
   static void forwardItem(FiveSecBarUpdater newUpdater, HighLowDataItem newItem) {
      newUpdater.applyItem(newItem);
   }
}
