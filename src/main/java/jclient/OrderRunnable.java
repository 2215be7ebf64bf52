/*
 * Holds an order, its order book and an OrderProcessor, so that running it on any thread calls
 * OrderProcessor.delegateNewOrder with those three values.
 */
package jclient;

import trader.order.OrderBook;

class OrderRunnable implements Runnable {
	final Instrument2 order;
	final OrderBook book;
	final OrderProcessor owner;

	OrderRunnable(
		final OrderProcessor owner,
		final Instrument2 order,
		final OrderBook book) {
		super();
		this.owner = owner;
		this.order = order;
		this.book = book;
	}

	public void run() {
		OrderProcessor
			.delegateNewOrder(
				owner,
				order,
				book);
	}
}
