/*
 * Hotkey context that ties the time and sales hotkey actions to one TimeSalesPanel. The actions
 * reach it through their component's hotkey handler, and onReverse, onPrevBar and onNextBar pass
 * straight through to the panel. It reports TIME_AND_SALES with UNKNOWN as the fallback context.
 * It uses the panel as its frame and the panel's hotkey manager as its own.
 */
package com.ib.chart.timesales.hotkey;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import javax.swing.JFrame;

import jclient.AppContext;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyContext;
import trader.order.FundamentalsView;

public class TimeSalesHotkeyContext extends HotkeyContext {

	private final TimeSalesPanel panel;
	/**
	 * Read by the three actions and by TimeSalesHotkeyManager in this package.
	 */
	public static boolean guardFlag;

	@Override
	public Context getContext() {
		return Context.TIME_AND_SALES;
	}

	@Override
	public Context getFallbackContext() {
		return Context.UNKNOWN;
	}

	public TimeSalesHotkeyContext(AppContext client, TimeSalesPanel panel) {
		super(client, FundamentalsView.TIME_AND_SALES);
		this.panel = panel;
	}

	@Override
	public void release() {
	}

	@Override
	public Columns getColumns() {
		// A new Columns object is built on each call, and the context keeps none.
		return new Columns();
	}

	@Override
	public JFrame getFrame() {
		return panel;
	}

	@Override
	public HotkeyMgr getHotkeyMgr() {
		return panel.getHotkeyManager();
	}

	public void onReverse() {
		panel.onReverse();
	}

	public void onPrevBar() {
		panel.onPrevBar();
	}

	public void onNextBar() {
		panel.onNextBar();
	}
}
