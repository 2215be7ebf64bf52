/*
 * Template that applies state to seven menu items supplied by a subclass. updateItems reads the
 * trader window's account, the selected row and that row's snapshot, then sets visibility, enabled
 * flags and icons. With no account, the row lookup is skipped and contract ends up null.
 */
package jclient.action.ui2menu;

import generictick.AbstractGenericTickTag.OverrideValidityCheck;
import generictick.PendingStateMgr;

import javax.swing.JMenuItem;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.MenuUtils;
import jclient.RowContext;

import trader.common.IconRegistry;
import trader.tab.ClickTraderWindow;

public abstract class MenuItemUpdater {

	public void updateItems(final AppContext app) {
		final ClickTraderWindow tabs = app.getTraderWindow();
		final AccountInfo account = tabs.getAccountInfo();
		final RowContext row = account == null ? null : tabs.getSelectedRow();
		final Contract2 contract = row == null ? null : row.getSnapshot();

		getRootItem().setVisible(app.isRootItemVisible());

		getFirstItem().setEnabled(Contract2.isTradable(contract));
		// With no contract, the second and third items stay enabled; only a present contract can
		// disable them through its own flags.
		getSecondItem().setEnabled(contract == null ? true : contract.isEditable());
		getThirdItem().setEnabled(contract == null ? true : contract.isStatusActive());

		MenuUtils.setMenuItemVisible(getIconItem(), app.getFeatures().isLoginEnabled());
		// Icons are set again on every call, so any icon set elsewhere on these items is replaced.
		getIconItem().setIcon(IconRegistry.LOGIN.getIcon());
		// Enabled only while PendingStateMgr.DEFAULT judges the active page valid, with no
		// validity override.
		getIconItem().setEnabled(PendingStateMgr.DEFAULT.isValid(tabs.getActivePage(), OverrideValidityCheck.NONE));
		getSecondItem().setIcon(IconRegistry.OPEN.getIcon());
		getFourthItem().setIcon(IconRegistry.CONNECT.getIcon());
		// The fourth item needs only an account, not a selected row.
		getFourthItem().setEnabled(account != null);

		// Visibility follows the logout flag through MenuUtils instead of a direct setVisible
		// call.
		MenuUtils.setMenuItemVisible(getLastItem(), app.isLogoutEnabled());
	}

	protected abstract JMenuItem getRootItem();
	protected abstract JMenuItem getFirstItem();
	protected abstract JMenuItem getSecondItem();
	protected abstract JMenuItem getThirdItem();
	protected abstract JMenuItem getIconItem();
	protected abstract JMenuItem getFourthItem();
	protected abstract JMenuItem getLastItem();
}
