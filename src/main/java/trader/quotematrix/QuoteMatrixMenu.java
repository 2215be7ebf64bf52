/*
 * Builds the quote matrix menu bar from a tools menu, the actions menu, a view menu and a second
 * menu, added in that order. A market data menu holding one help-link item is appended only when
 * the client enables it. The static helper builds a windows-plugin menu item from the tab's first
 * tabable.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import feature.configure.plugins.custom.panel.WindowsPlugin;
import feature.selector.CompositeTask;
import feature.selector.MenuBuilder;

import jclient.AppContext;

import veldaren.JtsMenuBar;
import veldaren.PopupOwner;

import jutils.StringUtils;

import trader.action.HelpLinkAction;
import trader.action.TraderAction;
import trader.common.HelpLink;
import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

public class QuoteMatrixMenu extends JtsMenuBar
{
	static AppContext getClient()
	{
		return AppContext.getInstance();
	}

	static MenuBuilder getSelector()
	{
		return getClient().getFeatureManager().getMenuBuilder();
	}

	public QuoteMatrixMenu(TradingTab tab, CompositeTask task)
	{
		ToolsMenu menuController = new ToolsMenu(tab, task);
		QuoteMatrixActions menuItemAction = new QuoteMatrixActions(tab, task);
		ViewMenu pickWindowItem = new ViewMenu(task);
		QuoteMatrixMenu2 logicChangeListener = new QuoteMatrixMenu2();
		// Stays null when market data is disabled, so the last section is skipped.
		PopupOwner marketDataItem = null;
		if (getClient().isMarketDataMenuEnabled())
		{
			marketDataItem = TagConstants.MARKET_DATA.createMenu();
			marketDataItem.add(new HelpLinkAction(HelpLink.ADD_MARKET_DATA_6).createMenuItem());
			// The menu's items are refreshed after the help item is added.
			marketDataItem.refreshItems();
		}

		//Attach sections
		add(menuController);
		add(menuItemAction);
		add(pickWindowItem);
		add(logicChangeListener);
		if (marketDataItem != null)
		{
			add(marketDataItem);
		}
	}

	static JMenuItem createPluginMenuItem(TradingTab tab)
	{
		QuoteMatrixTab matrixTabable = null;
		// Only the first tabable is used; with none, no item can be built.
		if (tab.getTabables().getCount() > 0)
		{
			// This throws ClassCastException if the first tabable is not a QuoteMatrixTab.
			matrixTabable = (QuoteMatrixTab) tab.getTabable(0);
		}
		if (matrixTabable == null)
		{
			StringBuilder builder = new StringBuilder();
			builder.append("Can't create ").append(TagConstants.WINDOWS_PLUGIN.getText()).append(" menu item:");
			builder.append("QuoteMatrixTabable isn't available.");
			StringUtils.logWarning(builder.toString());
			// Callers get null and a logged warning instead of an exception.
			return null;
		}
		TraderAction windowsPlugin = WindowsPlugin.createWindowAction(matrixTabable);
		return windowsPlugin.createMenuItem(TagConstants.WINDOWS_PLUGIN);
	}
}
