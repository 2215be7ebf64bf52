/*
 * Collects one account's data as it arrives through the AccountEventListener created here.
 * Key/value rows go to a name-keyed ValueMap and to per-account ValueMaps; summaries go to
 * position maps and a per-account, per-currency index, and the last base summary is kept. Position
 * listeners are split into a PENDING set, a set for every other format, and a global set that gets
 * each indexed summary without the BASE filter. reset empties all of this, including the
 * per-format source maps held by SummaryFormat, and sends onCleared. updatePositions pushes
 * summaries back through the same callback.
 */
package trader.portfolio;

import jalrotor.AccountListener;
import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.Contract2;

import jfix.OrderType;
import jfix.SummaryList;

import jutils.ListenerSet;
import jutils.StringUtils;

import trader.common.data.BasePositionListener;
import trader.common.data.PositionListener;
import trader.common.data.SubscriptionRegistry;

import obtator.jutils.AppFlags;

/**
 * Holds information from account.
 */
public class AccountModel {
   private final ValueMap accountInfo = new ValueMap();
   /**
    * Per-account ValueMaps keyed by account-or-group, created lazily by addAccountValue.
    */
   private final HashMap accountsByName = new HashMap();
   private final PositionMap positions;
   private final PositionMap pendingOrders;
   private final PositionMap closedOrders;
   /**
    * Maps an account model name to a HashMap of currency to AccountSummary, filled by
    * indexCurrencyPosition.
    */
   private final HashMap currencyPositions;
   private final Set listeners;
   /**
    * Both figures hold Double.MAX_VALUE until the matching row has been parsed; reset puts that
    * value back.
    */
   private double netLiquidation;
   private double equityWithLoan;
   private AccountSummary basePosition;

   /**
    * Callback for subscriptions with {@link AccountModel#subscribe}
    */
   private final SubscriptionRegistry subscriptions;

   /**
    * Listeners for every format other than PENDING; see getListeners.
    */
   private final Set accountListeners;

   /**
    * Listeners for PENDING summaries only.
    */
   private final Set currencyListeners;

   /**
    * Created in the constructor around this model; loader updates go through it so the maps and
    * listeners stay in step.
    */
   private final AccountListener accountCallback;

   public ValueMap getAccountInfo() {
      return this.accountInfo;
   }

   public ValueMap getAccount(String name) {
      return (ValueMap)this.accountsByName.get(name);
   }

   double getNetLiquidation() {
      return this.netLiquidation;
   }

   double getEquityWithLoan() {
      return this.equityWithLoan;
   }

   /**
    * Returns base position of account
    */
   public AccountSummary getBasePosition() {
      return this.basePosition;
   }

   /**
    * Returns position by currency
    */
   public AccountSummary getPosition(String contractName) {
      return this.positions.getPosition(contractName);
   }

   /**
    * Returns all open positions
    */
   public PositionMap getPositions() {
      return this.positions;
   }

   /**
    * Returns all pending orders
    */
   public PositionMap getPendingOrders() {
      return this.pendingOrders;
   }

   /**
    * Returns all closed orders
    */
   public PositionMap getClosedOrders() {
      return this.closedOrders;
   }

   /**
    * Returns interface for loaders
    */
   public AccountListener getAccountCallback() {
      return this.accountCallback;
   }

   AccountModel() {
      boolean flag = Flags.flag;
      this.positions = new PositionMap();
      this.pendingOrders = new PositionMap();
      this.closedOrders = new PositionMap();
      this.currencyPositions = new HashMap();
      this.listeners = new ListenerSet();
      this.netLiquidation = Double.MAX_VALUE;
      this.equityWithLoan = Double.MAX_VALUE;
      this.basePosition = null;
      this.subscriptions = new SubscriptionRegistry();
      this.accountListeners = new ListenerSet();
      this.currencyListeners = new ListenerSet();
      this.accountCallback = new AccountEventListener(this);
      if (AppFlags.enabled) {
         Flags.flag = !flag;
      }

   }

   /**
    * Clear all received data
    */
   void reset() {
      this.accountInfo.clear();
      this.accountsByName.clear();
      this.positions.clear();
      this.pendingOrders.clear();
      this.closedOrders.clear();
      this.currencyPositions.clear();
      // These per-format source maps belong to the SummaryFormat constants, not to this model, and
      // only those of DEFAULT, DVP and AWAY are cleared here.
      SummaryFormat.DEFAULT.getSourceInfo().clear();
      SummaryFormat.DVP.getSourceInfo().clear();
      SummaryFormat.AWAY.getSourceInfo().clear();
      this.netLiquidation = Double.MAX_VALUE;
      this.equityWithLoan = Double.MAX_VALUE;
      this.basePosition = null;
      // Two onCleared passes cover both listener sets, since getListeners maps PENDING to one set
      // and DEFAULT to the other; global listeners are not told.
      this.notifyUpdated(SummaryFormat.DEFAULT);
      this.notifyUpdated(SummaryFormat.PENDING);
   }

   /**
    * Returns true when the BASE position must not be sent to the listener
    */
   private static boolean acceptsPosition(AccountSummary summary, PositionListener listener) {
      boolean flag = Flags.flag;
      // With the flag clear, a USD summary returns false and is sent. A BASE summary returns
      // false, and is sent, for a BasePositionListener, and true, and is skipped, for any other
      // listener.
      boolean isBase = "BASE".equals(summary.getCurrency());
      if (!flag) {
         if (!isBase) {
            return false;
         }

         isBase = listener instanceof BasePositionListener;
      }

      if (flag) {
         return isBase;
      } else if (!isBase) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns currency position for given <b>contract</b> or null
    */
   AccountSummary getPositionFor(Contract2 order) {
      // Only CASH orders map to a position, looked up by the order's currency; every other order
      // type gets null.
      return order.getOrderType() == OrderType.CASH ? this.positions.getPosition(order.getCurrency()) : null;
   }

   /**
    * Send all positions to given <b>listener</b>
    */
   void sendPositions(PositionListener listener) {
      // Walks the ConcurrentHashMap values through PositionMap.iterator2, so positions added
      // during the walk do not make it throw.
      Iterator iterator = this.positions.iterator2();

      while(iterator.hasNext()) {
         AccountSummary accountSummary = (AccountSummary)iterator.next();
         if (!acceptsPosition(accountSummary, listener)) {
            listener.onPosition(accountSummary);
         }

         if (Flags.flag) {
            break;
         }
      }

   }

   private void updateSummaryValue(AccountRow accountRow) {
      boolean flag = Flags.flag;
      // A value that fails to parse is logged and leaves the previous figure, or Double.MAX_VALUE,
      // in place; keys other than these two are ignored.
      try {
         boolean matches = "NetLiquidation".equals(accountRow.getKey());
         if (!flag) {
            if (matches) {
               this.netLiquidation = Double.parseDouble(accountRow.getValue());
               if (!flag) {
                  return;
               }
            }

            matches = "EquityWithLoanValue".equals(accountRow.getKey());
         }

         if (matches) {
            this.equityWithLoan = Double.parseDouble(accountRow.getValue());
         }
      } catch (Exception e) {
         StringUtils.logException(e);
      }
   }

   private void updateBasePosition(SummaryFormat summaryFormat, AccountSummary accountSummary) {
      // PENDING summaries never replace the base position; any other format replaces it when the
      // summary reports itself as base, so the latest such summary wins.
      if (summaryFormat != SummaryFormat.PENDING && accountSummary.isBase()) {
         this.basePosition = accountSummary;
      }

   }

   /**
    * Adds value to model
    */
   public void addAccountValue(AccountRow accountRow) {
      // Rows are grouped by their spec's account-or-group. The first row for an account creates
      // its ValueMap, and later rows replace entries with the same name and currency.
      ValueMap values = (ValueMap)this.accountsByName.get(accountRow.getSpec().getAcctOrGroup());
      ValueMap target = values;
      if (!Flags.flag) {
         if (target == null) {
            values = new ValueMap();
            this.accountsByName.put(accountRow.getSpec().getAcctOrGroup(), values);
         }

         target = values;
      }

      target.put(accountRow);
   }

   double getTotalCashValue() {
      // findByName returns the first row named TotalCashValue in the map's name!currency key
      // order, whatever its currency, so with EUR and USD rows the EUR one is used. A missing row
      // gives Double.MAX_VALUE, and a non-numeric value throws NumberFormatException.
      AccountRow accountRow = this.accountInfo.findByName("TotalCashValue");
      if (!Flags.flag) {
         if (accountRow == null) {
            return Double.MAX_VALUE;
         }
      }

      return Double.parseDouble(accountRow.getValue());
   }

   /**
    * Adds currency position to model.
    * Position is indexed by account and currency
    */
   private void indexCurrencyPosition(AccountSummary accountSummary) {
      String currency = accountSummary.getCurrency();
      // Indexed by the spec's model part, not its account-or-group; a later summary for the same
      // model and currency replaces the earlier one.
      String account = accountSummary.getAccountSpec().getModel();
      HashMap byCurrency = (HashMap)this.currencyPositions.get(account);
      HashMap existing = byCurrency;
      if (!Flags.flag) {
         if (existing == null) {
            byCurrency = new HashMap();
            this.currencyPositions.put(account, byCurrency);
         }

         byCurrency.put(currency, accountSummary);
      }
   }

   public AccountSummary getCurrencyPosition(String accountName, String ccyName) {
      // Returns null both for an unknown account and for a currency that account lacks.
      Object currencies = (HashMap)this.currencyPositions.get(accountName);
      if (!Flags.flag) {
         if (currencies == null) {
            return null;
         }

         currencies = ((HashMap)currencies).get(ccyName);
      }

      return (AccountSummary)currencies;
   }

   /**
    * Return list of loaded currencies or empty if not loaded
    */
   public List getCurrencies(String accountName) {
      boolean flag = Flags.flag;
      // Returns a fresh list of the currency keys in HashMap order; changing the list does not
      // touch the index.
      List currencies = new ArrayList();
      HashMap byCurrency = (HashMap)this.currencyPositions.get(accountName);
      HashMap target = byCurrency;
      if (!flag) {
         if (target == null) {
            return currencies;
         }

         target = byCurrency;
      }

      for (String currency : (Set<String>) target.keySet()) {
         if (flag) {
            return currencies;
         }

         currencies.add(currency);
         if (flag) {
            break;
         }
      }

      return currencies;
   }

   /**
    * Subscribe to accountValue row
    * @param key key (row)
    * @param listener listener
    */
   public void subscribe(String key, Easing listener) {
      // Keys are account row names; AccountEventListener notifies a key's subscribers each time a
      // row with that key arrives.
      this.subscriptions.subscribe(key, listener);
   }

   /**
    * Unsubscribe from accountValue row
    * @param key key (row)
    * @param listener listener
    */
   public void unsubscribe(String key, Easing listener) {
      this.subscriptions.unsubscribe(key, listener);
   }

   private Set getListeners(SummaryFormat format) {
      // PENDING listeners are kept apart; every other format shares the account listener set.
      return format == SummaryFormat.PENDING ? this.currencyListeners : this.accountListeners;
   }

   public void addListener(SummaryFormat format, PositionListener listener) {
      this.getListeners(format).add(listener);
   }

   public void removeListener(SummaryFormat format, PositionListener listener) {
      this.getListeners(format).remove(listener);
   }

   private void notifyPosition(SummaryFormat format, AccountSummary accountSummary) {
      Iterator iterator = this.getListeners(format).iterator();

      while(iterator.hasNext()) {
         PositionListener listener = (PositionListener)iterator.next();
         if (!acceptsPosition(accountSummary, listener)) {
            listener.onPosition(accountSummary);
         }

         if (Flags.flag) {
            break;
         }
      }

   }

   private void notifyUpdated(SummaryFormat format) {
      Iterator iterator = this.getListeners(format).iterator();

      while(iterator.hasNext()) {
         PositionListener listener = (PositionListener)iterator.next();
         listener.onCleared();
         if (Flags.flag) {
            break;
         }
      }

   }

   public void addGlobalListener(PositionListener listener) {
      this.listeners.add(listener);
   }

   public void removeGlobalListener(PositionListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Unlike notifyPosition, this also sends BASE summaries; AccountEventListener calls it only for
    * DEFAULT summaries that it has indexed by currency.
    */
   private void notifyAllPositions(AccountSummary accountSummary) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         PositionListener listener = (PositionListener)iterator.next();
         listener.onPosition(accountSummary);
         if (Flags.flag) {
            break;
         }
      }

   }

   /**
    * These static bridges let AccountEventListener reach the private state and methods of the
    * model it was built with.
    */
   static void applySummary(AccountModel model, AccountRow row) {
      model.updateSummaryValue(row);
   }

   static ValueMap accountInfoOf(AccountModel accountModel) {
      return accountModel.accountInfo;
   }

   static SubscriptionRegistry dataHandlersOf(AccountModel model) {
      return model.subscriptions;
   }

   static void applyBasePosition(AccountModel model, SummaryFormat format, AccountSummary summary) {
      model.updateBasePosition(format, summary);
   }

   static void notifyPositionOf(AccountModel model, SummaryFormat format, AccountSummary summary) {
      model.notifyPosition(format, summary);
   }

   static void indexPositionOf(AccountModel model, AccountSummary summary) {
      model.indexCurrencyPosition(summary);
   }

   static void notifyAllPositionsOf(AccountModel model, AccountSummary summary) {
      model.notifyAllPositions(summary);
   }

   /** The positions of the account's own portfolio: the map the DEFAULT summaries are stored in. */
   public PositionMap getLocalPositions() {
      return SummaryFormat.DEFAULT.getSourceInfo();
   }

   /** The positions held away: the map the AWAY summaries are stored in. */
   public PositionMap getAwayPositions() {
      return SummaryFormat.AWAY.getSourceInfo();
   }

   /** The positions in transit between accounts; null when that format keeps no map. */
   public PositionMap getInTransitPositions() {
      return SummaryFormat.IN_TRANSIT.getSourceInfo();
   }

   /** Each summary of the list comes in as an update of the format, the way the account feed sends them. */
   public void updatePositions(SummaryList list, SummaryFormat format) {
      // Summaries go through accountCallback, so they are checked against the default account,
      // stored and announced just like live updates; an empty list does nothing.
      for (int i = 0; i < list.size(); i++) {
         this.accountCallback.onSummaryUpdated(list.get(i), format);
      }
   }
}
