/*
 * Hotkey manager of the time and sales popup. registerHotkeys binds R, N and P to the reverse,
 * next and previous actions, each with the same second argument of 2. releaseHotkeys does nothing.
 */
package com.ib.chart.timesales.hotkey;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

import trader.configuration.data.ResizablePopup;

import obtator.jutils.AppFlags;

public class TimeSalesHotkeyManager extends HotkeyMgr {

	public TimeSalesHotkeyManager() {
		super(ResizablePopup.TIME_AND_SALES);
	}

	@Override
	public void registerHotkeys() {
		boolean guard = com.ib.chart.timesales.hotkey.TimeSalesHotkeyContext.guardFlag;
		addHotkey(new Hotkey('R', 2, new ReverseAction()));
		addHotkey(new Hotkey('N', 2, new NextAction()));
		addHotkey(new Hotkey('P', 2, new PreviousAction()));

		// guardFlag is read once before the keys are added, and the shared flag is flipped only if
		// it was set at entry.
		if (guard)
			AppFlags.flag = !AppFlags.flag;
	}

	@Override
	public void releaseHotkeys() {

	}
}
