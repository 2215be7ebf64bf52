/*
 * Holds a QuoteTimeSales reference for use as a SubscriptionListener; declares no methods of its
 * own.
 */
package com.ib.chart.timesales;

import jclient.SubscriptionListener;

class DbHolder implements SubscriptionListener {
	final QuoteTimeSales database;

	DbHolder(QuoteTimeSales database) {
		this.database = database;
	}
}
