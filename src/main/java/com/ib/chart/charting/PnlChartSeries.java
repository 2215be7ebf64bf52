/*
 * Builds a profit-and-loss series for one contract by replaying the account's trades against
 * historical closes, then appends live points as the position changes. calculatePnlFor either
 * starts a background thread or calls applyData directly. applyData stores the timestamps, target
 * series and contract, and rebuilds at once when a last price is known; otherwise PnlDataListener
 * waits for the first quote and rebuilds then. rebuildSeries registers this object on the
 * account's ContractTrades so positionChanged adds live points. Account switches trigger a rebuild
 * on the Swing thread, and dispose unregisters the listeners.
 */
package com.ib.chart.charting;

import solleza.ChartModel;
import solleza.freechartbridge.ChartSeriesBridge;
import solleza.misc.TimeSeriesData;
import solleza.settings.TimingOptions;
import solleza.twsdata.DataCalculator;

import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;
import jalrotor.position.Position;

import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.QuoteListener;
import jclient.TopView;

import talrenex.ContractTrades;
import talrenex.PositionListener;
import talrenex.Trade;

import cybezo.data.series.ValueSeries;

import jutils.BackgroundThread;
import jutils.DateCalendar;
import jutils.StringUtils;

public class PnlChartSeries implements DataCalculator, PositionListener {
	private final ChartModel chartModel;
	/**
	 * Bar times of the chart; rebuildSeries adds at most one PnL point per entry, and only for
	 * trading days.
	 */
	private TimeSeriesData timestamps;
	/**
	 * Target series that rebuildSeries clears and refills and addCurrentPoint appends to; it stays
	 * null until applyData accepts a PnL series, which is why setAccount checks it.
	 */
	private ValueSeries series;
	private Contract2 dataSource;
	/**
	 * Live trade ledger for the current account and contract; this object is registered as its
	 * listener, so the old ledger is unsubscribed before rebuildSeries replaces it.
	 */
	private ContractTrades pnlCalc;
	private String accountId;
	/**
	 * Copied from the last applyData call; when true, every rebuild is followed by a chart model
	 * refresh posted through StringUtils.runLater.
	 */
	private boolean pendingRefresh;

	private final QuoteListener dataListener = new PnlDataListener(this);
	private final AccountListener accountListener = new com.ib.chart.charting.AccountListener(this);

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	public PnlChartSeries(final ChartModel chartModel) {
		this.chartModel = chartModel;
		// The selected account is preferred; when it is empty the default account is used instead.
		this.accountId = getClient().getSelectedAccount();

		if (ChartFlags.mode == 0) {
			if (StringUtils.isEmpty(this.accountId)) {
				this.accountId = getClient().getDefaultAccount();
			}
			// Account changes arrive through this listener and reach setAccount; dispose removes
			// it again.
			getClient().getAccountManager().addListener(this.accountListener);
		}
	}

	/**
	 * Posts a PnlRefreshTask that refreshes the chart model, but only when the last applyData call
	 * asked for a refresh.
	 */
	private void scheduleRefresh() {
		if (this.pendingRefresh) {
			StringUtils.runLater(new PnlRefreshTask(this));
		}
	}

	/**
	 * With pendingRefresh true the work runs on a new thread named CalculatePnL and, when
	 * ChartFlags.mode is 0, this method returns at once; with false, applyData runs on the
	 * caller's thread.
	 */
	public void calculatePnlFor(final TimeSeriesData data, final ChartSeriesBridge dataSeries, final boolean pendingRefresh) {
		if (pendingRefresh) {
			new BackgroundThread(new PnlCalculateTask(this, data, dataSeries, pendingRefresh),
					"CalculatePnL").start();
			if (ChartFlags.mode == 0) {
				return;
			}
		}
		applyData(data, dataSeries, pendingRefresh);
	}

	/**
	 * Only non-null data paired with a series whose descriptor type is TimingOptions.PNL is taken;
	 * any other series leaves all fields unchanged and goes straight to the error log.
	 */
	private void applyData(final TimeSeriesData data, final ChartSeriesBridge dataSeries, final boolean pendingRefresh) {
		int flag = ChartFlags.mode;
		if (data != null && TimingOptions.PNL == dataSeries.getDescriptor().getDataType()) {
			this.timestamps = data;
			this.series = (ValueSeries) dataSeries;
			this.dataSource = dataSeries.getDescriptor().getContract(getClient());
			this.pendingRefresh = pendingRefresh;
			Contract2 source = this.dataSource;
			if (flag == 0) {
				// Double.MAX_VALUE marks a last price that is not known yet; with a real price the
				// series is rebuilt now, otherwise the quote listener below defers the rebuild
				// until a price arrives.
				if (source.getMarketData().getLastPrice() != Double.MAX_VALUE) {
					rebuildSeries();
					scheduleRefresh();
					if (flag == 0) {
						return;
					}
				}
				source = this.dataSource;
			}
			source.addListener(this.dataListener, 4);
			if (flag == 0) {
				return;
			}
		}
		StringUtils.logError("don't know how to process data " + dataSeries.getDescriptor().getDataType());
	}

	/**
	 * Called by the ContractTrades ledger that rebuildSeries subscribes to; each notification
	 * appends one live point.
	 */
	public void positionChanged() {
		addCurrentPoint();
	}

	/**
	 * Detaches from the ledger, the account manager and the contract's quotes; the null check
	 * covers a series that never got data through applyData.
	 */
	public void dispose() {
		int flag = ChartFlags.mode;
		PnlChartSeries self = this;
		if (flag == 0) {
			if (self.pnlCalc != null) {
				this.pnlCalc.removeListener(this);
			}
			getClient().getAccountManager().removeListener(this.accountListener);
			self = this;
		}
		Contract2 source = self.dataSource;
		if (flag == 0) {
			if (source == null) {
				return;
			}
			source = this.dataSource;
		}
		source.removeListener(this.dataListener);
	}

	/**
	 * A repeat of the current account is ignored; a new one is stored and, once a series exists,
	 * the rebuild and change event are posted to the Swing event thread.
	 */
	private void setAccount(final String account) {
		int flag = ChartFlags.mode;
		PnlChartSeries self = this;
		if (flag == 0) {
			if (StringUtils.areEqual(self.accountId, account)) {
				return;
			}
			this.accountId = account;
			if (flag != 0) {
				return;
			}
			self = this;
		}
		if (self.series == null) {
			return;
		}
		SwingUtilities.invokeLater(new SeriesChangedTask(this));
	}

	/**
	 * Values the live position at the regular top-of-book price, stamped with the current time;
	 * applyData and rebuildSeries must already have set series, dataSource and pnlCalc.
	 */
	private void addCurrentPoint() {
		this.series.add(new Date(DateCalendar.currentTime()),
				this.pnlCalc.getPnl(this.dataSource.getMarketData().getTopViewData().getPrice(TopView.REGULAR), true));
	}

	/**
	 * Recomputes the whole series so that each bar's PnL reflects only the trades executed up to
	 * that bar's time.
	 */
	private void rebuildSeries() {
		int flag = ChartFlags.mode;
		this.series.clear();
		ContractTrades calc = this.pnlCalc;
		if (flag == 0) {
			if (calc != null) {
				this.pnlCalc.removeListener(this);
			}
			// The ledger is fetched for the current accountId, so an account switch takes effect
			// on the next rebuild.
			this.pnlCalc = getClient().getTradesManager().getTrades(new AccountSpec(this.accountId), this.dataSource.getConid());
			calc = this.pnlCalc;
		}
		calc.addListener(this);

		final int count = this.timestamps.getItemCount();
		// A separate ledger seeded with the live position, average cost and last price takes the
		// replayed trades, leaving the live pnlCalc untouched.
		final ContractTrades trades = new ContractTrades(new AccountSpec(this.accountId),
				this.dataSource.getConid(), false);
		trades.setPosition(
				new Position(this.dataSource.getConid(), this.pnlCalc.getPosition().getQuantity(),
						this.pnlCalc.getPosition().getAverageCost(), this.dataSource.getMarketData().getLastPrice()));
		trades.setMarketData(this.dataSource);

		// tradeIdx carries over between bars, so each trade is applied once in the whole loop:
		// with trades at times 10 and 30 and bars at 20 and 40, bar 20 applies the first and bar
		// 40 only the second.
		final List sortedTrades = this.pnlCalc.getSortedTrades();
		int tradeIdx = 0;

		this.series.beginUpdate();
		int i = 0;
		while (i < count) {
			final long time = this.timestamps.getTime(i);
			final double price = this.chartModel.getCloseAt(time);
			final DateCalendar date = new DateCalendar(time);
			if (flag != 0) {
				return;
			}
			// Non-trading days get no point and apply no trades; their trades are applied at the
			// next trading-day bar because their times are still not later than that bar.
			if (date.isTradingDay()) {
				// apply every trade executed up to this point before valuing the position
				for (int j = tradeIdx; j < sortedTrades.size(); j++) {
					final Trade trade = (Trade) sortedTrades.get(j);
					if (trade.getTime() > time) {
						break;
					}
					tradeIdx = j + 1;
					trades.updateTrade(trade, null, true, false);
				}
				// Bars with no close (Double.MAX_VALUE) or a zero close are skipped, and an
				// unknown PnL of Double.MAX_VALUE is plotted as 0.0.
				if (price != Double.MAX_VALUE && price != 0.0) {
					final double pnl = trades.getPnl(price, false);
					this.series.add(new Date(time), pnl == Double.MAX_VALUE ? 0.0 : pnl);
				}
			}
			i++;
		}
		this.series.endUpdate();
	}

	/**
	 * Static accessors through which the listener and task classes in this package reach this
	 * object's private state and methods.
	 */
	static Contract2 getDataSource(PnlChartSeries chartSeries) {
		return chartSeries.dataSource;
	}

	static void rebuild(PnlChartSeries chartSeries) {
		chartSeries.rebuildSeries();
	}

	static void requestRefresh(PnlChartSeries chartSeries) {
		chartSeries.scheduleRefresh();
	}

	static QuoteListener getDataListener(PnlChartSeries chartSeries) {
		return chartSeries.dataListener;
	}

	static void changeAccount(PnlChartSeries chartSeries, String account) {
		chartSeries.setAccount(account);
	}

	static ChartModel getChartModel(PnlChartSeries chartSeries) {
		return chartSeries.chartModel;
	}

	static void apply(PnlChartSeries chartSeries, TimeSeriesData data, ChartSeriesBridge dataSeries, boolean pendingRefresh) {
		chartSeries.applyData(data, dataSeries, pendingRefresh);
	}

	static ValueSeries getSeries(PnlChartSeries chartSeries) {
		return chartSeries.series;
	}
}
