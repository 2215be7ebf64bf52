/*
 * Holds the figures for one contract's position, all taken from a MenuItemAction calculator built
 * from the same contract id, account and this object. Totals, profit and loss, today's sizes,
 * limits and dumps are passed on to the calculator. The position total starts from the opening
 * position, and profit at a stock price also takes the ec value. Trade updates, executions and
 * listener calls are accepted and do nothing. There are no report details, and getSortedTrades
 * gives back one shared empty list.
 */
package talrenex;

import jalrotor.def.AccountSpec;
import jutils.Logger;
import obtator.jutils.StringSink;

import java.util.ArrayList;
import java.util.List;

public class CalculatedPosition extends ContractTrades {
	/**
	 * getSortedTrades returns this one instance on every call, for every position of this type.
	 */
	private static final ArrayList EMPTY_LIST = new ArrayList();

	/**
	 * The calculator is given this position together with the contract id and account.
	 */
	private final MenuItemAction calculator;

	public CalculatedPosition(final AccountSpec account,
			final int contractId, final boolean snapshotReceived) {
		super(account, contractId, snapshotReceived);
		// This runs after the base constructor has finished, so the position handed to the
		// calculator already has its account, contract and snapshot flag set.
		this.calculator = new MenuItemAction(
				contractId, account, this);
	}

	@Override
	public double getPositionTotal() {
		// The opening position is read here and passed in, so the calculator builds the total from
		// it.
		return this.calculator.getPositionTotal(this.getOpeningPosition());
	}

	/**
	 * A snapshot that agrees with the opening and this session's fills keeps the opening's cost: the
	 * calculator runs the fills from it, and the account's average is the whole position's.
	 */
	@Override
	public void applySnapshot(final double totalPosition, final double positionLimit, final double avgCost) {
		// Opening and cost are read before the base class applies the snapshot. Afterwards the
		// code can then tell whether the opening changed and put back the earlier cost.
		final double opening = this.getOpeningPosition();
		final double cost = this.getPositionCost();
		super.applySnapshot(totalPosition, positionLimit, avgCost);
		// The old cost goes back only when there are trades, the opening is unchanged and the old
		// cost passes Logger.isValid. In every other case the snapshot's average stays.
		if (!this.hasNoTrades() && opening == this.getOpeningPosition() && Logger.isValid(cost))
			this.getPosition().setAvgCost(cost);
	}

	@Override
	public double getRealizedPnl() {
		return this.calculator.getRealizedPnl();
	}

	@Override
	public double getPnlAt(final double increasePct) {
		return this.calculator.getPnlAt(increasePct);
	}

	@Override
	public double getPnlFor(final double stockPrice) {
		// Unlike the other profit figures, this one also passes the ec value to the calculator.
		return this.calculator.getPnlFor(stockPrice, this.getEcValue());
	}

	@Override
	public double getPnl(final double last, final boolean includeBroker) {
		return this.calculator.getPnl(last, includeBroker);
	}

	@Override
	public double getTodaysPosition() {
		return this.calculator.getTodaysPosition();
	}

	@Override
	public double getTodaysSizeByType(final char tradeType) {
		return this.calculator.getTodaysSizeByType(tradeType);
	}

	@Override
	public double getSnapshotSizeByType(final char tradeType) {
		return this.calculator.getSnapshotSizeByType(tradeType);
	}

	@Override
	public double getTodaysValue() {
		return this.calculator.getTodaysValue();
	}

	@Override
	public double getPositionLimit() {
		return this.calculator.getPositionLimit();
	}

	@Override
	public boolean hasNoTrades() {
		// The answer comes from the calculator, so the check in applySnapshot follows the
		// calculator's trades.
		return this.calculator.hasNoTrades();
	}

	@Override
	public double getValuePerUnit() {
		return this.calculator.getValuePerUnit();
	}

	@Override
	public ReportDetails getReportDetails() {
		// With no report details, a book's trade visitors find nothing to visit for this position.
		return null;
	}

	@Override
	public void dump(final StringSink out) {
		this.calculator.dump(out);
	}

	@Override
	public void updateTrade(final Trade trade, final ExecReportElement execData,
			final boolean isNewTrade) {
	}

	@Override
	public void updateTrade(final Trade trade, final ExecReportElement execData,
			final boolean isNewTrade, final boolean logNewTrade) {
	}

	@Override
	public synchronized void onExecution(final ExecReportElement recent, final CommissionReport commission,
			final Commission costBasis) {
	}

	@Override
	public void addListener(final PositionListener listener) {
	}

	@Override
	public void removeListener(final PositionListener listener) {
	}

	@Override
	public List getSortedTrades() {
		return EMPTY_LIST;
	}

	@Override
	protected double getPositionValue() {
		final double posVal = this.getValuePerUnit();
		// MAX_VALUE in either factor marks an unknown figure and is passed on rather than
		// multiplied. For example, 2.5 per unit with an ec value of 100 gives 250.
		return (posVal != Double.MAX_VALUE && this.getEcValue() != Double.MAX_VALUE ? posVal * this.getEcValue()
				: Double.MAX_VALUE);
	}
}
