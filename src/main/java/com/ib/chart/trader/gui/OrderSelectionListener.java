/*
 * Forwards each change in the chart trader's selection to the order manager. FilterTable.getOrder
 * reduces the snapshot's orders to one TicketOrder, which is passed to selectOrder.
 */
package com.ib.chart.trader.gui;

import jclient.TicketOrder;

import pelbetec.selection.FilterTable;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionSnapshot;

class OrderSelectionListener implements SelectionListener {

	final ChartTraderPanel owner;

	OrderSelectionListener(ChartTraderPanel panel) {
		owner = panel;
	}

	public void onSelectionChanged(SelectionSnapshot snapshot) {
		TicketOrder order = FilterTable.getOrder(snapshot.getOrders());
		ChartTraderPanel.getChartTrader(owner).getOrderManager().selectOrder(order);
	}
}
