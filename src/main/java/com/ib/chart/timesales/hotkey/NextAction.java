/*
 * Hotkey action that moves the time and sales view to the next bar. execute casts the component's
 * hotkey handler to TimeSalesHotkeyContext and calls onNextBar, which passes the call to the
 * panel. create wraps a new instance in a TradeAction under the same tag.
 */
package com.ib.chart.timesales.hotkey;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class NextAction extends HotkeyAction {

	public static final DescriptionTag tag2 = TagConstants.NEXT_BAR;

	public NextAction() {
		super(tag2, tag2);
	}

	@Override
	public void execute(AppContext client, Component comp) {
		TimeSalesHotkeyContext ctx = (TimeSalesHotkeyContext) getHotkeyHandler(comp);
		if (com.ib.chart.timesales.hotkey.TimeSalesHotkeyContext.guardFlag || ctx != null)
			ctx.onNextBar();
	}

	public static TradeAction create(HotkeyMgr mgr) {
		return new TradeAction(mgr, new NextAction(), tag2);
	}
}
