package com.ib.chart.timesales.hotkey;

import trader.common.hotkey.HotkeyHandler;

public class TimeSalesHotkeyHandler extends HotkeyHandler {
	public TimeSalesHotkeyHandler(Object arg0, Object arg1) {
		super(arg0, arg1);
	}
}
