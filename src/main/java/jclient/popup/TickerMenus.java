/*
 * Static helpers that fill the ticker popup's trade submenu and build its hotkey buttons.
 * populateTradeMenu appends close-position items, then adds optional groups for blotter tickets,
 * share lending, portfolio-wide closes and the order ticket. Each group is chosen from AppContext
 * flags or the selection Context, and enabled states are set last. addHotkeyItems creates buy,
 * sell and alert controls and passes them to a PopupMenuWindow. Neither method keeps state; every
 * flag is read from the AppContext singleton at call time.
 */
package jclient.popup;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.CloseAllPositionsAction;
import pelbetec.CloseLongFAPositionAction;
import pelbetec.ClosePortionPositionsAction;
import pelbetec.ClosePositionAction;
import pelbetec.CloseShortFAPositionAction;
import pelbetec.CreateTicketAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.OrderTicketAction;
import pelbetec.PreBorrowSharesAction;
import pelbetec.RecallSharesAction;
import pelbetec.RerateAction;
import pelbetec.ReturnSharesAction;
import pelbetec.selection.Context;

import veldaren.ActionSubMenu;

import trader.action.TradeAction;
import trader.alert.action.ShowOrNewAlertHotkey;
import trader.common.tag.TagConstants;

public final class TickerMenus {
	private TickerMenus() {}

	/**
	 * Appends to the given menu without clearing it, so a second call on the same menu adds a
	 * second set; returns that same menu.
	 */
	public static ActionSubMenu populateTradeMenu(ActionSubMenu tradeMenu, HotkeyMgr hotkeyMgr, Context context) {
		// The two FA close items are kept in locals so their enabled state can be set after all
		// other items are added.
		final JMenuItem closeLongItem = CloseLongFAPositionAction.ACTION.createMenuItem(hotkeyMgr);
		final JMenuItem closeShortItem = CloseShortFAPositionAction.ACTION.createMenuItem(hotkeyMgr);
		tradeMenu.add(closeLongItem);
		tradeMenu.add(closeShortItem);
		tradeMenu.add(ClosePositionAction.ACTION.createMenuItem(hotkeyMgr));

		boolean blotterEnabled = tradingSession().isBlotterEnabled();
		if (blotterEnabled) {
			tradeMenu.addSeparator();
			// Two ticket items from the same factory, differing only in the character passed.
			tradeMenu.add(CreateTicketAction.createMenuItem(hotkeyMgr, '1'));
			tradeMenu.add(CreateTicketAction.createMenuItem(hotkeyMgr, '2'));
		}
		boolean lendingEnabled = tradingSession().isShortLendingEnabled();
		if (lendingEnabled) {
			tradeMenu.addSeparator();
			tradeMenu.add(PreBorrowSharesAction.ACTION.createMenuItem(hotkeyMgr));
			tradeMenu.add(LoanSharesAction.ACTION.createMenuItem(hotkeyMgr));
			tradeMenu.add(ReturnSharesAction.ACTION.createMenuItem(hotkeyMgr));
			tradeMenu.add(RecallSharesAction.ACTION.createMenuItem(hotkeyMgr));
			tradeMenu.add(RerateAction.ACTION.createMenuItem(hotkeyMgr));
		}
		final boolean portfolioPage = context.isPortfolioPage();
		if (portfolioPage) {
			tradeMenu.addSeparator();
			tradeMenu.add(CloseAllPositionsAction.ACTION.createMenuItem(hotkeyMgr));
			tradeMenu.add(ClosePortionPositionsAction.ACTION.createMenuItem(hotkeyMgr));
		}
		if (tradingSession().isAlternateLayout()) {
			tradeMenu.add(OrderTicketAction.ACTION.createMenuItem(hotkeyMgr));
		}
		final boolean pendingPage = context.isPendingPage();
		// The whole submenu is disabled on the pending page or when isRenreTec holds, whatever
		// items were added; for example, a pending page gives menuEnabled false.
		boolean menuEnabled = !pendingPage && !context.isRenreTec();
		tradeMenu.setEnabled(menuEnabled);

		// Both FA close items are enabled only when FA close is not disabled in the session.
		boolean enabled = tradingSession().isFaCloseDisabled();
		enabled = !enabled;
		closeLongItem.setEnabled(enabled);
		enabled = !tradingSession().isFaCloseDisabled();
		closeShortItem.setEnabled(enabled);
		return tradeMenu;
	}

	private static AppContext tradingSession() {
		return AppContext.getInstance();
	}

	/**
	 * Builds the buy and sell buttons and the alerts toolbar, then hands them to the popup window
	 * for styling.
	 */
	public static void addHotkeyItems(PopupMenuWindow popupWindow, HotkeyMgr hotkeyMgr) {
		final JComponent buy = DefaultBuyAction.ACTION.createButton( hotkeyMgr, TagConstants.BUY);
		final JComponent sell = DefaultSellAction.ACTION.createButton( hotkeyMgr, TagConstants.SELL);
		final TradeAction alert = ShowOrNewAlertHotkey.ACTION.createAction( hotkeyMgr);
		alert.getHotkeyAction().setSelected( true);
		final JComponent alertToolbar = new HotkeyToolBar(alert, popupWindow);
		popupWindow.applyStyles( buy, sell, alertToolbar);
	}
}
