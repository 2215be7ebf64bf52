/*
 * Aggregates the executions of one contract into a single table row: long and short quantities and
 * values, realized profit and loss, and the set of exchanges its fills came from. The constructor
 * starts a contract request, either by a composite key or by a security definition lookup, and
 * then records its own report as the first added fill. applyFill adds an execution when given a
 * null commission and removes one when given a commission, keeping the exec id set, the quantity
 * and value totals, the exchange counts and the summary text in step. Rows are equal when the
 * conid and contract match, and the hash is the conid alone.
 */
package talrenex;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.AppContext;
import jclient.Contract2;
import jclient.QuoteRow;

import jalrorio.ConidExchangeComboKey;

import jmarketrules.MarketRule;

import belvalio.IPriceFormatter;

import jtable.layout.LayoutTableModel;

import jtable.row.BaseRowTable;

public class ExecRow extends QuoteRow {
    private final int conid;
    private final jfix.FixContract contract;
    private final String accountName;
    private final IPriceFormatter priceFormatter;
    /**
     * Holds the exchanges of currently tracked fills, in the order first added; joinOrderRefs
     * builds the summary from it.
     */
    private final CopyOnWriteArraySet activeOrderRefs = new CopyOnWriteArraySet();
    /**
     * Number of tracked fills per exchange, so an exchange stays while any fill still uses it.
     */
    private final Map exchangeFillCounts = new HashMap();
    private MarketRule marketRules;
    private final ExecReportElement execReport;
    private final DecimalFormat decimalFormat;
    /**
     * An empty string means the text must be rebuilt on the next buildDisplayText call; resetText
     * forces this.
     */
    private String cachedText = "";
    /**
     * Exec ids added and not yet removed, used by trackExecution to reject duplicate adds and
     * removals of unknown ids.
     */
    private Set executionIds = new HashSet();
    /**
     * Stays 1 until applyUpdate, or onNoECAvailable with a non-empty report multiplier, replaces
     * it.
     */
    double multiplier = 1;
    /**
     * The four totals are kept unscaled; only getLongValue and getShortValue multiply by the
     * multiplier.
     */
    private double longQuantity;
    private double shortQuantity;
    private double longValue;
    private double shortValue;
    private double realized;
    private String summary;

    int getConid() {
        return conid;
    }

    jfix.FixContract getFixContract() {
        return contract;
    }

    IPriceFormatter getPriceFormatter() {
        return priceFormatter;
    }

    public String getSummary() {
        return summary;
    }

    public ExecReportElement getExecReport() {
        return execReport;
    }

    public double getRealized() {
        return realized;
    }

    public double getShortQuantity() {
        return shortQuantity;
    }

    public double getLongQuantity() {
        return longQuantity;
    }

    public double getShortValue() {
        return shortValue * multiplier;
    }

    public double getLongValue() {
        return longValue * multiplier;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getViewType() {
        return 6;
    }

    public TradeTableModel getTradeModel() {
        return (TradeTableModel) super.getTable();
    }

    ExecRow(final ExecReportElement execReport, final LayoutTableModel model,
            final IPriceFormatter formatter, DecimalFormat decimalFormat) {
        super(model);
        setActive(true);
        this.execReport = execReport;
        this.conid = execReport.getConid();
        this.contract = execReport.getFixContract();
        this.decimalFormat = decimalFormat;
        this.priceFormatter = formatter;
        // The exec id is kept here and used by getKey.
        this.accountName = execReport.getExecId();
        // Smart-routed or USD-settled reports use "SMART" and "USD" in the composite key instead
        // of the report's own exchange and currency.
        if (isPriceMissing()) {
            String exchange;
            String symbol;
            if (execReport.isSmartRouted() || execReport.isUsdSettled()) {
                exchange = "SMART";
                symbol = "USD";
            } else {
                exchange = execReport.getExchange();
                symbol = execReport.getCurrency();
            }

            final ConidExchangeComboKey compositeKey = new jalrorio.ConidExchangeComboKey(this.conid,
                    exchange, contract.getSymbol(),
                    symbol, jalrorio.ComboKind.DEFAULT.getCode(), contract.getExpiry(),
                    contract.getStrike(),
                    contract.getRight(),
                    contract.getMultiplier(),
                    contract.getLocalSymbol(), null);

            AppContext.getInstance().getContractService().request(compositeKey, true,
                    new ContractKeyCallback(this, compositeKey));
        } else {
            AppContext.getInstance().getSecDefService().lookup(conid,
                    execReport.getSecType()).onComplete(new ContractCallback(this));
        }
        // The constructor's own report counts as an added fill, so it is already in the totals and
        // exec id set before any later fill arrives.
        applyFill(execReport, null);
    }

    synchronized void applyUpdate(Contract2 contract) {
        setContractDetails(contract);
        // The contract's multiplier replaces the default, so later value getters scale by it.
        multiplier = contract.multiplier();
        updateLocalSymbol(contract.getLocalSymbol());
    }

    void onNoECAvailable() {
        jutils.StringUtils.log("Warning: no EC available for " + conid + "; could be an expired contract");
        // Without contract details the multiplier comes from the report text, and only when that
        // text is non-empty; otherwise the previous multiplier stays.
        if (jutils.StringUtils.isNotEmpty(execReport.getMultiplier())) {
            multiplier = Double.parseDouble(execReport.getMultiplier());
            jutils.StringUtils.log("Using multiplier of "
                    + multiplier + " for " + conid);
        }
        updateLocalSymbol(execReport.getLocalSymbol());
    }

    private void updateLocalSymbol(final String localSymbol) {
        // The local symbol is handed to a SymbolUpdateTask scheduled through invokeLater.
        jutils.StringUtils.invokeLater(new SymbolUpdateTask(this, localSymbol));
    }

    synchronized void applyFill(final ExecReportElement execReport,
                                final CommissionReport commission) {
        // a null commission adds the execution, otherwise it is being removed
        if (trackExecution(execReport, commission == null)) {
            // Reports carrying totals add or subtract their size and total value; others use
            // quantity times price.
            if (execReport.hasTotals()) {
                updateValues(execReport, commission);
            } else {
                updateQuantities(execReport, commission);
            }
            Object exchange = execReport.getExchange();
            Integer count = (Integer) exchangeFillCounts.get(exchange);
            // Counts fills per exchange so it leaves the set only with its last fill. Two adds on
            // an exchange give a count of 2; one removal drops it to 1 and keeps it; the next
            // removal finds count 1 and removes both the count and the set entry.
            if (commission == null) {
                exchangeFillCounts.put(exchange, count == null ? 1 : count + 1);
                activeOrderRefs.add(exchange);
            } else if (count == null || count <= 1) {
                exchangeFillCounts.remove(exchange);
                activeOrderRefs.remove(exchange);
            } else {
                exchangeFillCounts.put(exchange, count - 1);
            }
            // The summary is rebuilt after every accepted add or removal.
            summary = joinOrderRefs();
        }
    }

    /**
     * Returns false for a duplicate add or a removal of an id never added, and applyFill then
     * leaves every total untouched. A duplicate id is still put into the set, which has no effect
     * since it is already there.
     */
    private boolean trackExecution(ExecReportElement execReport, boolean added) {
        boolean success = true;
        if (added) {
            if (executionIds.contains(execReport.getExecId())) {
                jutils.StringUtils.logError("Error: ExecReportElement being added multiple times: " + execReport);
                success = false;
            }
            executionIds.add(execReport.getExecId());
        } else {
            if (!executionIds.remove(execReport.getExecId())) {
                jutils.StringUtils.logError("Error: ExecReportElement not previously added being removed: " + execReport);
                success = false;
            }
        }
        return success;
    }

    public MarketRule getMarketRules() {
        // The market rule is looked up once by conid and cached, but a null result is looked up
        // again on each call.
        if (marketRules == null) {
            marketRules = AppContext.getInstance().getMarketRules().findRule(conid, null);
        }
        return marketRules;
    }

    /**
     * An added fill uses the report's quantity and price, and a removal uses the commission's. A
     * buy of 10 at 5 adds 10 to longQuantity and 50 to longValue; its later removal with the same
     * figures brings both back.
     */
    private void updateQuantities(final ExecReportElement execReport,
                                  final CommissionReport commission) {
        if (jfix.CharUtils.isBuy(execReport.getSide())) {
            if (commission == null) {
                longQuantity += execReport.getQuantity();
                longValue += execReport.getQuantity() * execReport.getPrice();
            } else {
                longQuantity -= commission.getQuantity();
                longValue -= commission.getQuantity() * commission.getPrice();
            }
        } else {
            if (commission == null) {
                shortQuantity += execReport.getQuantity();
                shortValue += execReport.getQuantity() * execReport.getPrice();
            } else {
                shortQuantity -= commission.getQuantity();
                shortValue -= commission.getQuantity() * commission.getPrice();
            }
        }
    }

    private void updateValues(final ExecReportElement execReport,
                              final CommissionReport commission) {
        boolean isLong = jfix.CharUtils.isBuy(execReport.getSide());
        boolean isNew = commission == null;

        double size = Double.MAX_VALUE;
        double totalValue = Double.MAX_VALUE;

        // Adding reads size and total value from the report, and removal reads them from the
        // commission.
        if (isNew) {
            size = execReport.getSize();
            totalValue = execReport.getTotalValue();
        } else {
            size = commission.getSize();
            totalValue = commission.getTotalValue();
        }

        // Double.MAX_VALUE marks an unset size or value
        if (size == Double.MAX_VALUE || totalValue == Double.MAX_VALUE) {
            return;
        } else if (isLong) {
            if (isNew) {
                longQuantity += size;
                longValue += totalValue;
            } else {
                longQuantity -= size;
                longValue -= totalValue;
            }
        } else {
            if (isNew) {
                shortQuantity += size;
                shortValue += totalValue;
            } else {
                shortQuantity -= size;
                shortValue -= totalValue;
            }
        }
    }


    /**
     * True when there is a contract with non-empty text and the app is not standalone; the
     * constructor then requests the contract by composite key instead of a security definition
     * lookup.
     */
    public boolean isPriceMissing() {
        return contract != null && jutils.StringUtils.isNotEmpty(contract.toString())
                && !AppContext.getInstance().getSettings().isStandalone();
    }

    /**
     * Joins the non-empty exchanges with ", " behind one leading space: exchanges "A" and "B" give
     * " A, B".
     */
    private String joinOrderRefs() {
        String last = null;
        for (Object o : activeOrderRefs) {
            String next = (String) o;

            if (jutils.StringUtils.isNotEmpty(next)) {
                if (last != null) {
                    last = last + ", " + next;
                } else {
                    last = next;
                }
            }
        }

        return " " + last;
    }


    /**
     * Returns null for a zero quantity, otherwise the average price. For value 1500 and quantity
     * 10 the price is 150. A fractional market rule formats that directly; otherwise the price is
     * multiplied by the rule's magnifier and formatted by priceFormatter when rounding is disabled
     * and a rule exists, or by decimalFormat in every other case.
     */
    public String formatPrice(double totalValue, double totalQuantity) {
        if (jutils.StringUtils.isZero(totalQuantity)) {
            return null;
        } else {
            double price = totalValue / totalQuantity;

            final MarketRule marketRules = getMarketRules();
            if (marketRules != null) {
                if (marketRules.isFractional()) {
                    return marketRules.formatPrice(price);
                }
                price *= marketRules.getPriceMagnifier();
            }
            if (!priceFormatter.isRoundingEnabled() && marketRules != null) {
                return priceFormatter.formatPrice(price,
                        marketRules);
            } else {
                return decimalFormat.format(price);
            }
        }

    }

    public String buildDisplayText() {
        // Built once from the report description plus the contract description in parentheses when
        // present, then served from the cache until resetText clears it.
        if (jutils.StringUtils.isEmpty(this.cachedText)) {
            StringBuffer display = new StringBuffer(ContractStore.getDescription(execReport));
            Contract2 quote = getContractDetails();
            if (quote != null) {
                if (jutils.StringUtils.isNotEmpty(quote.getDescription())) {
                    display.append(" (" + quote.getDescription() + ")");
                }
            }

            this.cachedText = display.toString();
        }

        return this.cachedText;
    }

    public void resetText() {
        this.cachedText = "";
    }

    obtator.jutils.StringPair getExecTime() {
        return execReport.getTime();
    }

    @Override
    public int getRowType() {
        return 2;
    }

    /**
     * With a calculated value of 20 on the last patch, realized first drops by 20; the report's
     * own realized amount is then added on every call, last or not.
     */
    public void accumulate(ExecReportElement execReport, Commission patch, boolean isLast) {
        double value = execReport.calcPnl(patch.getQuantity(), patch.getPrice());
        if (isLast && jutils.StringUtils.isValid(value)) {
            realized += -value;
        }

        realized += execReport.getRealizedPnl();
    }

    public String getFormattedShort() {
        // The raw, unscaled totals are passed, so the result is the average price per unit.
        return formatPrice(shortValue, shortQuantity);
    }

    public String getFormattedLong() {
        return formatPrice(longValue, longQuantity);
    }

    /**
     * A row is flat only when both quantities are exactly zero.
     */
    public synchronized boolean isFlat() {
        return longQuantity == 0 && shortQuantity == 0;
    }

    ExecKey getKey() {
        return new ExecKey(accountName, -1);
    }

    @Override
    public int hashCode() {
        // Equal rows share a conid, so hashing on it alone matches equals.
        return conid;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof ExecRow) {
            ExecRow execRow = (ExecRow) other;
            if (execRow.conid != conid) {
                result = false;
            } else {
                result = (jutils.StringUtils.areEqual(execRow.contract, contract));
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public BaseRowTable getTable() {
        return getTradeModel();
    }
}
