/*
 * Time and sales hotkey handler that only passes the client and panel up to its base.
 */
package com.ib.chart.timesales.hotkey;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import jclient.AppContext;

public class TimeSalesHotkeyHandler extends TimeSalesHotkeyContext {
	public TimeSalesHotkeyHandler(AppContext client, TimeSalesPanel panel) {
		super(client, panel);
	}
}
