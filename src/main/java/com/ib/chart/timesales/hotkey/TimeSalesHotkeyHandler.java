package com.ib.chart.timesales.hotkey;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import jclient.AppContext;

public class TimeSalesHotkeyHandler extends TimeSalesHotkeyContext {
	public TimeSalesHotkeyHandler(AppContext arg0, TimeSalesPanel arg1) {
		super(arg0, arg1);
	}
}
