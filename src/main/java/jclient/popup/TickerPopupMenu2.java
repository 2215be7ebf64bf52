/*
 * Right-click popup for ticker rows that builds its whole item tree once in the constructor. Each
 * item is chosen from the selection Context, from whether the source is a QuoteTable, and from
 * AppContext flags such as alternate layout. Submenus are kept in fields so that refreshMenus and
 * updateForTicker can later adjust enabled and visible states for the selected contract, and so
 * that getters can hand them to other code. After the items are added, the menu goes through
 * MenuUtils.normalize and is registered with the popup manager's menu tracker. When the trade menu
 * applies, it also gets hotkey buttons through a PopupMenuWindow, which destroy uninstalls.
 */
package jclient.popup;

import feature.algotrader.ShowAlgoTraderAction;

import feature.combo.neutral.NeutralComboMenu;

import feature.selector.CompositeTask;
import feature.selector.menu.ResizablePopup;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.ComboHandler;
import jclient.Contract2;
import jclient.PageMenuItems;
import jclient.RefreshableMenu;

import jclient.action.ui2menu.MarketDepthSubMenu;

import jclient.page.PageTag;

import jfix.OrderType;

import pelbetec.AddContractToChart;
import pelbetec.AddSubChartAction;
import pelbetec.AdjustComboFactorAction;
import pelbetec.AskIBOrdersAction;
import pelbetec.BookTraderAction;
import pelbetec.BuyFacilitationAction;
import pelbetec.BuySolicitationAction;
import pelbetec.CancelAction;
import pelbetec.ChartTraderAction;
import pelbetec.ClearRowAction;
import pelbetec.ConfigureOrderDefaultsAction;
import pelbetec.EditDividendsAction;
import pelbetec.EnterDMMGuidelineAction;
import pelbetec.GreekPortfolioAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsertBlankRowAction;
import pelbetec.LaunchMdSubscriptionAction;
import pelbetec.MarketDepthAction;
import pelbetec.NewChartAction;
import pelbetec.NextContractAction;
import pelbetec.OpenBlotterAction;
import pelbetec.OptionTraderAction;
import pelbetec.OrderTicketAction;
import pelbetec.PageEditCopy;
import pelbetec.PageEditCut;
import pelbetec.PageEditPaste;
import pelbetec.ScaleTraderAction;
import pelbetec.SellFacilitationAction;
import pelbetec.SellSolicitationAction;
import pelbetec.SetAlarmAction;
import pelbetec.SetOpeningPositionAction;
import pelbetec.ShowArbitrageMeterAction;
import pelbetec.ShowCompanyCalendarAction;
import pelbetec.ShowDescriptionAction;
import pelbetec.ShowDetailsAction;
import pelbetec.ShowExecutionsAction;
import pelbetec.ShowFundamentalsAction;
import pelbetec.ShowIntegratedTicketAction;
import pelbetec.ShowLegsAction;
import pelbetec.ShowMarketScannerAction;
import pelbetec.ShowNewsInternallyAction;
import pelbetec.ShowPositionsAction;
import pelbetec.ShowSpreadTraderAction;
import pelbetec.TermStructureAction;
import pelbetec.TimeAndSalesAction;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.TableSelectionProvider;

import veldaren.ActionSubMenu;
import veldaren.MenuUtils;
import veldaren.PopupOwner;
import veldaren.TitledActionSubMenu;

import trader.action.TradeAction;
import trader.action.rfq.RfqMenuBuilder;
import trader.alert.action.ShowOrNewAlertHotkey;
import trader.common.SwingUtils;
import trader.common.action.SelectionPopupMenu;
import trader.common.hotkey.HotkeyScope;
import trader.common.quote.QuoteTable;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenu;

public class TickerPopupMenu2 extends SelectionPopupMenu implements ResizablePopup, RefreshableMenu {

	/**
	 * Task registered with the menu tracker alongside this menu and disposed in destroy.
	 */
	private final CompositeTask selectorTask = new CompositeTask();
	private final ActionSubMenu tradeMenuBar = new TitledActionSubMenu( TagConstants.TRADE_MENU);
	private final PopupOwner rfqMenu = new RfqMenuBuilder().createMenu();
	private final TagMenu pasteMenu = new TagMenu( "Ticker_Item_14_Txt");
	/**
	 * Null unless the info tools menu is shown; then it is a PopupOwner in the standard layout or
	 * a MarketDepthSubMenu in the alternate layout.
	 */
	private PopupOwner marketDepthMenu;
	private final PopupOwner tradingToolsMenu = new PopupOwner( TagConstants.TRADING_TOOLS_MENU);
	private final PopupOwner chartsMenu;
	private final PopupOwner infoToolsMenu;
	private final TagMenu descriptionMenu;
	private final TagMenu chartsSubMenu;
	private final PageEditCopy pageEditCopy;
	/**
	 * Combo item built without a handler; it is added only on the trading page, but its visibility
	 * follows each selected contract.
	 */
	private final JMenuItem comboMenuItem;
	/**
	 * Added only in the alternate layout when the calendar is enabled; in that layout its enabled
	 * state is updated per contract.
	 */
	private final JMenuItem calendarItem;
	/**
	 * Always created, but added to the menu only when the context can show executions.
	 */
	private final JMenuItem executionsItem;
	private final WhatIfMenu greekMenu;
	/**
	 * Set only when positions are enabled; null otherwise, which updateForTicker checks.
	 */
	private JMenuItem positionsItem;

	/**
	 * Window holding the buy, sell and alert controls; also the target of size, layout and font
	 * updates.
	 */
	private final PopupMenuWindow popupActions;

	/**
	 * Shown only in the alternate layout, near the end of the menu.
	 */
	private final LayoutModeMenu orderDefaultsMenu;

	public JMenu getTradeMenu() {
		return tradeMenuBar;
	}
	public JMenu getRfqMenu() {
		return rfqMenu;
	}
	public JMenu getPasteMenu() {
		return pasteMenu;
	}
	/**
	 * Returns null when the info tools menu was not shown, since the market depth menu is only
	 * built there.
	 */
	public JMenu getMarketDepthMenu() {
		return marketDepthMenu;
	}
	public JMenu getTradingToolsMenu() {
		return tradingToolsMenu;
	}
	public JMenu getInfoToolsMenu() {
		return infoToolsMenu;
	}
	public JMenu getDescriptionMenu() {
		return descriptionMenu;
	}
	public JMenu getChartsSubMenu() {
		return chartsSubMenu;
	}
	public JMenu getChartsMenu() {
		return chartsMenu;
	}
	/**
	 * Every flag in this class is read through this AppContext singleton.
	 */
	public AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * Uses the default source and scope with the trading page context; can return null, like
	 * create.
	 */
	public static TickerPopupMenu2 createDefault() {
		return create( SelectionSource.DEFAULT, HotkeyScope.DEFAULT, Context.TRADING_PAGE);
	}

	/**
	 * Returns null when the context cannot show the ticker popup menu. Menus made here always have
	 * hasPage false, and isQuoteTable is true only when the selection source is a QuoteTable.
	 */
	public static TickerPopupMenu2 create(SelectionSource selectionSource, HotkeyScope hotkeyScope, Context context) {
		TickerPopupMenu2 result = null;
		if (context.canShowTickerPopupMenu() ) {
			TableSelectionProvider selector = new TableSelectionProvider( hotkeyScope, context, selectionSource);
			result = new TickerPopupMenu2( selector, hotkeyScope.getHotkeyMgr(), context, selectionSource instanceof QuoteTable, false);
		}
		return result;
	}

	/**
	 * @param isQuoteTable if the source of the popup is a QuoteTable (flag used to place the items)
	 */
	protected TickerPopupMenu2( SelectionProvider selector, HotkeyMgr m, Context context, boolean isQuoteTable, boolean hasPage) {
		// super(selector) runs before any field below is assigned, which is why setFont checks
		// popupActions for null.
		super( selector);
		this.chartsMenu = new PopupOwner(TagConstants.FUNDAMENTALS_MENU);
		// The info tools title is picked from the layout at construction.
		this.infoToolsMenu = getAppContext().isAlternateLayout()
				? new PopupOwner( TagConstants.INFO_TOOLS_MENU_ALT)
				: new PopupOwner( TagConstants.INFO_TOOLS_MENU);
		this.descriptionMenu = new TagMenu( TagConstants.DESCRIPTION_MENU);

		this.chartsSubMenu = new TagMenu( "Charts");
		this.pageEditCopy = new PageEditCopy();
		this.greekMenu = new WhatIfMenu();
		this.popupActions = new PopupMenuWindow(this);
		// The null is cast to ComboHandler to select that createMenuItem overload.
		this.comboMenuItem = NeutralComboMenu.createMenuItem((ComboHandler) null);
		this.orderDefaultsMenu = new LayoutModeMenu(this.getAppContext());
		this.calendarItem = ClientMenuOwner.createMenuItem(
			TagConstants.CALENDAR_ITEM,
			PageTag.CALENDAR
		);

		if (context.canLaunchMdSubscription()) {
			add( LaunchMdSubscriptionAction.ACTION.createMenuItem(m));
		}
		// Items in this block appear only for menus without a page; create always passes hasPage
		// false.
		if (! hasPage) {
			if (getAppContext().isSolicitationEnabled()) {
				add( BuySolicitationAction.ACTION.createMenuItem(m));
				add( SellSolicitationAction.ACTION.createMenuItem(m));
				add( BuyFacilitationAction.ACTION.createMenuItem(m));
				add( SellFacilitationAction.ACTION.createMenuItem(m));
			}
			if (context.canShowTradeMenu()) {
				add( buildTradeMenu(m, context));
			}
			if (context.canShowRFQ()) {
				MenuUtils.updateState(this.rfqMenu);
				add( this.rfqMenu);
			}
			if (getAppContext().getFeatureFlags().isDmmEnabled()) {
				add( EnterDMMGuidelineAction.ACTION.createMenuItem(m));
			}
			add( AskIBOrdersAction.ACTION.createMenuItem(m));

			// Show legs is left out for quote tables, while adjust combo factor below depends only
			// on canShowLegs.
			if (! isQuoteTable && context.canShowLegs()) {
				add( ShowLegsAction.ACTION.createMenuItem(m));
			}
			if (context.canShowLegs()) {
				add(AdjustComboFactorAction.ACTION.createMenuItem(m));
			}
			this.addSeparator();
			// Row editing, clipboard and next contract items are skipped for the blotter orders
			// panel.
			if (! context.isBlotterOrdersPanel()) {
				if (! isQuoteTable) {
					add( InsertBlankRowAction.ACTION.createMenuItem(m));
				}
				// Cancel appears for non-quote tables and, among quote tables, only in the option
				// trader quote table context.
				if (! isQuoteTable || context == Context.OPTION_TRADER_QUOTE_TABLE) {
					add( CancelAction.ACTION.createMenuItem(m, TagConstants.CANCEL));
				}
				if (! isQuoteTable) {
					// item is reused: it first holds the clear row item, then the copy item that
					// gets the SelectionActionListener.
					JMenuItem item = add( ClearRowAction.ACTION.createMenuItem(m));

					// Cut is omitted for the option trader and fundamentals contexts; copy is
					// always placed in the paste submenu.
					if( !context.isOptionTrader() && !context.isFundamentals())
						this.pasteMenu.add( PageEditCut.ACTION.createMenuItem(m));

					pasteMenu.add(item = PageEditCopy.ACTION.createMenuItem(m));
					item.addActionListener(new SelectionActionListener(this));
					if (context.canPasteTicker()) {
						this.pasteMenu.add( PageEditPaste.ACTION.createMenuItem(m));
					}
					add( this.pasteMenu);
					this.addSeparator();
				}

				if (context.canShowNextContract()) {
					addNextContractItems(m);
				}
			} // END BLOTTER CONDITION
		}

		// In the standard layout the ticket items lead the tools menu; in the alternate layout,
		// market depth and the integrated ticket go at the end instead.
		if (context.canShowTradingToolsMenu()) {
			if ( !getAppContext().isAlternateLayout()) {
				tradingToolsMenu.add( ShowIntegratedTicketAction.ACTION.createMenuItem(m));
				tradingToolsMenu.add( OrderTicketAction.ACTION.createMenuItem(m));
				tradingToolsMenu.addSeparator();
			}
			tradingToolsMenu.add( ShowAlgoTraderAction.ACTION.createMenuItem(m, TagConstants.ALGO_TRADER));
			if (getAppContext().isBlotterEnabled()) {
				tradingToolsMenu.add( OpenBlotterAction.ACTION.createMenuItem(m));
			}
			tradingToolsMenu.add( BookTraderAction.ACTION.createMenuItem(m));

			if ( !getAppContext().isAlternateLayout()) {
				tradingToolsMenu.add( ChartTraderAction.ACTION.createMenuItem(m));
				if (getAppContext().getFeatureFlags().isAllowGreekPortfolio()) {
					tradingToolsMenu.add( GreekPortfolioAction.ACTION.createMenuItem(m));
				}
			}

			tradingToolsMenu.add( OptionTraderAction.ACTION.createMenuItem(m));
			tradingToolsMenu.add( ScaleTraderAction.ACTION.createMenuItem(m));
			tradingToolsMenu.add( ShowSpreadTraderAction.ACTION.createMenuItem(m));

			if (getAppContext().isAlternateLayout()) {
				tradingToolsMenu.add( MarketDepthAction.ACTION.createMenuItem(m));
				tradingToolsMenu.add( ShowIntegratedTicketAction.ACTION.createMenuItem(m));
			}

			add( tradingToolsMenu);
		}

		// In the standard layout marketDepthMenu is created here, registered with the menu
		// registry and later nested in chartsMenu; in the alternate layout it is a
		// MarketDepthSubMenu inside info tools.
		if (context.canShowInfoToolsMenu()) {
			if (! getAppContext().isAlternateLayout()) {
				infoToolsMenu.add(MarketDepthAction.ACTION.createMenuItem(m));
				this.marketDepthMenu = new PopupOwner(TagConstants.MARKET_DEPTH_MENU);
				getAppContext().getMenuOwner().getMenuRegistry().register(this.marketDepthMenu);
				this.marketDepthMenu.add(ShowMarketScannerAction.ACTION.createMenuItem(m));
			}
			infoToolsMenu.add( TimeAndSalesAction.ACTION.createMenuItem(m));

			infoToolsMenu.addSeparator();

			infoToolsMenu.add( ShowArbitrageMeterAction.ACTION.createMenuItem(m));

			infoToolsMenu.add( ShowNewsInternallyAction.ACTION.createMenuItem(m));

			infoToolsMenu.addSeparator();

			if (getAppContext().isAlternateLayout()) {
				infoToolsMenu.add(ShowOrNewAlertHotkey.ACTION.createMenuItem(m, TagConstants.ALERT));

				infoToolsMenu.add( SetAlarmAction.ACTION.createMenuItem(m, TagConstants.ALARM));
				infoToolsMenu.add( ShowCompanyCalendarAction.ACTION.createMenuItem(m));

				if (this.getAppContext().isCalendarEnabled()) {
					infoToolsMenu.add(this.calendarItem);
				}
				// This assignment is what the cast to MarketDepthSubMenu in updateForTicker relies
				// on, since that cast runs only in the alternate layout.
				infoToolsMenu.add(marketDepthMenu = new MarketDepthSubMenu(this.getAppContext().getChartManager()));
			} else {
				infoToolsMenu.add( SetAlarmAction.ACTION.createMenuItem(m, TagConstants.ALARM));
			}

			add( infoToolsMenu);

			// chartsMenu is added only in the standard layout and only here, so it is absent
			// whenever the info tools menu is not shown.
			if (! getAppContext().isAlternateLayout()) {
				chartsMenu.add(ShowCompanyCalendarAction.ACTION.createMenuItem(m));
				chartsMenu.add( ShowFundamentalsAction.ACTION.createMenuItem(m));
				chartsMenu.add( this.marketDepthMenu);
				add(chartsMenu);
			}
		}

		if (context.canShowChartsMenus()) {
			chartsSubMenu.add( NewChartAction.ACTION.createMenuItem(m));
			chartsSubMenu.addSeparator();
			chartsSubMenu.add( AddSubChartAction.ACTION.createMenuItem(m));
			chartsSubMenu.add( AddContractToChart.ACTION.createMenuItem(m));
			chartsSubMenu.addSeparator();
			chartsSubMenu.add( TermStructureAction.ACTION.createMenuItem(m));
			chartsSubMenu.addSeparator();
			chartsSubMenu.add( getAppContext().getChartManager().getTemplateManager().getMenuFactory().createMenuItem( TagConstants.CHART_TEMPLATE));
			add( chartsSubMenu);
		}
		if (context.canShowWhatIf()) {
			add( this.greekMenu);
		}

		// The description menu is added for every context, with the positions item only when
		// positions are enabled.
		this.descriptionMenu.add( ShowDescriptionAction.ACTION.createMenuItem(m));

		this.descriptionMenu.add( ShowDetailsAction.ACTION.createMenuItem(m));

		if (getAppContext().isPositionsEnabled()) {
			positionsItem = this.descriptionMenu.add( ShowPositionsAction.ACTION.createMenuItem(m));
		}
		add(this.descriptionMenu);
		MenuUtils.updateState(descriptionMenu);
		if (! hasPage) {

			// Either branch adds a separator; the combo item is added only for the trading page.
			if (getAppContext().isComboEnabled()) {
				if (Context.TRADING_PAGE == context) {
					add( this.comboMenuItem);
				}
				this.addSeparator();
			}
			else {
				this.addSeparator();
			}

			if (context.canEditDividends()) {
				add(EditDividendsAction.ACTION.createMenuItem(m));
			}

			if (context.canConfigureOperPresets()) {
				add( ConfigureOrderDefaultsAction.ACTION.createMenuItem(m, TagConstants.ORDER_DEFAULTS));
			}

			if (getAppContext().isOpeningPositionEnabled()) {
				add( SetOpeningPositionAction.ACTION.createMenuItem(m));
			}

			if (getAppContext().isAlternateLayout()) {
				add(this.orderDefaultsMenu);
			}
		} else {
			this.addSeparator();
		}

		// The field is final, so the item is created in every case; it is added only when the
		// context can show executions.
		this.executionsItem = new TradeAction( m, new ShowExecutionsAction( true), TagConstants.EXECUTIONS).toMenuItem();
		if (context.canShowExecutions()) {
			this.add( this.executionsItem);
		}
		// Runs after every item is added so the whole tree is normalized, and only then is the
		// menu registered with the tracker.
		this.completeSetup();

		getAppContext().getPopupManager().getMenuTracker().register( this, this.selectorTask);

		// Hotkey buttons are added under the same condition as the trade menu.
		if (! hasPage && context.canShowTradeMenu()) {
			addPopupActions(m);
		}
	}

	private void addPopupActions(HotkeyMgr m) {
		TickerMenus.addHotkeyItems( this.popupActions, m);
	}

	/**
	 * Fills the tradeMenuBar field; the constructor calls this once.
	 */
	private ActionSubMenu buildTradeMenu( HotkeyMgr m, Context context) {
		return TickerMenus.populateTradeMenu( tradeMenuBar, m, context);
	}

	/**
	 * Adds one item per NextContractAction.ACTIONS entry, then a separator whose visibility is
	 * linked to the first item's.
	 */
	private void addNextContractItems( HotkeyMgr m) {
		JMenuItem first = null;
		for( int i=0; i < NextContractAction.ACTIONS.length; i++) {
			final HotkeyAction action = NextContractAction.ACTIONS[i];
			final JMenuItem item = new TradeAction( m, action, action.getLabel()).toMenuItem();
			if( first == null)
				first = item;
			add( item);
		}
		final JPopupMenu.Separator sep = new JPopupMenu.Separator();
		add( sep);
		SwingUtils.linkVisibility( (Component) first, (Component) sep);
	}

	/**
	 * With no selected contract, only the RFQ menu is refreshed and the other items keep their
	 * last state; otherwise updateForTicker does all updates, including the RFQ refresh.
	 */
	public void refreshMenus() {
		Contract2 t = this.getAppContext().getSelectedContract();
		if( t == null) {
			((RefreshableMenu)this.rfqMenu).refreshMenus();
			return;
		}
		this.updateForTicker(t);
	}

	/**
	 * Accepts null, which disables the paste menu and the positions item. For example, an inactive
	 * contract disables paste, and a contract whose order type is NONE disables positions.
	 */
	public void updateForTicker(Contract2 t) {
		((RefreshableMenu)this.rfqMenu).refreshMenus();
		this.pasteMenu.setEnabled(! (t == null || t.isInactive() || this.getSelector().getContext().isRenreTec()));
		this.comboMenuItem.setVisible(NeutralComboMenu.isApplicable(t));

		if (this.positionsItem != null) {
			final boolean enabled = !( t == null || t.getOrderType() == OrderType.NONE);
			this.positionsItem.setEnabled(enabled);
		}
		this.greekMenu.update( t);
		// Calendar and market depth refresh only in the alternate layout, where marketDepthMenu is
		// either null or a MarketDepthSubMenu.
		if (this.getAppContext().isAlternateLayout()) {
			boolean enabled = this.getAppContext().getPermissions().getCalendarPermission().isAllowed( t);
			this.calendarItem.setEnabled( enabled);
			if (this.marketDepthMenu != null) {
				((MarketDepthSubMenu) this.marketDepthMenu).refresh();
			}
		}
	}

	/**
	 * Casts to Contract2; a non-null argument of another type throws ClassCastException.
	 */
	public void updateForTicker(Object ticker) {
		this.updateForTicker((Contract2)ticker);
	}

	/**
	 * Disposes the selector task and uninstalls the popup window after the superclass teardown.
	 */
	@Override
	public void destroy() {
		super.destroy();
		selectorTask.dispose();
		popupActions.uninstall();
	}

	/**
	 * Unregisters the charts submenu and the trade menu from the menu tracker after the superclass
	 * handles deactivation.
	 */
	@Override
	protected void onDeactivate(SelectionSnapshot selection) {
		super.onDeactivate(selection);
		getAppContext().getPopupManager().getMenuTracker().unregister( this.chartsSubMenu);
		getAppContext().getPopupManager().getMenuTracker().unregister( this.tradeMenuBar);
	}

	public void updateSize() {
		popupActions.refreshSize();
	}

	public void refreshLayout() {
		revalidate();
		popupActions.refreshWindow();
	}

	@Override
	public void setFont(Font f) {
		// popupActions is null if this runs during superclass construction, before the field is
		// assigned; in that case the font reaches only the menu.
		super.setFont(f);
		if( popupActions != null)
			popupActions.setItemFont(f);
	}

	/** Gives the copy listener access to the menu's copy action. */
	static PageEditCopy getCopyAction(TickerPopupMenu2 menu) {
		return menu.pageEditCopy;
	}

	/**
	 * The submenus the feature selector builds rules for, by what they hold: trading tools for the
	 * exchanges, market depth for the market, the RFQ menu for quotes, info tools for the accounts
	 * and the description menu for help.
	 */
	public JMenu exchangesMenu() {
		return tradingToolsMenu;
	}

	public JMenu marketMenu() {
		return marketDepthMenu;
	}

	public JMenu quotesMenu() {
		return rfqMenu;
	}

	public JMenu accountsMenu() {
		return infoToolsMenu;
	}

	public JMenu helpMenu() {
		return descriptionMenu;
	}

	/** Drops the separators that the optional items left leading, trailing or doubled. */
	private void completeSetup() {
		veldaren.MenuUtils.normalize(this);
	}
}
