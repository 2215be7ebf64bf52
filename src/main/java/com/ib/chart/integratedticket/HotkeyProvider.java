/*
 * Hotkey target for an integrated ticket chart: it answers with the dispatcher and selection
 * provider given to that chart's constructor, and with the chart's own hotkey context, which the
 * chart reports as null.
 */
package com.ib.chart.integratedticket;

import pelbetec.selection.SelectionProvider;

import cybezo.hotkey.HotkeyManager;

import trader.common.hotkey.HotkeyDispatcher;

class HotkeyProvider implements HotkeyManager
{
	final IntegratedTicketChart chart;
	
	HotkeyProvider(IntegratedTicketChart chart)  { this.chart = chart; }

	@Override
	public HotkeyDispatcher getHotkeyDispatcher() { return IntegratedTicketChart.getHotkeysOf( chart); }
	
	@Override
	public SelectionProvider getSelectionProvider() { return IntegratedTicketChart.getSelectionProviderOf( chart); }

	@Override
	public trader.common.hotkey.HotkeyContext getHotkeyContext() { return chart.getHotkeyContext(); }
}
