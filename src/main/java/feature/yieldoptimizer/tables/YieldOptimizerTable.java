/*
 * A table row that shows a contract together with up to three related legs. While a leg is set,
 * the row keeps it subscribed to quotes and registered as a dependent, and builds annualized-rate
 * market data for the first two legs lazily through EfpMarketHelper. Each leg setter detaches the
 * old leg, along with its listener, dependent link, rate data and helper, before attaching the new
 * one. subscribe, unsubscribe and destroy walk the same legs array. Ranks come from rebuildRanks
 * and are read by rankOf and formatLabel, and dividends sum a schedule from today to a leg's
 * expiry, with Double.MAX_VALUE meaning no value. Most methods read the static guardFlag first,
 * and a nonzero value skips cleanup, null checks and listener work.
 */
package feature.yieldoptimizer.tables;

import feature.dividends.DividendSchedule;
import jclient.MarketData;
import feature.market.MarketDataType;
import feature.market.efp.EfpMarketData;
import feature.market.efp.EfpMarketHelper;
import feature.market.efp.EfpUtils;
import feature.yieldoptimizer.YieldOptimizerSettings;
import feature.yieldoptimizer.YieldOptimizerUtils;
import feature.yieldoptimizer.details.YieldDetailsPanel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.LabelBase;
import jclient.QuoteEvent;
import jclient.QuoteListener;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.ViewBinder;

import ji18n.Language;

import jmarketrules.MarketRule;

import belvalio.DisplayType;

import jtable.basic.IColumn;
import jtable.jtsrow.RowTable;

import jutils.StringUtils;

import scanner.portfolio.ScanAction;

public class YieldOptimizerTable extends LabelBase {
   public static final String FORMAT_RATE = "%6.4f";
   public static final String BEST_RATE_TIP  = Language.getString("Best_Rate_Tip");

   public static final String FORMAT_RATE_LABEL  = "%s @ %6.4f%%";

   /**
    * Indexes into legs, so slot 2 is the leg that carries a layout extension.
    */
   private static final int SLOT_FIRST  = 0;
   private static final int SLOT_SECOND = 1;
   private static final int SLOT_THIRD  = 2;

   /**
    * Entries may be null, and every loop over this array checks for that before touching a leg.
    */
   private final Contract2[] legs = new Contract2[3];

   private final YieldOptimizerSettings settings;

   /**
    * Written by updateOptimum and recomputed on every isPreferredSide call; Integer.MAX_VALUE is
    * read there as no result.
    */
   private int optimumResult;

   /**
    * Created together with the matching rate in getFirstLegRate or getSecondLegRate, and disposed
    * when the leg changes or the row is destroyed.
    */
   private EfpMarketHelper firstLegHelper;
   private EfpMarketHelper secondLegHelper;

   /**
    * Cached annualized-rate data that stays null until first requested, and is reset to null
    * whenever its leg is replaced.
    */
   private EfpMarketData firstLegRate;
   private EfpMarketData secondLegRate;

   /**
    * Expiry dates captured when a leg is set; they end the window used by getFirstLegDividend and
    * getSecondLegDividend.
    */
   private GregorianCalendar firstLegDate;
   private GregorianCalendar secondLegDate;

   private ArrayList primaryList;
   /**
    * Filled only by rebuildRanks, and read by rankOf for contracts that are neither short nor long
    * positions.
    */
   private HashMap   rankByContract = new HashMap();
   private ArrayList contracts;

   private ArrayList secondaryList;

   private boolean enabled;
   private boolean selected;
   private boolean highlighted;

   private YieldDetailsPanel detailView;

   /**
    * One listener instance is shared by all three legs, so adding it and removing it by identity
    * stay paired.
    */
   private final QuoteListener scanListener = new LegQuoteListener(this);

   /**
    * Static, so it is shared by every row and by ScanResponseTable; any nonzero value switches
    * methods to their guarded branches.
    */
   public static int guardFlag;

   public Contract2 getFirstLeg() {
      return legs[SLOT_FIRST];
   }

   public Contract2 getSecondLeg() {
      return legs[SLOT_SECOND];
   }

   public Contract2 getThirdLeg() {
      return legs[SLOT_THIRD];
   }

   public boolean isEnabled() {
      return enabled;
   }

   public boolean isHighlighted() {
      return highlighted;
   }

   public boolean isSelected() {
      return selected;
   }

   public int getOptimumResult() {
      return optimumResult;
   }

   public ArrayList getContracts() {
      return contracts;
   }

   public ArrayList getSecondaryList() {
      return secondaryList;
   }

   public YieldDetailsPanel getDetailView() {
      return detailView;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setPrimaryList(ArrayList primaryList) {
      this.primaryList = primaryList;
   }

   public void setSecondaryList(ArrayList secondaryList) {
      this.secondaryList = secondaryList;
   }

   public void setDetailView(YieldDetailsPanel detailView) {
      this.detailView = detailView;
   }

   /**
    * When fed rates are selected the default dividend counts on the short side and the long side
    * gets 0, and the reverse otherwise.
    */
   public double getLongDividend() {
      return (settings.isFedRatesSelected() ? 0 : getDefaultDividend());
   }

   public double getShortDividend() {
      return (settings.isFedRatesSelected() ? getDefaultDividend() : 0);
   }

   public YieldOptimizerTable(AccountInfo info) {
      super(info);

      setRowKind(ROW_TYPE_4);

      // info must be a YieldOptimizerTableModel, or the cast throws ClassCastException; the
      // settings are read once, here.
      settings = ((YieldOptimizerTableModel) info).getPanel().getSettings();
   }

   @Override
   public void setContract(Contract2 contract) {
      super.setContract(contract);
   }

   @Override
   public void subscribe() {
      // Adds scanListener to each non-null leg after the base subscription. With the guard set,
      // the loop exits on its first pass without adding anything.
      boolean guarded = guardFlag  != 0;

      super.subscribe();

      Contract2[] allLegs = legs;

      for (int i = 0, top = allLegs.length; i < top; i++) {
         Contract2 rLeg = allLegs[i];
         if (!guarded) {
            if (rLeg != null)
               rLeg.addQuoteListener(scanListener, subscriptionMode);
         }
         if (guarded) break;
      }
   }

   @Override
   public void unsubscribe() {
      // Mirrors subscribe: it removes the shared listener from each non-null leg, or from none
      // when the guard is set.
      boolean guarded = guardFlag  != 0;

      super.unsubscribe();

      Contract2[] allLegs = legs;

      for (int i = 0, top = allLegs.length; i < top; i++) {
         Contract2 rLeg = allLegs[i];
         if (!guarded) {
            if (rLeg != null)
               rLeg.removeQuoteListener(scanListener);
         }
         if (guarded) break;
      }
   }

   @Override
   public void applyLayout(Layout layout) {
      // Unguarded, the third leg's layout extension is applied first, when it has one or the
      // layout is customized, and then the row contract's. Guarded, rLeg stays the third leg, and
      // the contract's extension is applied whenever the third leg and the layout are both
      // non-null.
      boolean guarded = guardFlag  != 0;

      Contract2 rLeg = legs[SLOT_THIRD];

      if (!guarded) {
         if (rLeg != null &&
               layout != null &&
               (legs[SLOT_THIRD].hasLayoutExtension() || layout.getOptions().isCustomized())) {
            (legs[SLOT_THIRD]).getLayoutExtension().apply(layout, this);
         }

         rLeg = getContract();
      }

      if (rLeg != null && layout != null &&
            (guarded || getContract().hasLayoutExtension() || layout.getOptions().isCustomized())) {
         getContract().getLayoutExtension().apply(layout, this);
      }
   }

   public void setFirstLeg(Contract2 rLeg) {
      // Releasing the old rate data and disposing the helper makes getFirstLegRate rebuild them
      // for the new leg. The listener is attached here only when the owning table is active;
      // subscribe attaches it otherwise. Guarded, the leg is stored without any cleanup and no row
      // update fires.
      boolean guarded = guardFlag  != 0;

      if (!guarded && legs[SLOT_FIRST] != null) {
         legs[SLOT_FIRST].removeQuoteListener(scanListener);
         legs[SLOT_FIRST].removeDependent(this);
      }

      if (!guarded && firstLegRate != null) {
         firstLegRate.release();
         firstLegRate = null;
      }

      if (!guarded && firstLegHelper != null) {
         firstLegHelper.dispose();
         firstLegHelper = null;
      }

      legs[SLOT_FIRST] = rLeg;

      if (guarded)
         return;

      if (rLeg != null) {
         rLeg.addDependent(this);

         // This expiry is the end date for the sum in getFirstLegDividend.
         firstLegDate = EfpUtils.getExpiryDate(rLeg);

         if (getTable() != null && getTable().isActive()) {
            rLeg.addQuoteListener(scanListener, subscriptionMode);
         }
      }

      fireRowUpdated();
   }

   public void setSecondLeg(Contract2 rLeg) {
      // Same sequence as setFirstLeg, applied to the second slot, its rate data and its helper.
      boolean guarded = guardFlag  != 0;

      if (!guarded && legs[SLOT_SECOND] != null) {
         legs[SLOT_SECOND].removeQuoteListener(scanListener);
         legs[SLOT_SECOND].removeDependent(this);
      }

      if (!guarded && secondLegRate != null) {
         secondLegRate.release();
         secondLegRate = null;
      }

      if (!guarded && secondLegHelper != null) {
         secondLegHelper.dispose();
         secondLegHelper = null;
      }

      legs[SLOT_SECOND] = rLeg;

      if (guarded)
         return;

      if (rLeg != null) {
         rLeg.addDependent(this);

         secondLegDate = EfpUtils.getExpiryDate(rLeg);

         if (getTable() != null && getTable().isActive()) {
            rLeg.addQuoteListener(scanListener, subscriptionMode);
         }
      }

      fireRowUpdated();
   }

   public void setThirdLeg(Contract2 rLeg) {
      // Unlike the other legs, the third one carries a layout extension, so the old leg's
      // extension is removed from this row and fireLayoutUpdated runs when a new leg arrives. No
      // rate data is kept for it. With the guard set, the slot keeps its current leg.
      boolean guarded = guardFlag != 0;

      Contract2 thirdLeg = legs[SLOT_THIRD];
      // the old leg loses the listener and its layout extension
      if (!guarded) {
         if (thirdLeg != null) {
            legs[SLOT_THIRD].removeQuoteListener(scanListener);
            legs[SLOT_THIRD].removeDependent(this);

            // remove the layout extension ...
            (legs[SLOT_THIRD]).getLayoutExtension().remove(this);
         }

         legs[SLOT_THIRD] = rLeg;

         thirdLeg = rLeg;
      }

      if (thirdLeg != null) {
         rLeg.addDependent(this);

         if (!guarded && getTable() != null && getTable().isActive()) {
            legs[SLOT_THIRD].addQuoteListener(scanListener, subscriptionMode);
         }

         fireLayoutUpdated();
      }

      fireRowUpdated();
   }

   public EfpMarketData getFirstLegRate() {
      // If the leg's own market data already has a non-NORMAL display type, it is returned
      // directly as EfpMarketData and nothing is cached. Otherwise the helper creates
      // annualized-rate data, which is cached until the leg changes. Returns null when no first
      // leg is set.
      boolean guarded = guardFlag  != 0;

      if (!guarded && firstLegRate == null) {
         Contract2 rLeg = legs[SLOT_FIRST];

         if (rLeg == null)
            return null;

         MarketData data = rLeg.getMarketData();

         if (data.getDisplayType() != DisplayType.NORMAL) {
            return (EfpMarketData) data;
         }

         firstLegHelper = new EfpMarketHelper(rLeg);

         firstLegRate = firstLegHelper.createMarketData(MarketDataType.DEFAULT, DisplayType
                                  .ANNUALIZED_RATE);
      }
      return firstLegRate;
   }

   public EfpMarketData getSecondLegRate() {
      // Same lazy build as getFirstLegRate, for the second leg.
      boolean guarded = guardFlag  != 0;

      if (!guarded && secondLegRate == null) {
         Contract2 rLeg = legs[SLOT_SECOND];

         if (rLeg == null)
            return null;

         MarketData data = rLeg.getMarketData();

         if (data.getDisplayType() != DisplayType.NORMAL) {
            return (EfpMarketData) data;
         }

         secondLegHelper = new EfpMarketHelper(rLeg);

         secondLegRate = secondLegHelper.createMarketData(MarketDataType.DEFAULT, DisplayType
                                   .ANNUALIZED_RATE);
      }
      return secondLegRate;
   }

   public void setContracts(ArrayList contracts) {
      // Moves dependent registration from the old list to the new one, and null clears the field
      // after unregistering. With the guard set, only the first element of the current list is
      // re-registered and the method returns; if that list is empty, the new list is stored.
      boolean       guarded = guardFlag != 0;
      ArrayList oldContracts = this.contracts;

      if (!guarded) {
         if (oldContracts != null) {
            for (Iterator it = this.contracts.iterator(); it.hasNext();
                 ) {
               ((Contract2) it.next()).removeDependent(this);
            }
         }

         if (contracts == null) {
            this.contracts = contracts;

            return;
         }

         oldContracts = contracts;
      }

      for (Iterator i = oldContracts.iterator(); i.hasNext(); ) {
         Contract2 rLeg = (Contract2) i.next();

         rLeg.addDependent(this);

         if (guarded) {
            return;
         }
      }

      this.contracts = contracts;
   }

   public void updateOptimum(int opt) {
      // Ranks are rebuilt before the refresh so the detail view reads current values. Unguarded,
      // the method returns right after storing opt when there is no detail view.
      boolean guarded = guardFlag != 0;

      optimumResult = opt;

      if (!guarded) {
         if (detailView == null)
            return;

         rebuildRanks();
      }

      detailView.refresh();
   }

   /**
    * Subtracts the delta from the dividend and passes the result through the
    * first leg's formatter; Double.MAX_VALUE stands for "no value".
    */
   double roundDividend(double customDiv, double roundDelta,
                        boolean customSide) {

      boolean guarded = guardFlag != 0;

      // side is 0 only when customDiv equals Double.MAX_VALUE, the no-value marker, which is
      // returned unchanged. Only positive infinity gives 1, and NaN or any finite value gives -1.
      int side = customDiv > Double.MAX_VALUE ? 1 : customDiv == Double.MAX_VALUE ? 0 : -1;

      if (!guarded) {
         if (side == 0)
            return customDiv;

         customDiv -= roundDelta;

         // customSide picks the alternate formatter and false picks the default one. For example,
         // customDiv 1.25 with roundDelta 0.05 formats 1.2 with the chosen formatter.
         side = customSide ? 1 : 0;
      }

      String text  = (side != 0 ? getFirstLegRate().getAlternateFormatter()
                                : getFirstLegRate().getDefaultFormatter()).format(customDiv, "", false);

      // Empty formatted text maps back to the no-value marker. Any other text must parse as a
      // double, or parseDouble throws NumberFormatException.
      if (!guarded && !StringUtils.isNotEmpty(text)) {
         return Double.MAX_VALUE;
      }

      return Double.parseDouble(text);
   }

   private static double getDefaultDividend() {
      // Reads the session-wide yield dividend; unguarded, the Double.MAX_VALUE marker becomes 0,
      // so the long and short getters return a usable number.
      boolean guarded = guardFlag  != 0;

      double dividend =
      getSession().getYieldSettings().getDividend();
      if (!guarded && dividend == Double.MAX_VALUE) {
         dividend = 0;
      }
      return dividend;
   }

   public String formatLabel(Contract2 contract, boolean combo) {
      // A rank of 0 gives null. Short positions show rank and rate, so rank 100 at rate 1.5 gives
      // "100 @ 1.5000%", and the others show only the quantity-formatted rank. Guarded, any
      // nonzero rank takes the rate form.
      boolean guarded = guardFlag  != 0;
      int rank = rankOf(contract, combo);
      if (!guarded && rank == 0) {
         return null;
      }

      if (guarded ? rank != 0 : contract.isShortPosition()) {
         return String.format(FORMAT_RATE_LABEL,
                              new Object[] {Integer.valueOf(rank),
                              Double.valueOf(YieldOptimizerUtils.getRate(contract))});
      }

      return MarketRule.QUANTITY_FORMAT.format(rank);
   }

   public int rankOf(Contract2 contract, boolean combo) {
      // Short positions take the negated share count, long positions the share count, and anything
      // else its rebuildRanks entry, which must exist or unboxing throws NullPointerException.
      // combo keeps only positive ranks and non-combo the size of negative ones, so a short of 200
      // gives 0 and 200. Guarded, the result is simply 1 for combo, else 0.
      boolean guarded = guardFlag  != 0;

      boolean shortPosition = contract.isShortPosition();

      if (guarded) {
         return combo ? 1 : 0;
      }

      int    rank = 0;

      if (shortPosition) {
         rank = -YieldOptimizerUtils.toShares(contract.getSize());
      }
      else if (contract.isLongPosition()) {
         rank = YieldOptimizerUtils.toShares(contract.getSize());
      }
      else {
         rank = ((Integer) rankByContract.get(contract)).intValue();
      }

      if (combo) {
         rank = rank > 0 ? rank : 0;
      }
      else {
         rank = rank < 0 ? -rank : 0;
      }

      return rank;
   }

   public void rebuildRanks() {
      // Each rank is the base contract's share count times its multiplier, truncated to int, so 3
      // shares with multiplier 100 gives 300. The map is cleared first, so contracts dropped since
      // the last call lose their rank. Guarded, only the first contract is ranked.
      boolean guarded = guardFlag != 0;

      rankByContract.clear();

      if (!guarded && contracts == null)
         return;

      for (Iterator iter = contracts.iterator(); iter.hasNext(); ) {
         Contract2 contract = (Contract2) iter.next();

         Contract2 base = YieldOptimizerUtils.getBaseContract(contract);

         int    rank = (int) (YieldOptimizerUtils.toShares(base.getSize()) *
            base.multiplier());

         rankByContract.put(contract, Integer.valueOf(rank));

         if (guarded)
            break;
      }
   }

   public DividendSchedule getFirstLegSchedule() {
      // Returns null when no first-leg rate data can be built, for example when no first leg is
      // set.
      boolean guarded = guardFlag  != 0;

      EfpMarketData wrapper = getFirstLegRate();

      if (!guarded && wrapper == null)
         return null;

      return wrapper.getDividendSchedule();
   }

   public double getFirstLegDividend() {
      // Sums the first leg's scheduled dividends from today to its expiry date, returning
      // Double.MAX_VALUE when the rate data or the schedule is missing.
      boolean guarded = guardFlag  != 0;

      EfpMarketData wrapper = getFirstLegRate();

      if (!guarded && wrapper == null)
         return Double.MAX_VALUE;

      DividendSchedule schedule = wrapper.getDividendSchedule();

      if (!guarded) {
         if (schedule == null) {
            return Double.MAX_VALUE;
         }

         schedule = wrapper.getDividendSchedule();
      }

      return schedule.sumAmounts(EfpUtils.today(),
                                 firstLegDate, false);
   }

   public double getSecondLegDividend() {
      // Same as getFirstLegDividend, using the second leg's rate data and expiry date.
      boolean guarded = guardFlag  != 0;

      EfpMarketData wrapper = getSecondLegRate();

      if (!guarded && wrapper == null)
         return Double.MAX_VALUE;

      DividendSchedule schedule = wrapper.getDividendSchedule();

      if (!guarded) {
         if (schedule == null)
            return Double.MAX_VALUE;

         schedule = wrapper.getDividendSchedule();
      }

      return schedule.sumAmounts(EfpUtils.today(),
                                 secondLegDate, false);
   }

   public static double dividendOf(Contract2 c, EfpMarketData wrapper) {
      // Static variant: the caller supplies the rate wrapper and the contract whose expiry ends
      // the window.
      boolean guarded = guardFlag  != 0;

      if (!guarded && wrapper == null)
         return Double.MAX_VALUE;

      DividendSchedule schedule = wrapper.getDividendSchedule();

      if (!guarded) {
         if (schedule == null) {
            return Double.MAX_VALUE;
         }

         schedule = wrapper.getDividendSchedule();
      }

      return schedule.sumAmounts(EfpUtils.today(), EfpUtils.getExpiryDate(c), false);
   }

   // calculate the optimum every time
   public boolean isPreferredSide(int side) {
      // BUY is preferred when the overall optimum is positive or the third leg's optimum is
      // negative, and SELL in the opposite case. Integer.MAX_VALUE from either counts as no
      // result, and any other side id gives false. For example, an optimum of -5 with the leg
      // result at MAX_VALUE prefers SELL. Guarded, only BUY can pass, with a set optimum and an
      // odd leg result.
      boolean guarded = guardFlag  != 0;

      optimumResult = YieldOptimizerUtils.computeOptimum(getContract(),
                                            primaryList,
                                            secondaryList);

      int optimumLeg = YieldOptimizerUtils.computeLegOptimum(getThirdLeg());

      if (guarded) {
         return side == ScanAction.BUY.getId() &&
               optimumResult != Integer.MAX_VALUE &&
               (optimumLeg & 1) != 0;
      }

      if (side == ScanAction.BUY.getId()) {
         return (optimumResult != Integer.MAX_VALUE &&
                 optimumResult > 0 || (
               optimumLeg != Integer.MAX_VALUE &&
               optimumLeg < 0));
      }

      if (side == ScanAction.SELL.getId()) {
         return ((optimumResult != Integer.MAX_VALUE &&
                 optimumResult < 0)) || (
               optimumLeg != Integer.MAX_VALUE &&
               optimumLeg > 0);
      }

      return false;
   }

   @Override
   public void onMouseClicked(RowTable row, IColumn column, MouseEvent e) {
      ((YieldOptimizerTableModel) row).showDetails(this);
   }

   public Contract2 legForColumn(Column column) {
      // Maps each listed column id to the leg that column displays; any other id falls back to the
      // row's own contract.
      switch (column.getId()) {
        case 711:
        case 712:
            return getThirdLeg();
        case 716:
        case 717:
            return getFirstLeg();
        case 719:
        case 720:
            return getSecondLeg();

        default:
          return getContract();
      }
   }

   @Override
   public void updateView(Component comp, ViewBinder binder) {
      // Binds the column's leg when the binder is not already active and a leg exists. Otherwise
      // it unbinds, and with the guard set it binds again right after.
      boolean     guarded = guardFlag  != 0;
      Contract2 leg = legForColumn((Column) binder);

      if (!guarded && !binder.isActive2() && leg != null) {
         binder.bindView(comp, leg, getDisplaySettings());
      }
      else {
         binder.unbindView(comp);
         if (!guarded) return;

         binder.bindView(comp, leg, getDisplaySettings());
      }
   }

   @Override
   public void destroy() {
      // Clears the contracts, detaches every leg, removes the third leg's layout extension, then
      // releases rate data and disposes helpers. Each rate is released only when its helper
      // exists, since the rate getters create the two together.
      boolean guarded = guardFlag != 0;

      super.destroy();

      setContracts(null);

      int i = 0;
      Contract2[] allLegs = legs;

      for (int j = allLegs.length; i < j; i++) {
         Contract2 rLeg = allLegs[i];
         if (guarded) break;

         if (rLeg != null) {
            rLeg.removeQuoteListener(scanListener);
            rLeg.removeDependent(this);
         }
      }

      if (!guarded && legs[SLOT_THIRD] != null) {
         legs[SLOT_THIRD].getLayoutExtension().remove(this);
      }

      EfpMarketHelper helper = this.firstLegHelper;

      if (!guarded) {
         if (helper != null) {
            this.firstLegRate.release();

            this.firstLegHelper.dispose();
         }

         helper = this.secondLegHelper;

         // With no second helper there is nothing left to release or dispose.
         if (helper == null) {
            return;
         }

         this.secondLegRate.release();

         helper = this.secondLegHelper;
      }

      helper.dispose();
   }

   /**
    * Static entry point within the package that routes a quote event to the base class onQuote for
    * the given row.
    */
   static void forwardQuote(YieldOptimizerTable table, QuoteEvent event) {
      table.superOnQuote(event);
   }

   private void superOnQuote(QuoteEvent event) {
      super.onQuote(event);
   }

}
