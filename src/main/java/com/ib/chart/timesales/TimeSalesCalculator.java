/*
 * Feeds calculator output into a TimeSalesTableModel: each requestData call wraps the time and
 * price in a SyntheticTick and passes it to the owner's addSale, along with the query type and
 * subscription id fixed at construction. The latest time is read back from the same owner, and the
 * start, end and timeout callbacks do nothing.
 */
package com.ib.chart.timesales;

import solleza.calculators.CalculatorListener;

public class TimeSalesCalculator implements CalculatorListener {
	private final TimeSalesTableModel owner;
	private final TradeQueryType source;
	private final long subscriptionId;
    
	public TimeSalesCalculator(TimeSalesTableModel owner, TradeQueryType source, long subscriptionId) {
		this.owner = owner;
		this.source = source;
		this.subscriptionId = subscriptionId;
	}
   
	public long getLatestTime() {
		return owner.getLastTime();
	}

	public String getName() {
		return "TimeAndSales";
	}

	public void onStart(long subscriptionId) {
	}

	public void onEnd(long subscriptionId) {
	}

	public void onTimeout(long subscriptionId) {
	}
    
	public void requestData(long timestamp, double price) {
		owner.addSale(timestamp, new SyntheticTick(this, timestamp, price), source, subscriptionId);
	}

}
