/*
 * Hotkey action that moves the time and sales view to the previous bar. execute casts the
 * component's hotkey handler to TimeSalesHotkeyContext, whose onPrevBar calls the panel. create
 * wraps a fresh instance in a TradeAction keyed by the same tag.
 */
package com.ib.chart.timesales.hotkey;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class PreviousAction extends HotkeyAction {

	public static final DescriptionTag tag3 = TagConstants.PREVIOUS_BAR;

	public PreviousAction() { super(tag3, tag3); }

	@Override
	public void execute(AppContext client, Component comp) {
		TimeSalesHotkeyContext ctx = (TimeSalesHotkeyContext) getHotkeyHandler(comp);
		if (com.ib.chart.timesales.hotkey.TimeSalesHotkeyContext.guardFlag || ctx != null) {
			ctx.onPrevBar();
		}
	}

	public static TradeAction create(HotkeyMgr mgr) {
		return new TradeAction(mgr, new PreviousAction(), tag3);
	}
}
