/*
 * Base for a window that subscribes to a market data source for one contract and relays row
 * actions, messages and redraws through its host. A static counter hands out window ids at
 * construction, on resetWindowId and after each completed mode switch. switchMode subscribes
 * through SubscriptionManager when the source is connected, queues a retry on the Swing event
 * thread when a connected source yields no subscription, and otherwise records the subscription id
 * and contract and passes the contract to the host. attachSubscription has to set the host before
 * switchMode, showMessage or refreshDisplay can reach it. releaseResources unregisters the host
 * and drops it and the listener.
 */
package lannovio;

import javax.swing.SwingUtilities;

import feature.subscription.SubscriptionManager;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MessageDialogs;
import jclient.OrderHandler;
import jclient.RowContext;

import pelbetec.HotkeyMgr;

import belvalio.WindowGroup;

import trader.action.ActionHandler;
import trader.action.ActionSource;
import trader.common.ContractProvider;
import trader.common.MarketDataSource;
import trader.common.NameFilter;
import trader.common.Selection;
import trader.common.data.table.TableListener;
import trader.common.hotkey.HotkeyProvider;
import trader.order.FundamentalsView;

public abstract class BookWindow extends RestrictedWindow implements ActionSource, ActionHandler, ContractProvider, TableListener {
   /**
    * Next id to hand out; the constructor, resetWindowId and switchMode each take the current
    * value and advance it.
    */
   protected static int idCounter = 0;
   private final AppContext client;
   private BookWindowHost subscription;
   /**
    * Starts as Contract2.EMPTY, so getEntry and getContract return that until a mode switch
    * completes.
    */
   private Contract2 mode = Contract2.EMPTY;
   private int windowId;
   private final MarketDataSource dataSource;
   private final NameFilter layoutState = new NameFilter(FundamentalsView.DEFAULT.getValue());
   private final Selection selection = new Selection();
   private HotkeyProvider hotkeys;
   private OrderHandler listener;
   public static boolean updatesPaused = false;

   public BookWindowHost getSubscription() {
      return subscription;
   }
   public Contract2 getEntry() {
      return mode;
   }
   public int getWindowId() {
      return windowId;
   }
   public MarketDataSource getDataSource() {
      return dataSource;
   }

   public AppContext getClient() {
      return client;
   }

   public NameFilter getLayoutState() {
      return layoutState;
   }

   public Selection getSelection() {
      return selection;
   }
   public HotkeyProvider getHotkeys() {
      return hotkeys;
   }
   public OrderHandler getListener() {
      return listener;
   }

   protected void setMode(Contract2 mode) {
      this.mode = mode;
   }

   protected void setWindowId(int quoteWindowId) {
      this.windowId = quoteWindowId;
   }

   protected void setHotkeys(HotkeyProvider hotkeys) {
      this.hotkeys = hotkeys;
   }

   public void setListener(OrderHandler listener) {
      this.listener = listener;
   }

   public abstract void activate(Contract2 contract, boolean makeVisible);
   
   public abstract HotkeyMgr createHotkeyManager();



   protected BookWindow(AppContext client, MarketDataSource dataSource) {
      this.client = client;
      this.dataSource = dataSource;
      // Post-increment: the first window created gets 0 and the next gets 1.
      windowId = idCounter++;
   }
    
   public void releaseResources() {
      // Unregistering comes first because it reads the host through getSubscription; the host and
      // listener are cleared only afterwards.
      SubscriptionManager.unregister(getDataSource().getKey(), getSubscription());
      dataSource.setHandler(null);
      subscription = null;
      listener = null;
   }

   public void resetWindowId() {
      windowId = idCounter++;
   }

   /**
    * The host is stored even when the other window's source is disconnected; it is registered
    * under that source's key only when the source is connected.
    */
   public void attachSubscription(BookWindow oneSideWin, BookWindowHost oneSideHost) {
      this.subscription = oneSideHost;
      MarketDataSource otherSource = oneSideWin.getDataSource();
      if (!otherSource.isConnected()) {
         return;
      }
      otherSource = oneSideWin.getDataSource();
      SubscriptionManager.register(otherSource.getKey(), oneSideHost);
   }

   /** request updates from data source */
   protected Integer subscribe(Contract2 contract, WindowGroup targetGroup) {
      // The host is passed as the subscriber along with the target window group, and the returned
      // key becomes the source's subscription id in switchMode.
      return SubscriptionManager.subscribe(getDataSource().getKey(), contract.getDescriptor(), getSubscription(), targetGroup);
   }
   
   protected void activateLater(Contract2 mode, boolean makeVisible) {
      // Queues a MarketDepthConnectTask on the event thread, so the activation is tried again
      // after pending events have run.
      SwingUtilities.invokeLater(new MarketDepthConnectTask(this, mode, makeVisible));
   }

   protected void switchMode(Contract2 mode, boolean makeVisible) { 
      Integer dataKey;
      // A disconnected source skips subscribing and takes NO_SUBSCRIPTION, which then falls to the
      // else branch, so the contract still changes without data.
      if (!getDataSource().isConnected()) {
         dataKey = SubscriptionManager.NO_SUBSCRIPTION;
      } else {
         dataKey = subscribe(mode, getSubscription().getWindowGroup());
      }
      // Only a connected source that returned no subscription is retried; nothing is changed on
      // this path.
      if (dataKey == SubscriptionManager.NO_SUBSCRIPTION && getDataSource().isConnected()) {
         // no subscription while connected: retry later
         activateLater(mode, makeVisible);
      } else {
         if (getListener() != null) {
            // A listener that cannot handle the new contract is detached rather than kept across
            // the switch.
            boolean modeChangeAccept = getListener().canHandle(mode);
            if (!modeChangeAccept) {
               setListener(null);
            }
         }
         // setMode runs before the host update because the host receives the contract through
         // getEntry; each completed switch also takes a fresh window id.
         getDataSource().setSubscriptionId(dataKey);
         setMode(mode);
         getSubscription().setEntry(getEntry());
         setWindowId(idCounter++);
         if (makeVisible) {
            refreshLater();
         }
      }
   }

   protected void refreshLater() {
      // Queues a ShowWindowTask for this window on the Swing event thread instead of showing it
      // right away.
      SwingUtilities.invokeLater(new ShowWindowTask(BookWindow.this));
   }
   
   public boolean canHandle(RowContext ctxt) {
      // Accepts every row context.
      return true;
   }
   public void showMessage(String message, RowContext ctxt) {
      // The dialog's owner and context come from the host, so this needs an attached subscription.
      MessageDialogs.show(message, subscription.getMessageOwner(), subscription.getMessageContext());
   }
   public void activateForRow(Contract2 mode, RowContext ctxt) {
      // Row activation always asks for the window to be made visible.
      activate(mode, true);
   }
   public ActionHandler asActionHandler() {
      return this;
   }
   public Contract2 getContract() {
      return getEntry();
   }
   /** Redraws the host window, which reads the display settings again. */
   public void refreshDisplay(boolean force) {
      // Does nothing before attachSubscription or after releaseResources, when no host is set.
      if (subscription != null) {
         subscription.refresh();
      }
   }
   /** The stock loan display type changed: the book is drawn again with it. */
   public void updateSlbDisplay() {
      refreshDisplay(true);
   }
}
