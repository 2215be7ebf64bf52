/*
 * Holds a PnL figure and a set of gain figures for one MarketData record and turns them into
 * display strings. The last PnL is pulled from the application's PortfolioAggregation by
 * recalculate(), driven by refresh, forceRefresh and portfolio change events, and each of these
 * then calls the record's Tf(). Display text comes from formatValue, which passes amounts through
 * the record's S and formats them with StringUtils, or from accessor objects handed to the
 * aggregation for each account. The gain fields are filled by recalculate(AccountPortfolio,
 * TopView) from quotes and the DEFAULT and AWAY account positions, and the package-level static
 * helpers let the accessor classes reach private members.
 */
package jclient.record;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Instrument2;
import jclient.MarketData;
import jclient.TopView;

import talrenex.TradeSource;

import belvalio.PortfolioAggregation;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;

import trader.common.tag.TagConstants;

/** Keeps the last PnL of a market data record and formats PnL values for it. */
public class PnLCalculator {

    private final MarketData data;
    /**
     * Last PnL read from the aggregation; Double.MAX_VALUE before the first read and after a
     * reset, and isValid tests it with ContractParameter.p.
     */
    private double lastPnL = Double.MAX_VALUE;
    /**
     * Gain figures for one portfolio entry. Each starts at Double.MAX_VALUE, meaning not computed,
     * and keeps its previous value whenever its inputs are missing.
     */
    private double gainLoss = Double.MAX_VALUE;
    private double gainLossPercent = Double.MAX_VALUE;
    private double dailyGain = Double.MAX_VALUE;
    private double dailyGainPercent = Double.MAX_VALUE;
    private double openGain = Double.MAX_VALUE;
    private double openGainPercent = Double.MAX_VALUE;
    private double totalGain = Double.MAX_VALUE;
    private double totalGainPercent = Double.MAX_VALUE;

    public boolean isValid() {
        return ContractParameter.p( lastPnL);
    }

    private MarketData data() { return data; }
    private Instrument2 instrument() { return data.kb(); }
    private static AppContext appContext() { return AppContext.Fe(); }
    private PortfolioAggregation aggregation() { return appContext().f().X(); }
    /**
     * PnL of the given view passed through the instrument's jb().a with the flag fixed to true.
     */
    private double pnlOf(TopView topView) { return data().kb().jb().a( computePnL(topView), true); }
    /**
     * Sentinel for a value that is not set; format, formatSelected and getPnL(double, int) compare
     * against it and return null.
     */
    private double unsetValue() { return Double.MAX_VALUE; }

    public PnLCalculator(MarketData data) {
        this.data = data;
    }
    
    /**
     * @param topView which position view to use for computing pnl
     */
    public final double getPnL( boolean useOpenPnl, TopView topView) {
        // Same as pnlOf except that the caller chooses the flag passed to jb().a.
        double result = computePnL( topView);
        return data().kb().jb().a( result, useOpenPnl);
    }

    /**
     * incOrDiv skips the S pass and appends "%" when StringUtils.f accepts the text; position
     * picks StringUtils.m over StringUtils.l. Example: format(v, true) calls this with incOrDiv
     * false and position true, so v goes through S and then m, with no "%".
     */
    private String formatValue(double v, boolean incOrDiv, boolean position){
        if ( !incOrDiv) v = data.S( v);
        String s;
        if ( position) s = StringUtils.m( v);
        else s = StringUtils.l( v);
        if ( incOrDiv && StringUtils.f( s)) s = s + "%";
        return s;
    }

    public String format( double v, boolean perctIndicator) {
        String s = null;
        // The unset sentinel gives null instead of a formatted number.
        if ( v != unsetValue()) s = formatValue( v, false, perctIndicator);
        return s;
    }
    
    public String formatSelected( boolean isClosePnl, double closedPnl, double openPnl, boolean perctIndicator){
        String s = null;
        // The closed choice is formatted as a percentage, with no S pass and a "%" suffix; the
        // open choice gets the S pass like format.
        double choice = isClosePnl ? closedPnl : openPnl;
        if ( choice != unsetValue()) s = formatValue( choice, isClosePnl, perctIndicator);
        return s;
    }
    
    /** Always converts v with the record before formatting it. */
    public String formatDirect( double v, boolean includeCurrencySymbol){
        // Unlike format, there is no sentinel check, so an unset value is formatted too.
        v = data.S( v);
        String s;
        if ( includeCurrencySymbol) s = StringUtils.m( v);
        else s = StringUtils.l( v);
        return s;
    }
    
    // Recalculates the PnL and notifies the record
    public void refresh() {
        recalculate();
        onPnLCalculated();
    }
    
    // Resets the last PnL, then recalculates and notifies the record
    public void forceRefresh() {
        // Clearing first changes the lastPnL that the ContractParameter.a check in recalculate
        // compares the new value against.
        resetLastPnL();
        recalculate();
        onPnLCalculated();
    }

    private void resetLastPnL() {
        lastPnL = Double.MAX_VALUE;
    }

    /**
     * A RESET event clears the last PnL without recalculating; any other event recalculates only
     * when its instrument id b().j() equals this record's instrument r(). Events for other
     * instruments do nothing, so Tf() is not called.
     */
    public void onPortfolioChange( PortfolioChangeEvent event) {
        if ( event.a() == PortfolioChangeEvent.EventType.s_RESET) {
            handleReset();
            onPnLCalculated();
        } else if ( event.b().j() == instrument().r()) {
            recalculate();
            onPnLCalculated();
        }
    }

    private void handleReset() {
        resetLastPnL();
    }

    /**
     * Keeps the aggregation's new PnL unless ContractParameter.a(instrument, old, new) returns
     * true, in which case lastPnL stays as it was.
     */
    private void recalculate() {
        double pnl = aggregation().a( instrument());
        if ( ContractParameter.a( instrument(), lastPnL, pnl) ) return;
        this.lastPnL = pnl;
    }
    
    private static PositionView viewFor(MarketData data, TopView topView) {
        // NONE maps to the shared EMPTY view, FROZEN to data.Ud() and any other view to data.Rd().
        return topView == TopView.NONE ? PositionView.EMPTY : (topView==TopView.FROZEN) ? data.Ud() : data.Rd();
    }
    
    public double computePnL(TopView topView) {
        double value = viewFor(data, topView).j();
        // Only non-frozen views fall back: when j() gives the sentinel, g() of the position found
        // through appContext().Eb() is used, and with no position the sentinel is returned.
        if ( topView != TopView.FROZEN && value == unsetValue() ) {
            // fall back to the position's value
            ContractParameter pos = appContext().Eb().d( instrument().r());
            if ( pos != null) value = pos.g();
        }
        return value;
    }

    private ContractInfo contractInfo() {
        TradeSource ts = appContext().ee().c( appContext().zb(), instrument().r());
        return new ContractInfo( ts.c(), ts.d(), ts.a('1'));
    }

    private void onPnLCalculated() {
        data.Tf();
    }
    
    @Override
    public String toString() {
        return "Record: m_position [" + lastPnL + "], ";
    }

    /**
     * hideFrozenPnl returns null before any work; otherwise each call fills a new ManagedAccount
     * through a(this, uiTopView) and asks the aggregation to combine FrozenPnLAccessor values
     * under TagConstants.AC.
     */
    public String frozenPnL(boolean hideFrozenPnl, TopView uiTopView) {
        if (hideFrozenPnl) return null;
        ManagedAccount ma = new ManagedAccount(null);
        ma.a( this, uiTopView);
        return aggregation().a( TagConstants.AC, instrument(), new FrozenPnLAccessor( this, ma));
    }

    /**
     * Same flow as frozenPnL with PnLValueAccessor; asCurr becomes that accessor's raw flag, which
     * picks d() or h() over c() or g() and the percentage formatting.
     */
    public String pnlValue(boolean asCurr, TopView uiTopView) {
        ManagedAccount ma = new ManagedAccount(null);
        ma.a( this, uiTopView);
        return aggregation().a( TagConstants.AC, instrument(), new PnLValueAccessor( this, asCurr, ma));
    }

    public double getGainLoss() {
        return gainLoss;
    }

    public double getGainLossPercent() {
        return gainLossPercent;
    }

    public double getDailyGain() {
        return dailyGain;
    }

    public double getDailyGainPercent() {
        return dailyGainPercent;
    }

    public double getOpenGain() {
        return openGain;
    }

    public double getOpenGainPercent() {
        return openGainPercent;
    }

    public double getTotalGain() {
        return totalGain;
    }

    public double getTotalGainPercent() {
        return totalGainPercent;
    }

    /**
     * Fills the gain fields from the record's quote for topView and the contract's DEFAULT and
     * AWAY positions. Several steps return early, and every field not reached keeps its earlier
     * value.
     */
    public void recalculate(AccountPortfolio portfolio, TopView topView) {

        MarketData record = AccountPortfolio.getMarketData(portfolio);
        Contract2 contract = record.getContract();
        double basePrice = AccountPortfolio.getQuote(record, topView).getBasePrice();
        double ask = AccountPortfolio.getQuote(record, topView).getAskPrice();
        // Outside the frozen view a missing price falls back to the account mark prices
        if (topView != TopView.FROZEN) {
            if (basePrice == Double.MAX_VALUE) {
                ContractParameter defaultParameter = SummaryFormat.DEFAULT.getDataSource().getPosition(contract.getId());
                if (defaultParameter != null) {
                    basePrice = defaultParameter.getMarkPrice();
                }
                // AWAY is consulted only when DEFAULT had no position or its mark price was itself
                // the sentinel.
                if (basePrice == Double.MAX_VALUE) {
                    ContractParameter awayParameter = SummaryFormat.AWAY.getDataSource().getPosition(contract.getId());
                    if (awayParameter != null) {
                        basePrice = awayParameter.getMarkPrice();
                    }
                }
            }
        }

        // Still no base price, as in a FROZEN view without one: nothing can be valued, so every
        // gain field keeps its previous value.
        if (basePrice == Double.MAX_VALUE) {
            return;
        }
        double size = AccountPortfolio.getMarketData(portfolio).getContract().getContractSize();
        IndexSelectable totals = AccountPortfolio.getTotals(portfolio);
        // Both positions are looked up again because the fallback above runs only in some cases.
        ContractParameter defaultParameterRef =
                SummaryFormat.DEFAULT.getDataSource().getPosition(contract.getId());
        ContractParameter awayParameterRef =
                SummaryFormat.AWAY.getDataSource().getPosition(contract.getId());
        ContractParameter parameterRef = null;
        if (defaultParameterRef != null) {
            if (defaultParameterRef.hasPosition()) {
                parameterRef = defaultParameterRef;
                // Market value of the DEFAULT position: for size 100, position 2 and base price
                // 10.5 this is 2100.
                double basis = size * parameterRef.getPosition() * basePrice;
                // When isSamePosition reports false, the gap between the position and the totals'
                // quantity is priced at the ask; otherwise the portfolio's own gain figures are
                // used.
                if (!app.portfolio.Position.isSamePosition(contract, parameterRef.getPosition(), totals.getQuantity())) {
                    // Without an ask the mismatch case leaves gainLoss and gainLossPercent as they
                    // were.
                    if (ask != Double.MAX_VALUE) {
                        double totalCost = size *
                                (parameterRef.getPosition() -
                                        totals.getQuantity()) * ask;

                        // Example: size 100, position 2, totals quantity 1, ask 10 and totals
                        // amount 9 give totalCost 100*(2-1)*10 = 1000 and gainLoss 2100-(900+1000)
                        // = 200.
                        this.gainLoss = basis - (size * totals.getAmount() + totalCost);
                        double totalCostAccumulated =
                                totalCost + size * totals.getCostBasis();
                        // Continuing the example with totals cost basis 8: 1000+800 = 1800 and
                        // 200/1800*100 is about 11.1; a total of zero or less gives the sentinel.
                        this.gainLossPercent = totalCostAccumulated > 0.0D ?
                                this.gainLoss / totalCostAccumulated * 100.0D : Double.MAX_VALUE;
                    }
                } else {
                    this.gainLoss = AccountPortfolio.getGainLoss(portfolio, topView);
                    this.gainLossPercent = AccountPortfolio.getGainLossPercent(portfolio);
                }
                // dailyGain needs a contract with cost basis and a known average cost; its percent
                // divides by abs(total), so the sign follows the gain, and a total of zero gives
                // the sentinel.
                if ((contract.hasCostBasis()) && (parameterRef.getAvgCost() != Double.MAX_VALUE)) {
                    double total = parameterRef.getPosition() * parameterRef.getAvgCost();
                    this.dailyGain = (basis - total);
                    this.dailyGainPercent = total != 0.0D ?
                            (this.dailyGain / Math.abs(total) * 100.0D) : Double.MAX_VALUE;
                }
            }
        }
        // The AWAY position feeds the open and total gains, whatever happened with DEFAULT; no
        // AWAY position, or one whose hasPosition() is false, ends the call with openGain and
        // totalGain unchanged.
        parameterRef = awayParameterRef;
        if ((parameterRef == null) || (!parameterRef.hasPosition())) {
            return;
        }
        // basis is recomputed here from the AWAY position.
        double basis = size * parameterRef.getPosition() * basePrice;
        // Open gain covers only positions not closed and needs an ask. Its percent needs a
        // positive value at the ask.
        if (!parameterRef.isClosed()) {
            if (ask != Double.MAX_VALUE) {
                // Example: size 100, position 2, base 10.5 and ask 10 give askValue 2000, openGain
                // 100 and openGainPercent 5.
                double askValue = size * parameterRef.getPosition() * ask;
                this.openGain = (basis - askValue);
                this.openGainPercent =
                        (askValue > 0.0D ? this.openGain / askValue * 100.0D : Double.MAX_VALUE);
            }
        }
        // totalGain needs the same cost-basis conditions as dailyGain, applied to the AWAY
        // position.
        if ((!contract.hasCostBasis()) || (parameterRef.getAvgCost() == Double.MAX_VALUE)) {
            return;
        }
        double total = parameterRef.getPosition() * parameterRef.getAvgCost();
        this.totalGain = (basis - total);
        this.totalGainPercent = total != 0.0D ?
                (this.totalGain / Math.abs(total) * 100.0D) : Double.MAX_VALUE;
    }

    /**
     * Package-level bridges that let FrozenPnLAccessor, PnLValueAccessor and other classes of this
     * package reach private state and helpers; dataOf and marketDataOf return the same record.
     */
    static MarketData dataOf(PnLCalculator calculator) {
        return calculator.data;
    }

    static String formatValueOf(PnLCalculator calculator, double v, boolean incOrDiv, boolean position) {
        return calculator.formatValue( v, incOrDiv, position);
    }

    static MarketData marketDataOf(PnLCalculator calculator) {
        return calculator.data();
    }

    static PositionView positionViewFor(MarketData data, TopView topView) {
        return viewFor( data, topView);
    }

    static ContractInfo contractInfoOf(PnLCalculator calculator) {
        return calculator.contractInfo();
    }

    static double pnlFor(PnLCalculator calculator, TopView topView) {
        return calculator.pnlOf( topView);
    }

    static double unsetValueOf(PnLCalculator calculator) {
        return calculator.unsetValue();
    }

    /** The position view of this calculator's record for the given top view. */
    public PositionView getView(TopView topView) {
        return viewFor(data, topView);
    }

    /**
     * A P&L value converted through the record, as format does, and shown with that many decimals;
     * null when the value is not set.
     */
    public String getPnL(double value, int decimals) {
        if ( value == unsetValue()) return null;
        StringBuilder pattern = new StringBuilder("#,##0");
        // Zero or negative decimals give no decimal point; decimals 2 gives the pattern #,##0.00,
        // so 1234.5 after S prints 1,234.50 in an English locale.
        if ( decimals > 0) pattern.append('.');
        for ( int i = 0; i < decimals; i++) pattern.append('0');
        return new java.text.DecimalFormat( pattern.toString()).format( data.S( value));
    }
}
