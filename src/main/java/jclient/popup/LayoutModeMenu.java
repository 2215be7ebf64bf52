/*
 * Builds a popup menu with two radio items that hide or show the trading panel by toggling the
 * current account's layout. A change listener forwards to handleChange, which syncs the radio
 * selection with the layout's enabled flag. The actions call applyModeFor, which writes the flag
 * and reapplies the layout. Both paths fetch the layout afresh from the account manager and do
 * nothing when the account has no info.
 */
package jclient.popup;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

import jclient.AccountInfo;
import jclient.AppContext;

import jcolumn.Layout;

import veldaren.PopupOwner;

import trader.common.tag.TagConstants;

public class LayoutModeMenu extends PopupOwner {
	private final AppContext app;
	private final JRadioButtonMenuItem hideItem = new HideTradingPanelAction( this ).createRadioMenuItem();
	private final JRadioButtonMenuItem showItem = new ShowTradingPanelAction( this ).createRadioMenuItem();
	
	public LayoutModeMenu( AppContext app_) {
		super(TagConstants.LAYOUT_MODE);
		app = app_;
		
		add( hideItem);
		add( showItem);
		addChangeListener(new ChangeForwarder(this));
		
		// The group makes the two items exclusive, so selecting one clears the other.
		ButtonGroup group = new ButtonGroup();
		group.add( hideItem);
		group.add( showItem);
	}

	private Layout currentLayout() {
		AccountInfo ia = app.getAccountManager().getCurrentAccount().getAccountInfo();

		// A null account info yields a null layout, which refresh and applyMode treat as nothing
		// to do.
		return ia == null 
				? null : ia.getLayout();
	}

	private void refresh() {
		Layout layout = currentLayout();

		// without a layout the current selection is left as it is
		if (layout == null) return;

		boolean show = layout.isEnabled();

		hideItem.setSelected( !show);
		showItem.setSelected( show);
	}

	private void applyMode( boolean visible) {
		Layout layout = currentLayout();

		if (layout == null) return;

		// avoid unnecessary updates
		if (layout.isEnabled() == visible) return;
		
		layout.setEnabled( visible);
		layout.apply();
	}

	// entry points used by the menu's listener and actions
	static void handleChange( LayoutModeMenu menu) {
		menu.refresh();
	}

	static void applyModeFor( LayoutModeMenu menu, boolean visible) {
		menu.applyMode( visible);
	}

}
