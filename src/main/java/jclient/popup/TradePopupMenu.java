/*
 * Builds a trading context menu for a table row and holds its chart, calendar, position, detail
 * and extras submenus. The constructor creates each TradeAction against the application hotkey
 * manager and fills the submenus. It then adds the top-level entries through overridable add*
 * hooks. showAt binds the source table, refreshes enablement and visibility for the chosen
 * contract, and only then shows the menu. dispose releases the CompositeTask selector.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import feature.selector.CompositeTask;

import jclient.AppContext;
import jclient.ChartSupport;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.PopupMenuHolder;
import jclient.TradeMenuActions;
import jclient.page.PageManager;

import jfix.OrderType;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ShowPositionsAction;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import trader.action.AppAction;
import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenu;

import obtator.trader.common.ClosablePanel;

public class TradePopupMenu implements ClosablePanel, PopupMenuProvider {
	
	/**
	 * The PopupMenuHolder is the Swing popup itself, and getPopupMenu and getMenuBody both return
	 * it.
	 */
	private final PopupMenuHolder menu;
	/**
	 * The selector is registered with the menu tracker in hidePopup and disposed in dispose.
	 */
	private final feature.selector.CompositeTask selector = new CompositeTask();
	private final TagMenu chartMenuTag = new TagMenu(TagConstants.CHART_MENU.key());
    private final TagMenu calendarTag = new TagMenu(TagConstants.CALENDAR_MENU.key());
    private final TagMenu positionTag = new TagMenu(TagConstants.POSITION_MENU.key());

    private final AppAction newChartAction;
    private final AppAction addContractAction;
    private final AppAction addSubChartAction;
    private final TagMenu detailTag = new TagMenu(TagConstants.DETAILS_MENU);

    private final AppAction newsInternalAction;
    private final AppAction newsExternalAction;
    private final AppAction descriptionAction;
    private final AppAction detailsAction;
    private final AppAction positionsAction;
    protected final AppAction executionsAction;
    protected final AppAction dividendsAction;
    private final AppAction fundamentalsAction;
    
    private final AppAction companyCalendarAction;
    private final AppAction portfolioCalendarAction;
    /**
     * Extras are refreshed for each contract through update in updateActions.
     */
    private final WhatIfMenu extras = new WhatIfMenu();
    

    public ClientMenuOwner getAccount() { return PopupMenuHolder.getAppContext().getMenuOwner(); }
    public AppContext getApp() { return PopupMenuHolder.getAppContext(); }
    
	public CustomTable getTable() { return menu.getTable(); }

	
	public TagMenu getChartMenuTag() { return chartMenuTag; }
	public TagMenu getCalendarTag() { return calendarTag; }
	public TagMenu getPositionTag() { return positionTag; }
	public CompositeTask getSelector() { return selector; }
	
	PageManager getPage() { return getApp().getPageManager(); }

	public SelectionProvider getSelection() { return menu.getSelection(); }

	public void setTable(CustomTable table) { menu.setTable(table); }

	protected HotkeyMgr getHotkeyMgr() {
		return getApp().getHotkeyMgr() ;
	}

	public PopupMenuHolder getMenuBody() {
		return menu;
	}
	
	private TradeMenuActions getLayoutHelper() {
		return menu.getOwner().getMenuActions();
	}
	public JPopupMenu getPopupMenu() {
		return menu;
	}

	/**
	 * The actions must exist before the submenus are filled, and the submenus before the add*
	 * hooks place them. The hooks are overridable but run inside this constructor, so a subclass
	 * override runs before the subclass's own fields are initialized.
	 */
	protected TradePopupMenu(SelectionProvider p) {
		menu = new PopupMenuHolder(p) ;
		newsInternalAction = createTaggedAction(new pelbetec.ShowNewsInternallyAction(), TagConstants.NEWS_INTERNAL);
		newsExternalAction = createTaggedAction(new pelbetec.ShowNewsExternallyAction(), TagConstants.NEWS_EXTERNAL);
		descriptionAction = createTaggedAction(new pelbetec.ShowDescriptionAction(), TagConstants.DESCRIPTION);
		detailsAction = createTaggedAction(new pelbetec.ShowDetailsAction(), TagConstants.DETAILS);
		this.positionsAction = createTaggedAction(new ShowPositionsAction(), TagConstants.POSITIONS);
		this.newChartAction = createNamedAction(new pelbetec.NewChartAction(), TagConstants.NEW_CHART.key());
		this.addSubChartAction = createNamedAction(new pelbetec.AddSubChartAction(), TagConstants.ADD_SUB_CHART.key());
		this.addContractAction = createTaggedAction(new pelbetec.AddContractToChart(), TagConstants.ADD_TO_CHART);
		this.executionsAction = createTaggedAction(new pelbetec.ShowExecutionsAction(true), 
		TagConstants.EXECUTIONS);
		this.dividendsAction = createTaggedAction(new pelbetec.EditDividendsAction(), TagConstants.DIVIDENDS);
		
        this.fundamentalsAction = createTaggedAction(new pelbetec.ShowFundamentalsAction(), TagConstants.FUNDAMENTALS);
        this.companyCalendarAction = createTaggedAction(new pelbetec.ShowCompanyCalendarAction(), TagConstants.COMPANY_CALENDAR);
		this.portfolioCalendarAction = createTaggedAction(new pelbetec.ShowPortfolioCalendarAction(), TagConstants.PORTFOLIO_CALENDAR);
		
		// When charts are disabled, the chart menu starts with its separator, so it holds only the
		// news items between separators.
		boolean chartEnabled = ChartSupport.isChartEnabled();
		
		if(chartEnabled) {
			chartMenuTag.add(this.newChartAction);
			chartMenuTag.add(this.addContractAction);
			chartMenuTag.add(this.addSubChartAction);
		}
		chartMenuTag.addSeparator();
		
		chartMenuTag.add(this.newsInternalAction.createMenuItem());
		chartMenuTag.add(this.newsExternalAction.createMenuItem());
		chartMenuTag.addSeparator();
		// Position entries come from the menu owner's TradeMenuActions. The positions submenu is
		// then nested inside the calendar menu.
		getLayoutHelper().fillMenu(this.positionTag);
	
		this.calendarTag.add(this.companyCalendarAction);
		this.calendarTag.add(this.portfolioCalendarAction);
		this.calendarTag.add(this.fundamentalsAction);
		this.calendarTag.add(this.positionTag);
		
		this.detailTag.add(descriptionAction.createMenuItem());
		this.detailTag.add(detailsAction.createMenuItem());
		
		// The positions entry is added only when the application enables positions at construction
		// time. updateActions can still hide it later.
		if(PopupMenuHolder.getAppContext().isPositionsEnabled()) {
			this.detailTag.add(this.positionsAction.createMenuItem());
		}

		// The top-level order is dividends, chart, calendar, extras, details. It follows from the
		// order of these hook calls.
		addQuoteItems();
		addChartItems();
		addCalendarItems();
		addExtras();
		addDetailItems();
    }
	
	/**
	 * The text is treated as a language key and translated, unlike createTaggedAction, which uses
	 * the tag's own text.
	 */
	protected AppAction createNamedAction(HotkeyAction h, String text) {
		return new TradeAction(getHotkeyMgr(), h, Language.getString(text));
	}

	protected AppAction createTaggedAction(HotkeyAction h, DescriptionTag txt) {
		return new TradeAction(getHotkeyMgr(), h, txt.text());
	}
	
	/**
	 * The action's label is used as is, with no translation.
	 */
	protected AppAction createAction(HotkeyAction h) {
		return new TradeAction(getHotkeyMgr(), h, h.getLabel());
	}

	protected void reset() {
		menu.reset();
	}

	protected void clearItems() {
		menu.removeAll();
	}

	protected void addItem(JMenuItem item) {
		menu.add(item);
	}

	protected void addComponent(Component c) {
		menu.add(c);
	}

	protected void insertComponent(Component c, int index) {
		menu.insert(c, index);
	}

	protected void addQuoteItems() {
		menu.add(this.dividendsAction.createMenuItem());
	}
	
	protected void addChartItems() {
		menu.add(this.chartMenuTag);
	}
	
	protected void addCalendarItems() {
        menu.add(this.calendarTag);
	}
	
	protected void addDetailItems() {
		menu.add(this.detailTag);
	}
	
	protected void addExtras() {
		this.menu.add(this.extras);
	}
	
	protected Component addSeparator() {
		JPopupMenu.Separator result = new JPopupMenu.Separator();
		menu.add(result);
		return result;
	}

	/**
	 * Despite its name, it registers the popup and selector with the application's menu tracker.
	 * It does not hide anything itself.
	 */
	public void hidePopup() {
		getApp().getPopupManager().getMenuTracker().register(getPopupMenu(), getSelector());
	}

	/**
	 * The table is set and the actions updated before show, so the items appear with correct
	 * states. The point is relative to the source table.
	 */
	public void showAt(CustomTable source, Contract2 cintract, Point p) {
		setTable(source);
		updateActions(cintract);
		this.menu.show(source, p.x, p.y);
	}

	private void updateActions(final Contract2 contract) {
		// Positions show only for a non-null contract that is not a template and whose order type
		// is not NONE.
		this.positionsAction.setVisible2( contract != null 
			        && contract.isTemplate() == false
		            && contract.getOrderType() != OrderType.NONE);

		this.newsInternalAction.setEnabled(contract != null);
		// External news needs a contract whose details report external news. Internal news only
		// needs a contract.
		this.newsExternalAction.setEnabled( contract != null && contract.getDetails().getNews().hasExternal());

		this.newChartAction.setEnabled(ChartSupport.isChartEnabled());
		// Sub-chart and add-to-chart depend on the new-chart state set just above, so this order
		// matters.
		this.addSubChartAction.setEnabled(this.newChartAction.isEnabled() && ChartSupport.features.supportsSubCharts());
		this.addContractAction.setEnabled(this.newChartAction.isEnabled() && ChartSupport.features.supportsAddToChart());
        this.portfolioCalendarAction.setEnabled( getApp().getSession().getPortfolio().hasCalendar() );
		this.extras.update(contract);
	}

	/**
	 * Refreshes the action states without showing the menu. The argument must be a Contract2 or
	 * null, or the cast throws.
	 */
	public void showPopup(Object contract) {
		updateActions((Contract2) contract);
	}

	public final void dispose() {
		selector.dispose();
	}
}
