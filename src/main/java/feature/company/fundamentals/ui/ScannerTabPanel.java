/*
 * Fills the fundamentals tab and answers the tab framework's queries for selection, hotkeys,
 * actions, activity and the tab itself. It forwards each query to the tab or to its
 * FundamentalsContext. The context's transfer handler is installed at construction, and
 * clearTransferHandler removes it. setActive does nothing, and getItems returns null.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsTab;

import pelbetec.HotkeyTarget;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProviderOwner;

import jutils.StringUtils;

import trader.action.ActionMenu;
import trader.action.ActionSource;
import trader.common.activity.Activity;
import trader.common.activity.ActivityOwner;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabContent;
import trader.tab.TabItem;

/**
 * Tab content panel of the fundamentals tab.
 */
public class ScannerTabPanel extends JPanel implements TabContent, 
		SelectionProviderOwner, HotkeyTarget, ActivityOwner {

	// model
	private final FundamentalsContext model;
	private final FundamentalsTab tab;

	// construction

	public ScannerTabPanel(FundamentalsTab tab) {
		super(new BorderLayout());
		this.tab = tab;
		model = tab.getContext();

		setTransferHandler(model.getTransferHandler());
	}
	
	@Override
	public void clearTransferHandler() {
		setTransferHandler(null);
	}
	
	@Override
	public void setActive(boolean flag) {
		
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		// EMPTY is the fallback. If prepareSelection or getSelectionProvider throws, the exception
		// is logged and callers still receive a provider instead of an exception.
		SelectionProvider sp = SelectionProvider.EMPTY;
		try {
			// prepareSelection is called before every read of the provider, not once at
			// construction.
			model.prepareSelection();
			sp = model.getSelectionProvider();
		} catch (Exception ex) {
			StringUtils.log(ex);
		}
		return sp;
	}
	
	@Override
	public HotkeyHandler getHotkey() {
		return model.getHotkeyHandler();
	}
	
	@Override
	public Activity getActivity() {
		return tab.getActivity();
	}

	@Override
	public ActionSource getActionSource() {
		// The context itself serves as the action source, while the menu comes from its actions.
		return model;
	}

	@Override
	public ActionMenu getActionMenu() {
		return model.getActions().getMenu();
	}
	
	@Override
	public TabItem getTab() {
		return tab;
	}

	@Override
	public List getItems() {
		return null;
	}
}
