/*
 * A summary row in a trading table that shows totals over other rows. Each value comes from
 * aggregating the table with a RowValue, measure or CalcAdapter over one of four layout filters;
 * the CalcAdapter sums need a non-null listeners2 set, filled by refreshRows or addListener with
 * the MarketData of rows whose snapshot symbol equals the label. Double.MAX_VALUE marks a missing
 * value throughout. Market-data changes, feed events and execution events from link() all call
 * releaseFromTable, and onRemoved releases the observers and drops the subscription.
 */
package jclient;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jalrotor.AccountSummary;
import jalrotor.Availability;
import jalrotor.ValueConverter;
import jclient.record.FilterSource;
import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.PriceProvider;

import talrenex.ExecutionEvent;
import talrenex.ValueFunction;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;
import jtable.layout.LayoutFilter;
import jtable.tree.TreeItem;

import jutils.ChangeListener;
import jutils.Colors;
import jutils.StringUtils;

import trader.common.SwingUtils;

public class TotalRow extends RowContext implements QuoteListener, FilterSource, TreeItem, ChangeListener<ExecutionEvent>, PortfolioView {

	/**
	 * quoteFilter feeds the count, orderFilter the bid/ask/last/high/low sums, ruleFilter the
	 * amounts, sums and commissions, and positionFilter the total.
	 */
	private final LayoutFilter quoteFilter = new QuoteRowFilter(this);
	private final LayoutFilter orderFilter = new OrderRowFilter(this);
	private final LayoutFilter ruleFilter = new MarketRuleFilter(this);
	private final LayoutFilter positionFilter = new PositionFilter(this);

	/**
	 * Subscription made by link(); while it is non-null, getTotal computes a total even when no
	 * market data has been collected.
	 */
	private talrenex.EventSource link;

	private TradingTable getTable() {
		return (TradingTable) getTableRow();
	}

	@Override
	public String getSymbol() {
		// The label doubles as the symbol, so currency comparison and conversion both use it.
		return label;
	}

	public boolean isLinked() {
		return link != null;
	}

	@Override
	public boolean isSummary() {
		return true;
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	/**
	 * When set, the title and status cells are left untouched, the label cell drops its TOTAL
	 * prefix and the symbol is left-aligned.
	 */
	private boolean hidden2;

	public void setHidden2(boolean hidden) {
		this.hidden2 = hidden;
	}

	public TotalRow(TradingTable table, String label) {
		super(table);
		this.label = label;
	}

	@Override
	public int getRowType() {
		return 4;
	}

	/**
	 * Every feed event repaints the row, whatever the event holds.
	 */
	public void onFeedEvent(FeedEvent event) {
		releaseFromTable();
	}

	// no cell editing in this row
	@Override
	public boolean isEditableCell(CellContext cell, IColumn column) {
		return false;
	}

	/** The totals are drawn again from the rows' current values. */
	@Override
	public void update() {
		if (getTableRow() != null)
			getTableRow().refreshRow(this);
	}

	@Override
	public String toString() {
		return "Total row for " + label;
	}

	@Override
	public void onRemoved() {
		// super runs first; afterwards this row stops observing its market data and its execution
		// events.
		super.onRemoved();
		clearValues();
		unlink();
	}

	private String label;

	public void onVisibilityChanged(boolean visible) {
		// Hiding counts as removal; becoming visible again does nothing here, so observers and the
		// subscription stay released until refreshRows or link run again.
		if (!visible)
			onRemoved();
	}

	@Override
	public IColumn createColumn(Layout layout, int index) {
		return layout.getColumn(index);
	}

	private ValueConverter converter() {
		// Looked up from the session on each call, not cached.
		return AppContext.getInstance().getSession().getAccountData().getConverter();
	}

	private boolean needsConversion(double value) {
		// Conversion needs a real value (not the sentinel), a non-empty symbol that differs from
		// the portfolio base currency, and a symbol the converter accepts.
		return value != Double.MAX_VALUE && (!StringUtils.isEmpty(getSymbol())
				&& !StringUtils.isEqual(getSymbol(), AppContext.getInstance().getPortfolio().getBaseCurrency()))
				&& converter().isConvertible(getSymbol());
	}

	private double toDisplay(double d) {
		if (!needsConversion(d))
			return d;
		double converted = converter().convert(d, getSymbol());
		// A failed conversion reports MAX_VALUE, in which case the unconverted value is shown,
		// e.g. 250.0 stays 250.0.
		return converted != Double.MAX_VALUE ? converted : d;
	}

	public boolean shouldDisplay(IColumn column, double value) {
		// True only for a ready Availability column whose value would be converted.
		return (column instanceof Availability) && ((Availability) column).isReady() && needsConversion(value);
	}

	@Override
	public void decorateCell(CellContext cell, IColumn column, Component c, boolean selected, boolean focused) {

		// Theme colours go on first, so a column's applyStyle and the bold step below can change
		// the result.
		c.setForeground(getTable().getTheme().getForeground());
		c.setBackground(getTable().getTheme().getBackground());

		// Non-null columns are cast to Column, so they are expected to be Column instances.
		if (column != null)
			((Column) column).applyStyle(this, c);

		if (c instanceof JLabel && column instanceof Availability) {
			// 1.0 is passed only to test the symbol conditions, since any non-sentinel value
			// passes the value check; text in a ready Availability column is then bolded whenever
			// the row's amounts are converted.
			if (((Availability) column).isReady() && StringUtils.hasText(((JLabel) c).getText())
					&& needsConversion(1.0)) {
				JLabel component = (JLabel) c;
				component.setFont(SwingUtils.toBold(component.getFont()));
			}
		}
	}

	public void renderTitle(Component component) {
		if (hidden2)
			return;
		JLabel label = (JLabel) component;
		label.setText(Language.translate("TOTAL"));
		label.setHorizontalAlignment(SwingConstants.CENTER);
	}

	public void renderLabel(Component component) {

		JLabel label = (JLabel) component;

		// With hidden2 false and label EUR this gives the translated TOTAL, three spaces, then
		// EUR; with hidden2 true just EUR.
		String text = (!hidden2 ? Language.translate("TOTAL") + "   " : "") + this.label;

		label.setText(text);
		label.setHorizontalAlignment(SwingConstants.CENTER);
	}

	/** The total row's contract cell: it shows the row's label, as the label cell does. */
	public void styleContract(Component component) {
		renderLabel(component);
	}

	public void renderStatus(Component c) {

		if (hidden2)
			return;

		JLabel label = ((JLabel) c);

		// Server time is shown only while connected; otherwise the label keeps its previous text.
		if (getApp().isConnected())
			label.setText(getApp().getFormatter().formatTime(getApp().getServerTime().getTime()));

		label.setHorizontalAlignment(SwingConstants.CENTER);
	}

	public void renderSymbol(Component c) {
		JLabel label = ((JLabel) c);
		label.setText(this.label);
		label.setHorizontalAlignment(hidden2 ? SwingConstants.LEFT : SwingConstants.CENTER);
		label.setIcon(null);
	}

	public void renderAmount(Component component, boolean percent) {

		JLabel label = ((JLabel) component);
		double d = getAmount(percent);

		// A positive quote count gives the dark background; otherwise the background set before
		// stays.
		if (getCount() > 0)
			component.setBackground(Colors.GRAY_DARK);

		// The sentinel leaves the text unchanged and only sets the alignment.
		if (d == Double.MAX_VALUE) {
			label.setHorizontalAlignment(SwingConstants.RIGHT);
			return;
		}

		d = toDisplay(d);
		// The format follows the global show-percent setting, while the percent argument only
		// decides the trailing sign, so the two are independent of each other.
		String value = isPercent() ? StringUtils.formatPercent(d) : StringUtils.formatNumber(d);
		// A true percent appends "%" after formatting.
		label.setText(value + (percent ? "%" : ""));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * A true percent gives a percentage from PercentCalculator, and false gives a plain sum, both
	 * over ruleFilter rows. With no market data the result is the sentinel.
	 */
	public double getAmount(boolean percent) {
		// Without collected market data no table aggregation is attempted and the sentinel is
		// returned.
		if (listeners2 != null) {
			if (percent) {
				// A fresh calculator per call gathers the ruleFilter rows through collect, and
				// getResult reads what it gathered.
				PercentCalculator calculator = new PercentCalculator(TotalRow.valueCalc, TotalRow.pnlKey);
				getTable().collect(calculator, ruleFilter);
				return calculator.getResult();
			} else {
				return sumOf(TotalRow.valueCalc, ruleFilter);
			}
		} else {
			return Double.MAX_VALUE;
		}
	}

	private static boolean isPercent() {
		// Read from settings on every call, so a changed setting shows on the next render.
		return getApp().getSettings().isShowPct();
	}

	public int getCount() {

		// The sentinel (no market data or an undefined sum) becomes 0, and the cast truncates,
		// e.g. 3.0 gives 3.
		double d = sumOf(TotalRow.countCalc, quoteFilter);
		if (d == Double.MAX_VALUE)
			return 0;

		return (int) d;
	}

	/**
	 * MarketData this row observes; null means none collected, which makes the CalcAdapter sums
	 * return the sentinel. removeListener can leave it empty but non-null, and those sums then
	 * still run against the table.
	 */
	private Set listeners2;

	public void renderSum(Component component) {
		JLabel label = ((JLabel) component);
		double d = getSum();
		// The sentinel leaves the label text unchanged.
		if (d != Double.MAX_VALUE) {
			d = toDisplay(d);
			String value = isPercent() ? StringUtils.formatPercent(d) : StringUtils.formatNumber(d);

			label.setText(value);
		}
		label.setHorizontalAlignment(SwingConstants.RIGHT);

	}

	public double getSum() {
		return sumOf(TotalRow.firstCalc, ruleFilter);
	}

	public void renderTotal(Component component) {
		// Percent formatting follows the setting here, while the bid/ask/last/high/low cells
		// always format plain numbers.
		renderNumber(component, getTotal(), isPercent());
	}

	public void renderChangePct(Component component) {

		JLabel label = ((JLabel) component);

		double v = getChangePct();
		// The sentinel clears the text here, where the other cells keep their old text.
		String value = v == Double.MAX_VALUE ? "" : StringUtils.formatChange(v);

		label.setText(value);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public double getTotal() {

		// Either collected market data or an execution link is enough to compute a total.
		if (listeners2 == null && link == null)
			return Double.MAX_VALUE;

		double total = getTable().aggregate(TotalRow.positionSum, positionFilter, true);

		// Only a total in the base currency gets the base offset, e.g. total 1000 with offset 50
		// gives 1050.
		if (total != Double.MAX_VALUE && StringUtils.isEqual(getSymbol(), getApp().getPortfolio().getBaseCurrency()))
			total += getBaseOffset();

		return total;
	}

	public double getChangePct() {
		double netValue = getApp().getPortfolio().getNetValue();
		// The total is converted for this symbol before dividing, e.g. a converted 500 over net
		// value 20000 gives 2.5.
		double total = convertValue(getTotal());
		// A zero net value gives the sentinel instead of dividing by zero.
		if (netValue == 0)
			return Double.MAX_VALUE;
		if (total == Double.MAX_VALUE)
			return Double.MAX_VALUE;
		return 100d * (total / netValue);
	}

	/**
	 * One instance shared by every total row; getSumFor sets its flag right before each use.
	 */
	private static final FlaggedCalc flaggedCalc = new FlaggedCalc(null);

	public void renderSumFor(Component component, boolean longPositions) {
		if (getCount() > 0)
			component.setBackground(Colors.GRAY_DARK);
		double d = getSumFor(longPositions);
		renderNumber(component, d, isPercent());
	}

	public double getSumFor(boolean longPositions) {
		// The flag is set immediately before the sum because the calculator is shared static
		// state.
		flaggedCalc.setFlag(longPositions);
		return sumOf(TotalRow.flaggedCalc, ruleFilter);
	}

	public void renderBidSum(Component component) {
		// Bid, ask, last, high and low sums aggregate orderFilter rows directly, so they do not
		// need collected market data.
		double d = getTable().aggregate(TotalRow.bidSum, orderFilter, true);
		renderNumber(component, d);
	}

	public void renderAskSum(Component component) {
		double d = getTable().aggregate(TotalRow.askSum, orderFilter, true);
		renderNumber(component, d);
	}

	public void renderLastSum(Component component) {
		double d = getTable().aggregate(TotalRow.lastSum, orderFilter, true);
		renderNumber(component, d);
	}

	public void renderHighSum(Component component) {
		double d = getTable().aggregate(TotalRow.highSum, orderFilter, true);
		renderNumber(component, d);
	}

	public void renderLowSum(Component component) {
		double d = getTable().aggregate(TotalRow.lowSum, orderFilter, true);
		renderNumber(component, d);
	}

	private void renderNumber(Component component, double d) {
		renderNumber(component, d, false);
	}

	private void renderNumber(Component component, double d, boolean percent) {
		JLabel label = ((JLabel) component);
		// Sentinel values leave the text as it was; others are converted for display before
		// formatting.
		if (d != Double.MAX_VALUE) {
			d = toDisplay(d);
			String value = percent ? StringUtils.formatPercent(d) : StringUtils.formatNumber(d);

			label.setText(value);
		}
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	private double sumOf(ValueFunction calc, LayoutFilter filter) {
		// Every CalcAdapter sum requires collected market data.
		if (listeners2 == null)
			return Double.MAX_VALUE;
		double d = getTable().aggregate(new CalcAdapter(calc), filter, true);
		// An undefined aggregate is folded into the sentinel, so callers test a single value.
		if (StringUtils.isUndefined(d))
			d = Double.MAX_VALUE;
		return d;
	}

	@Override
	public double computeValue(PriceCalculator calc, boolean flag) {
		// Only a calculator that is also a PriceProvider yields a price, asked for this row.
		if (!(calc instanceof PriceProvider))
			return Double.MAX_VALUE;
		return ((PriceProvider) calc).getPrice(this);
	}

	public void addListener(MarketData data) {
		data.addObserver(this, 4);
		// The set is created lazily; as a HashSet it stores the same MarketData once even if added
		// twice, though addObserver runs on every call.
		if (listeners2 == null)
			listeners2 = new HashSet();

		listeners2.add(data);

		// Runs after every addition, so each matching row found by refreshRows triggers it.
		releaseFromTable();
	}

	public void removeListener(MarketData data) {
		// Null data, no set or data not in the set are ignored, so a second removal has no effect.
		if (data == null || listeners2 == null || !listeners2.contains(data))
			return;
		// The set is not nulled when it becomes empty.
		listeners2.remove(data);
		data.removeObserver(this);
		releaseFromTable();
	}

	@Override
	public void clearValues() {
		if (listeners2 == null)
			return;
		// Null entries are skipped; dropping the set afterwards returns the sums to the sentinel.
		for (MarketData data : (Set<MarketData>) listeners2) {
			if (data == null)
				continue;
			data.removeObserver(this);
		}
		listeners2 = null;
	}

	@Override
	public void refreshRows() {

		// Collects market data from every selectable row whose snapshot symbol equals this label.
		// Each match also repaints the row.
		int k = getTable().getRowCount();

		for (int i = 0; i < k; i++) {

			RowContext ctx = getTable().getRowAt(i);

			// Null and non-selectable rows are skipped.
			if (ctx == null || !ctx.isSelectable())
				continue;

			Contract2 contract = ctx.getSnapshot();

			// Matching is exact on the symbol, and earlier listeners are kept, so repeated calls
			// only add to the set.
			if (contract != null && contract.getSymbol().equals(getSymbol()))
				addListener(ctx.getSnapshot().getMarketData());
		}
	}

	public void link() {
		// Subscribes on the worker by label. Each event repaints the row.
		link = getApp().getEventHub().subscribe(getApp().getWorker(), label);
		link.addListener(this);
	}

	public void unlink() {

		// Unlinking when not linked has no effect.
		if (link == null)
			return;

		link.removeListener(this);
		link = null;
	}

	public void onEvent(ExecutionEvent event) {
		releaseFromTable();
	}

	/**
	 * Portfolio net value minus the positions aggregate, e.g. net 10000 and positions 9200 give
	 * 800; a missing positions sum gives the sentinel.
	 */
	public static double computeDiff(TradingTable table) {

		double positions = table.aggregate(new PositionsSum(), new PositionsFilter(), true);

		if (positions == Double.MAX_VALUE)
			return Double.MAX_VALUE;

		double cash = AppContext.getInstance().getPortfolio().getNetValue();
		return cash - positions;
	}

	/**
	 * Net value minus the BASE summary's value, e.g. 10000 and 9950 give 50; with no BASE summary
	 * the result is the sentinel.
	 */
	public static double getBaseOffset() {
		AccountSummary summary = getApp().getPortfolio().getSummary("BASE");
		if (summary != null)
			return getApp().getPortfolio().getNetValue() - summary.getValue();
		else
			return Double.MAX_VALUE;
	}

	public double convertValue(double value) {
		// Converts through the portfolio to this row's symbol; getChangePct applies it before
		// dividing by net value.
		return AppContext.getInstance().getPortfolio().convert(value, getSymbol());
	}

	/**
	 * Single instances shared by every total row and every render call.
	 */
	private static final FirstCalc firstCalc = new FirstCalc(null);
	private static final CountCalc countCalc = new CountCalc(null);
	private static final jtable.layout.RowValue bidSum = new BidSum();
	private static final jtable.layout.RowValue askSum = new AskSum();
	private static final jtable.layout.RowValue lastSum = new LastSum();
	private static final jtable.layout.RowValue highSum = new HighSum();
	private static final jtable.layout.RowValue lowSum = new LowSum();
	private static final PnlKey pnlKey = new PnlKey(null);
	private static final ValueCalc valueCalc = new ValueCalc(null);
	private static final jtable.layout.RowValue positionSum = new PositionSum();

    private double rowValue;
    private Component editorComponent;

    /** The description cell of a total row shows its label. */
    public void configureEditor(Component c) {
        if (c instanceof JLabel)
            renderLabel(c);
    }

    /** A total row's cell with rows behind it is drawn on the dark background, as the amounts are. */
    public void styleComponent(Component c) {
        if (getCount() > 0)
            c.setBackground(Colors.GRAY_DARK);
    }

    /** The totals are those of the selected account. */
    public String selectedAccountId() {
        return getApp().getSelectedAccount();
    }

    /** The rows this total sums: those of its currency (ruleFilter). */
    public PortfolioView.RowFilter baseFilter() {
        // Each call builds a new filter that delegates to ruleFilter, so it matches the same rows
        // as the amounts and sums.
        return new PortfolioView.RowFilter() {
            public boolean matches(RowContext row) {
                return ruleFilter.accept(row);
            }
        };
    }

    public double rowValue() {
        return rowValue;
    }

    public void setEditorComponent(Component editorComponent) {
        this.editorComponent = editorComponent;
    }


    /** The commission cell of a total row: the sum of its execution rows' commission (realized) values. */
    public void styleCommission(Component c) {
        styleComponent(c);
        // Aggregated directly, so unlike sumOf this does not need collected market data.
        renderNumber(c, getTable().aggregate(new ExecMeasure(false), ruleFilter, true));
    }

    /** The net-and-commission cell of a total row: long less short value less commission over its execution rows. */
    public void styleNetAndComm(Component c) {
        styleComponent(c);
        renderNumber(c, getTable().aggregate(new ExecMeasure(true), ruleFilter, true));
    }

    /** An execution row's commission, or with net its long less short value less commission; other rows count as none. */
    private static class ExecMeasure implements jtable.layout.LayoutMeasure {
        private final boolean net;

        ExecMeasure(boolean net) {
            this.net = net;
        }

        public double measure(RowContext row) {
            if (!(row instanceof talrenex.ExecRow))
                return Double.MAX_VALUE;
            talrenex.ExecRow exec = (talrenex.ExecRow) row;
            // With net, long 1200, short 300 and realized 15 give 885; without net the result is
            // 15.
            return net ? exec.getLongValue() - exec.getShortValue() - exec.getRealized() : exec.getRealized();
        }
    }
}
