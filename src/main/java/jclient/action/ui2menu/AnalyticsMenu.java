/*
 * Builds the top-level analytics menu. attachListener creates every item through the static
 * factories and keeps most of them in fields. It then adds them in order under analytics, views,
 * docs and tools headers, and some entries depend on display options, server login and full
 * access. The fields stay null until attachListener has run, so the getters and the package-level
 * accessors return null before that. updateEnabled applies the rule chooser before the superclass
 * update.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;

import javax.swing.JMenuItem;

import jclient.action.ChildAwareMenu;
import jclient.action.MenuCommandAction;
import jclient.action.MenuModel;
import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import pelbetec.EditModelAction;
import pelbetec.HotkeyMgr;
import pelbetec.OptionAnalyticsAction;
import pelbetec.PortfolioAnalyticsAction;
import pelbetec.SetAlarmAction;
import pelbetec.ShowTopicChooserAction;

import trader.action.TradeAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;
import trader.tab.ClickTraderWindow;

public class AnalyticsMenu extends ChildAwareMenu {
	private JMenuItem alertItem;
	/**
	 * @return Returns the alertItem.
	 */
	public JMenuItem getAlertItem() {
		return alertItem;
	}
	public JMenuItem getPortfolioItem() {
		return portfolioItem;
	}
	public JMenuItem getTopicItem() {
		return topicItem;
	}
	public JMenuItem getModelItem() {
		return modelItem;
	}
	public JMenuItem getSearchItem() {
		return searchItem;
	}
	public JMenuItem getOptionItem() {
		return optionItem;
	}
	public JMenuItem getReportItem() {
		return reportItem;
	}
	public JMenuItem getPositionItem() {
		return positionItem;
	}
	private JMenuItem portfolioItem;
	private JMenuItem topicItem;
	private JMenuItem modelItem;
	private JMenuItem docItem;
	private JMenuItem searchItem;
	private JMenuItem optionItem;
	private JMenuItem reportItem;
	private JMenuItem positionItem;
	
	private SetAlarmAction alarmAction;
	private JMenuItem alarmItem;
	
	/**
	 * The chooser is given this menu during field initialization and is applied on each
	 * updateEnabled call.
	 */
	private RuleChooser ruleChooser = new DefaultRuleChooser(this);

	public AnalyticsMenu(ClientMenuOwner owner) {
		super(owner, TagConstants.ANALYTICS_MENU);
	}

	@Override
	public boolean isTopLevelMenu() {
		return true;
	}
	
	@Override
	public void attachListener() {
		super.attachListener();

		ClientMenuOwner app = getClient();
		HotkeyMgr hkMgr = getHotkeyMgr();
		// The trader window is used only to build the tab listener for the model item.
		ClickTraderWindow tabWin = getTradingApp().getTraderWindow();

		// Field and factory names differ, and the getters return the fields. portfolioItem holds
		// the PositionAction item and topicItem the symbol page. searchItem holds the log item,
		// positionItem option analytics, alertItem the alert page, optionItem edit model,
		// reportItem topics, and reportPageItem the report page.
		portfolioItem = createPositionItem(app);
		topicItem = createSearchItem();
		searchItem = createLogItem();
		positionItem = createOptionItem(hkMgr);
		alertItem = createAlarmItem();
		JMenuItem subscribeItem = createSubscribeItem(app);
		optionItem = createEditModelItem(hkMgr);
		modelItem = createModelItem(tabWin);
		docItem = createDocItem();
		reportItem = createTopicItem();
		JMenuItem reportPageItem = createReportItem();
		JMenuItem portfolioAnalyticsItem = createPortfolioItem(hkMgr);
		
        // The action is kept in a field so alarmActionOf can return it. The TradeAction wraps it
        // with the hotkey manager, tag and icon, and the menu command for the Alarms feature is
        // added to the same item as a second listener.
        alarmAction = new SetAlarmAction();
        TradeAction trade = new TradeAction(getHotkeyMgr(), alarmAction, TagConstants.ALARM,IconRegistry.ALARM);
        alarmItem = createMenuItem(TagConstants.ALARM, IconRegistry.ALARM.getIcon(), trade, null);
        alarmItem.addActionListener(new MenuCommandAction(this, FeatureCatalog.Alarms));
        
        // Items appear in the order they are added, so the analytics section reads: position
        // action, symbol page, log, option analytics, alert page, subscription, alarm, edit model.
        addHeader(TagConstants.ANALYTICS_SECTION);
        add(portfolioItem);
        add(topicItem);
        add(searchItem);
        add(positionItem);
        add(alertItem);
        add(subscribeItem);
        add(alarmItem);
        add(optionItem);
        addHeader(TagConstants.VIEWS_SECTION);
        
        // The display menu is added only when display options are not disabled. It is looked up in
        // the action registry and cast, so the registry must hold a DisplayMenu under that key.
        if(!getTradingApp().getConfig().getDisplayOptions().isDisabled()){
        	DisplayMenu dispMenu = (DisplayMenu) app.getActionRegistry().lookup(DisplayMenu.class);
        	dispMenu.setIcon(IconRegistry.DISPLAY.getIcon());
            add(dispMenu);
        }
		// modelItem is always created, and modelItemOf still returns it, but it is shown only
		// after a server login.
		if (getTradingApp().isServerLogin()) {
			add(modelItem);
		}
		
		// Unlike the display menu, the search menu is added with no condition.
		SearchMenu menu = (SearchMenu) app.getActionRegistry().lookup(SearchMenu.class);
		menu.setIcon(IconRegistry.SEARCH.getIcon());
        add(menu); 
        addHeader(TagConstants.DOCS_SECTION);
        add(docItem);
        add(reportItem);
        addHeader(TagConstants.TOOLS_SECTION);
        add(portfolioAnalyticsItem);
        // The report page item needs both a server login and full access; otherwise it is built
        // but never added.
        if( getTradingApp().isServerLogin() ) {
        	if ( getTradingApp().hasFullAccess() )
        		add(reportPageItem);
		}
        
        // finishMenu runs once, after every item and header has been added.
        finishMenu();
	}

	public static JMenuItem createPortfolioItem(HotkeyMgr hkMgr) {
		return createMenuItem(
				TagConstants.PORTFOLIO_ANALYTICS,
				IconRegistry.PORTFOLIO.getIcon(),
				PortfolioAnalyticsAction.create(hkMgr), // hotkey action
				null);
	}
	
	public static JMenuItem createReportItem() {
		return createMenuItem(TagConstants.REPORT,
				IconRegistry.REPORT.getIcon(), // icon
				PageTag.REPORT,
				null);				
	}

	public static JMenuItem createOptionItem(HotkeyMgr hkMgr) {
		return createMenuItem(
				TagConstants.OPTION_ANALYTICS,
				IconRegistry.OPTION.getIcon(),
				OptionAnalyticsAction.create(hkMgr), // hotkey action
				null);
	}
	
	public static JMenuItem createTopicItem() {
		return createMenuItem(
				ShowTopicChooserAction.MENU_TAG,
				IconRegistry.TOPIC.getIcon(), // icon
				PageTag.TOPICS,
				null);
	}

	public static JMenuItem createDocItem() {
		return createMenuItem(TagConstants.DOCUMENTATION,
				IconRegistry.DOCUMENTATION.getIcon(), // icon
				null,
				PageTag.DOCUMENTATION);	// page
	}

	public static JMenuItem createModelItem(ClickTraderWindow tabWin) {
		return createMenuItem(TagConstants.MODEL,
				IconRegistry.MODEL.getIcon(), // icon
				PageTag.MODEL,
				tabListenerFor(tabWin, TagConstants.MODEL_TAB));
	}

	public static JMenuItem createSearchItem() {
		return createMenuItem(
				TagConstants.SYMBOL,
				IconRegistry.SYMBOL.getIcon(),
				PageTag.SYMBOL,
				null);
	}

	/**
	 * Uses the same label and icon as createSearchItem, so the analytics section shows two items
	 * with the symbol tag: one runs PositionAction and one opens the symbol page.
	 */
	public static JMenuItem createPositionItem(ClientMenuOwner app) {
		PositionAction act = new PositionAction(TagConstants.SYMBOL, app);
		return createMenuItem(
				TagConstants.SYMBOL,
				IconRegistry.SYMBOL.getIcon(),
				act,
				null);
	}

	public static JMenuItem createEditModelItem(HotkeyMgr hkMgr) {
		return createMenuItem(
				TagConstants.EDIT_MODEL,
				IconRegistry.EDIT_MODEL.getIcon(),
				EditModelAction.create(hkMgr),
				null);
	}
	
	public static JMenuItem createAlarmItem() {
		return createMenuItem(TagConstants.ALERT,
				IconRegistry.ALERT.getIcon(), // icon
				PageTag.ALERT,
				null);
	}
	
	public static JMenuItem createLogItem() {
		return createMenuItemWithFlag(
				TagConstants.LOG_PAGE,
				IconRegistry.LOG.getIcon(),
				PageTag.LOG, PageTag.LOG_DETAIL,
				false);
	}

	/**
	 * A fresh MenuModel is made for the owner only to supply the subscription page.
	 */
	public static JMenuItem createSubscribeItem(ClientMenuOwner app) {
		return createMenuItem(
				TagConstants.SUBSCRIPTION,
				IconRegistry.SUBSCRIPTION.getIcon(),
				PageTag.SUBSCRIPTION, 
				new MenuModel(app).getSubscribePage());
	}

	/**
	 * check the disable status of menu items
	 */
	@Override
	public void updateEnabled() {
		// The chooser runs first, so the superclass update comes after its changes.
		ruleChooser.apply(getTradingApp());
		super.updateEnabled();
	}
	
	@Override
	public void onSelectorEvent(CompositeTask task) {
		// The selector dispatches the task to this menu and then refreshes it; TradingMenu's
		// handler dispatches without the refresh.
		getSelector().dispatch(this, task);
		getSelector().refresh(this);
	}

    private static void openNewChart(ClientMenuOwner app)
    {
        app.onNewChart();
    }

	/**
	 * These package-level accessors read the fields directly. docItem, alarmItem and alarmAction
	 * have no public getter, so these are the only way to reach them from outside the class.
	 */
	static JMenuItem alertItemOf(AnalyticsMenu menu) {
		return menu.alertItem;
	}

	static JMenuItem modelItemOf(AnalyticsMenu menu) {
		return menu.modelItem;
	}

	static JMenuItem docItemOf(AnalyticsMenu menu) {
		return menu.docItem;
	}

	static JMenuItem portfolioItemOf(AnalyticsMenu menu) {
		return menu.portfolioItem;
	}

	static JMenuItem topicItemOf(AnalyticsMenu menu) {
		return menu.topicItem;
	}

	static JMenuItem alarmItemOf(AnalyticsMenu menu) {
		return menu.alarmItem;
	}

	static SetAlarmAction alarmActionOf(AnalyticsMenu menu) {
		return menu.alarmAction;
	}

    /**
     * Package-level entry point that passes through the private openNewChart to the owner's
     * onNewChart.
     */
    static void openChart(ClientMenuOwner app)
    {
        openNewChart(app);
    }

}
