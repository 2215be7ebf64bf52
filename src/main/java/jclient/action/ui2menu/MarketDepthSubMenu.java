package jclient.action.ui2menu;

import jclient.AppContext;

import pelbetec.MarketDepthAction;

import trader.common.tag.TagConstants;

import veldaren.PopupOwner;

/**
 * The market depth menu of the ticker popup's info tools in the alternate layout, where it takes
 * the place of the market depth item: it holds that item, and refresh brings its state up to
 * date with the selected ticker. The chart manager it is built for is not read.
 */
public class MarketDepthSubMenu extends PopupOwner {

    public MarketDepthSubMenu(Object chartManager) {
        super(TagConstants.MARKET_DEPTH_MENU);
        add(MarketDepthAction.ACTION.createMenuItem(AppContext.getInstance().getHotkeyMgr()));
    }

    public void refresh() {
        refreshItems();
    }
}
