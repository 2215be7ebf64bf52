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

/**
 * Static helpers that fill the ticker popup's trade submenu and its hotkey toolbar; not
 * instantiable.
 */
public final class TickerMenus {
	private TickerMenus() {}

	/**
	 * Adds items to the given menu in a fixed order and returns that same menu; whole groups
	 * appear only when the session or context allows them.
	 */
	public static ActionSubMenu populateTradeMenu(ActionSubMenu tradeMenuBar, HotkeyMgr m, Context context) {
		// The two close items are kept in locals so their enabled state can be set after the rest
		// of the menu is built.
		final JMenuItem closeLongItem = CloseLongFAPositionAction.ACTION.createMenuItem(m);
		final JMenuItem closeShortItem = CloseShortFAPositionAction.ACTION.createMenuItem(m);
		tradeMenuBar.add(closeLongItem);
		tradeMenuBar.add(closeShortItem);
		tradeMenuBar.add(ClosePositionAction.ACTION.createMenuItem(m));

		// Blotter-enabled sessions get the two ticket slots, keyed '1' and '2'.
		boolean faPortion = tradingSession().isBlotterEnabled();
		if (faPortion) {
			tradeMenuBar.addSeparator();
			tradeMenuBar.add(CreateTicketAction.createMenuItem(m, '1'));
			tradeMenuBar.add(CreateTicketAction.createMenuItem(m, '2'));
		}
		boolean preBorrow = tradingSession().isShortLendingEnabled();
		if (preBorrow) {
			tradeMenuBar.addSeparator();
			tradeMenuBar.add(PreBorrowSharesAction.ACTION.createMenuItem(m));
			tradeMenuBar.add(LoanSharesAction.ACTION.createMenuItem(m));
			tradeMenuBar.add(ReturnSharesAction.ACTION.createMenuItem(m));
			tradeMenuBar.add(RecallSharesAction.ACTION.createMenuItem(m));
			tradeMenuBar.add(RerateAction.ACTION.createMenuItem(m));
		}
		final boolean portfolioMenu = context.isPortfolioPage();
		if (portfolioMenu) {
			tradeMenuBar.addSeparator();
			tradeMenuBar.add(CloseAllPositionsAction.ACTION.createMenuItem(m));
			tradeMenuBar.add(ClosePortionPositionsAction.ACTION.createMenuItem(m));
		}
		if (tradingSession().isAlternateLayout()) {
			tradeMenuBar.add(OrderTicketAction.ACTION.createMenuItem(m));
		}
		// The whole trade submenu is disabled on the pending page and for penny options, while its
		// items stay in place.
		final boolean pp = context.isPendingPage();
		boolean shorting = !pp && !context.isRenreTec();
		tradeMenuBar.setEnabled(shorting);

		// Both close-long and close-short follow the same session flag, so either both are enabled
		// or both are disabled.
		boolean enabled = tradingSession().isFaCloseDisabled();
		enabled = !enabled;
		closeLongItem.setEnabled(enabled);
		enabled = !tradingSession().isFaCloseDisabled();
		closeShortItem.setEnabled(enabled);
		return tradeMenuBar;
	}

	private static AppContext tradingSession() {
		return AppContext.getInstance();
	}

	/**
	 * Builds the buy and sell buttons and the alerts toolbar, then hands them to the popup window
	 * for styling.
	 */
	public static void addHotkeyItems(PopupMenuWindow popupActions, HotkeyMgr m) {
		final JComponent buy = DefaultBuyAction.ACTION.createButton( m, TagConstants.BUY);
		final JComponent sell = DefaultSellAction.ACTION.createButton( m, TagConstants.SELL);
		final TradeAction alert = ShowOrNewAlertHotkey.ACTION.createAction( m);
		alert.getHotkeyAction().setSelected( true);
		final JComponent account = new HotkeyToolBar(alert, popupActions);
		popupActions.applyStyles( buy, sell, account);
	}
}
