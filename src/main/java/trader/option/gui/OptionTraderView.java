/*
 * A tab content panel that acts as host for the tab framework, selection, option and RFQ actions,
 * and the activity pane. It forwards nearly every query to the tab's option module and fixes both
 * the tab and the module at construction. The module's transfer handler is installed then and
 * cleared by dispose, and the activity pane comes from the tab rather than the module.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import pelbetec.ViewEntry;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import jutils.StringUtils;

import trader.action.ActionSource;
import trader.action.ToolBarSpec;
import trader.action.rfq.RfqActionHost;
import trader.action.rfq.RfqSource;
import trader.common.activity.ActivityPane;
import trader.common.activity.ActivityPaneProvider;
import trader.common.hotkey.HotkeyProvider;
import trader.option.OptionModule;
import trader.option.action.OptionActionHost;
import trader.option.action.OptionActions;
import trader.tab.TabHost;
import trader.tab.TabItem;

public class OptionTraderView extends JPanel implements TabHost, SelectionProvider2, OptionActionHost, ViewEntry, ActivityPaneProvider, RfqActionHost {
	private final OptionModule optionContext;
	private final OptionTraderTab tab;

	public OptionTraderView(OptionTraderTab tab) {
		super(new BorderLayout());
		this.tab = tab;
		optionContext = tab.getContext();
		setTransferHandler(optionContext.getTransferHandler());
	}

	public void dispose() {
		setTransferHandler(null);
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		SelectionProvider provider = SelectionProvider.EMPTY;
		try {
			optionContext.prepareSelection();
			provider = optionContext.getTableSelection();
		} catch (Exception e) {
			StringUtils.logError(e);
		}
		return provider;
	}

	@Override
	public OptionActions getActions() {
		return optionContext.getActions();
	}

	@Override
	public HotkeyProvider getHotkey() {
		return optionContext.getHotkey();
	}

	@Override
	public ActionSource getActionSource() {
		return optionContext;
	}

	@Override
	public ToolBarSpec getToolBarSpec() {
		return optionContext.getToolBarSpec();
	}

	@Override
	public RfqSource getRfqSource() {
		return optionContext.getRfqSource();
	}

	@Override
	public TabItem getTabItem() {
		return tab;
	}

	@Override
	public List getEntries() {
		return null;
	}

	@Override
	public ActivityPane getPane() {
		return tab.getActivityLog();
	}
}
