/*
 * Hotkey action that reverses the time and sales view. execute casts the component's hotkey
 * handler to TimeSalesHotkeyContext, whose onReverse goes to the panel. create wraps a fresh
 * instance in a TradeAction keyed by the same tag.
 */
package com.ib.chart.timesales.hotkey;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class ReverseAction extends HotkeyAction {

	public static final DescriptionTag tag4 = TagConstants.REVERSE;

	public ReverseAction() {
		super(tag4, tag4);
	}

	@Override
	public void execute(AppContext client, Component comp) {
		TimeSalesHotkeyContext ctx = (TimeSalesHotkeyContext) getHotkeyHandler(comp);
		if (com.ib.chart.timesales.hotkey.TimeSalesHotkeyContext.guardFlag || ctx != null) {
			ctx.onReverse();
		}
	}

	public static TradeAction create(HotkeyMgr mgr) {
		return new TradeAction(mgr, new ReverseAction(), tag4);
	}
}
