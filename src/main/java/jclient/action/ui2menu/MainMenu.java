/*
 * Builds the top-level application menu. attachListener creates every item through the static
 * factory methods, then adds them under headers in a fixed order, and feature flags gate several
 * items. Each factory pairs a tag and icon with a page tag or an action, and some also attach a
 * FeatureLauncher or a tab listener. Each updateEnabled refreshes the trade menu model, lets the
 * MainMenuItemUpdater apply per-item state, and then restyles the item borders. Fields without
 * public getters reach the updater through package-level static accessors.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.action.ChildAwareMenu;
import jclient.action.FeatureLauncher;
import jclient.action.MenuModel;

import veldaren.PopupOwner;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;
import trader.tab.ClickTraderWindow;

public class MainMenu extends ChildAwareMenu {

	/**
	 * Field names do not match the factory that fills them; attachListener shows which item each
	 * field really holds.
	 */
	private JMenuItem accountItem;

	private JMenuItem connectItem;

	private JMenuItem exitItem;

	private JMenuItem logoutItem;

	private JMenuItem openItem;

	private JMenuItem printItem;

	private JMenuItem refreshItem;

	private JMenuItem loginItem;

	private JMenuItem reportItem;

	private JMenuItem restartItem;

	private JMenuItem screenshotItem;

	private JMenuItem tradeItem;

	private JMenuItem preferencesItem;
	

	private JMenuItem alertsItem;

	private JMenuItem chartItem;

	private JMenuItem helpItem;

	private JMenuItem tutorialItem;

	private JMenuItem supportItem;

	private JMenuItem feedbackItem;

	private JMenuItem settingsItem;

	/**
	 * Trade menu model taken from the registered TradingMenu in attachListener and refreshed on
	 * every updateEnabled.
	 */
	private MenuModel menuDelegate;

	/**
	 * Per-item state applier built over this menu in the constructor and run on every
	 * updateEnabled.
	 */
	private MenuItemUpdater stateUpdater;

	/**
	 * Holds the item built by createTradeItem, or null before attachListener runs.
	 */
	public JMenuItem getOpenItem() {
		return openItem;
	}

	/**
	 * Holds the item built by createExitItem.
	 */
	public JMenuItem getRestartItem() {
		return restartItem;
	}

	/**
	 * Holds the item built by createAccountItem.
	 */
	public JMenuItem getLogoutItem() {
		return logoutItem;
	}

	public JMenuItem getReportItem() {
		return reportItem;
	}

	/**
	 * Holds the logout-tab item built by createLogoutItem.
	 */
	public JMenuItem getExitItem() {
		return exitItem;
	}

	public JMenuItem getPrintItem() {
		return printItem;
	}

	public JMenuItem getPreferencesItem() {
		return preferencesItem;
	}

	public JMenuItem getAlertsItem() {
		return alertsItem;
	}

	public JMenuItem getChartItem() {
		return chartItem;
	}

	public JMenuItem getHelpItem() {
		return helpItem;
	}

	/**
	 * Holds the item built by createPrintItem.
	 */
	public JMenuItem getFeedbackItem() {
		return feedbackItem;
	}

	/**
	 * Holds the support-tab item built by createSupportItem.
	 */
	public JMenuItem getTutorialItem() {
		return tutorialItem;
	}

	/**
	 * Holds the feedback-tab item built by createFeedbackItem.
	 */
	public JMenuItem getSupportItem() {
		return supportItem;
	}

	public JMenuItem getSettingsItem() {
		return settingsItem;
	}

	public MainMenu(final ClientMenuOwner owner) {
		super(owner, TagConstants.MAIN_MENU);
		// menuDelegate is set only in attachListener, so updateEnabled needs attachListener to
		// have run even though the updater already exists here.
		this.stateUpdater = new MainMenuItemUpdater(this);
	}

	@Override
	public boolean isTopLevelMenu() {
		return true;
	}

	@Override
	public void attachListener() {
		super.attachListener();

		// The looked-up entry is cast and used directly, so TradingMenu must already be registered
		// when the menu is attached.
		menuDelegate = ((TradingMenu)getClient().getActionRegistry().lookup(TradingMenu.class)).getTradeMenuModel();

		final Action preferencesAction = menuDelegate.getPreferencesAction();

		final AppContext app = getTradingApp();
		final ClientMenuOwner client = getClient();
		final ClickTraderWindow tabs = app.getTraderWindow();

		// Each factory's result goes into a differently named field; for example, accountItem gets
		// the tutorial item and exitItem gets the logout item, so getters and flags act on the
		// items shown here.
		accountItem = createTutorialItem();
		openItem = createTradeItem();
		reportItem = createRestartItem();
		connectItem = createOpenItem(app);
		tradeItem = createConnectItem(app, client);
		restartItem = createExitItem();
		exitItem = createLogoutItem(app);
		printItem = createReportItem();
		screenshotItem = createRefreshItem();
		refreshItem = createScreenshotItem();
		loginItem = createLoginItem(app);
		preferencesItem = createActionItem(preferencesAction);
		settingsItem = createSettingsItem();
		alertsItem = createAlertsItem(tabs);
		chartItem = createChartItem(tabs);
		helpItem = createHelpItem();
		feedbackItem = createPrintItem();
		tutorialItem = createSupportItem(tabs);
		supportItem = createFeedbackItem(tabs);
		logoutItem = createAccountItem();

		// The add order below is the display order; the welcome item is built inline and kept in
		// no field.
		addHeader(TagConstants.WELCOME_HEADER);

		add(createWelcomeItem(app));
		// accountItem, which holds the tutorial item, is shown only when the account feature is
		// enabled, but it is created either way.
		if (getTradingApp().getFeatures().isAccountEnabled()) {
			add(accountItem);
		}
		add(openItem);

		addHeader(TagConstants.REPORT_HEADER);
		add(reportItem);
		add(connectItem);
		add(tradeItem);
		add(restartItem);
		// exitItem, which holds the logout-tab item, is gated by the exit feature flag.
		if (getTradingApp().getFeatures().isExitEnabled()) {
			add(exitItem);
		}

		addHeader(TagConstants.PRINT_HEADER);
		add(printItem);
		add(screenshotItem);
		add(refreshItem);
		// loginItem is the only field here whose name matches its factory; it appears only when
		// login is enabled.
		if (getTradingApp().getFeatures().isLoginEnabled()) {
			add(loginItem);
		}
		add(preferencesItem);

		addHeader(TagConstants.SETTINGS_HEADER);
		add(settingsItem);

		addHeader(TagConstants.ALERTS_HEADER);
		add(alertsItem);
		add(chartItem);

		if (getTradingApp().isHelpEnabled()) {
			add(helpItem);
		}
		add(feedbackItem);
		addHeader(TagConstants.TUTORIAL_HEADER);
		add(tutorialItem);
		add(supportItem);

		// Only the header depends on isLogoutEnabled; logoutItem, which holds the account item, is
		// added in every case.
		if (getTradingApp().isLogoutEnabled()) {
			addHeader(TagConstants.LOGOUT_HEADER);
		}
		add(logoutItem);

		finishMenu();
	}

	/**
	 * Builds the preferences entry around the given action with no page tag; the label and icon
	 * are fixed to preferences whatever action is passed.
	 */
	public static JMenuItem createActionItem(final Action action) {
		return createMenuItem(TagConstants.PREFERENCES, IconRegistry.PREFERENCES.getIcon(), null, action);
	}

	public static JMenuItem createSettingsItem() {
		final JMenuItem item = createMenuItem(TagConstants.SETTINGS, IconRegistry.SETTINGS.getIcon(),
				jclient.page.PageTag.SETTINGS, null);
		return item;
	}

	public static JMenuItem createAccountItem() {
		final JMenuItem item = createMenuItem(TagConstants.ACCOUNT, IconRegistry.ACCOUNT.getIcon(),
				jclient.page.PageTag.ACCOUNT, null);
		return item;
	}

	/**
	 * Along with the page tag, the item gets a listener from tabListenerFor that targets the
	 * feedback tab of the given window.
	 */
	public static JMenuItem createFeedbackItem(final ClickTraderWindow tabs) {
		final JMenuItem item = createMenuItem(TagConstants.FEEDBACK, IconRegistry.FEEDBACK.getIcon(),
				jclient.page.PageTag.FEEDBACK,
				tabListenerFor(tabs, TagConstants.FEEDBACK_TAB));
		return item;
	}

	public static JMenuItem createSupportItem(final ClickTraderWindow tabs) {
		final JMenuItem item = createMenuItem(TagConstants.SUPPORT, IconRegistry.SUPPORT.getIcon(),
				jclient.page.PageTag.SUPPORT,
				tabListenerFor(tabs, TagConstants.SUPPORT_TAB));
		return item;
	}

	public static JMenuItem createPrintItem() {
		final JMenuItem item = createMenuItem(TagConstants.PRINT, IconRegistry.PRINT.getIcon()
				, jclient.page.PageTag.PRINT, null);
		return item;
	}

	public static JMenuItem createHelpItem() {
		final JMenuItem item = createMenuItem(TagConstants.HELP, IconRegistry.HELP.getIcon(),
				jclient.page.PageTag.HELP, null);
		return item;
	}

	public static JMenuItem createChartItem(final ClickTraderWindow tabs) {
		final JMenuItem item = createMenuItem(TagConstants.CHART, IconRegistry.CHART.getIcon(),
				jclient.page.PageTag.CHART
				, tabListenerFor(tabs, TagConstants.CHART_TAB));
		return item;
	}

	public static JMenuItem createAlertsItem(final ClickTraderWindow tabs) {
		final JMenuItem item = createMenuItem(TagConstants.ALERTS, IconRegistry.ALERTS.getIcon(),
				jclient.page.PageTag.ALERTS
				, tabListenerFor(tabs, TagConstants.ALERTS_TAB));
		return item;
	}

	/**
	 * A FeatureLauncher for LOGIN is added as an extra action listener after the item is built.
	 */
	public static JMenuItem createLoginItem(final AppContext app) {
		final JMenuItem item = createMenuItem(TagConstants.LOGIN, IconRegistry.LOGIN.getIcon(), jclient.page.PageTag.LOGIN, null);
		item.addActionListener(new FeatureLauncher(app, FeatureCatalog.LOGIN));
		return item;
	}

	public static JMenuItem createRefreshItem() {
		final JMenuItem item = createMenuItem(TagConstants.REFRESH,
				IconRegistry.REFRESH.getIcon(),
				jclient.page.PageTag.REFRESH, null);
		return item;
	}

	public static JMenuItem createScreenshotItem() {
		final JMenuItem item = createMenuItem(TagConstants.SCREENSHOT, IconRegistry.SCREENSHOT.getIcon(),
				jclient.page.PageTag.SCREENSHOT, null);
		return item;
	}

	public static JMenuItem createReportItem() {
		final JMenuItem item = createMenuItem(TagConstants.REPORT, IconRegistry.REPORT.getIcon(),
				jclient.page.PageTag.REPORT,
				null);
		return item;
	}

	/**
	 * Unlike the other tab items, this factory takes the AppContext and gets the trader window
	 * from it.
	 */
	public static JMenuItem createLogoutItem(final AppContext app) {
		final JMenuItem item = createMenuItem(TagConstants.LOGOUT,
				IconRegistry.LOGOUT.getIcon(),
				jclient.page.PageTag.LOGOUT,
				tabListenerFor(app.getTraderWindow(), TagConstants.LOGOUT_TAB));
		return item;
	}

	public static JMenuItem createExitItem() {
		final JMenuItem item = createMenuItem(TagConstants.EXIT, IconRegistry.EXIT.getIcon(),
				jclient.page.PageTag.EXIT,
				null);
		return item;
	}

	/**
	 * Puts a QuotePanel built for the CONNECT tag in the page slot instead of a page tag, and adds
	 * a CONNECT FeatureLauncher listener.
	 */
	public static JMenuItem createConnectItem(final AppContext app, final ClientMenuOwner owner) {
		final QuotePanel panel = new QuotePanel(TagConstants.CONNECT, owner);
		final JMenuItem item = createMenuItem(TagConstants.CONNECT,
				IconRegistry.CONNECT.getIcon(), panel, null);
		item.addActionListener(new FeatureLauncher(app, FeatureCatalog.CONNECT));
		return item;
	}

	public static JMenuItem createOpenItem(final AppContext app) {
		final JMenuItem item = createMenuItem(TagConstants.OPEN, IconRegistry.OPEN.getIcon(),
				jclient.page.PageTag.OPEN, null);
		item.addActionListener(new FeatureLauncher(app, FeatureCatalog.OPEN));
		return item;
	}

	public static JMenuItem createRestartItem() {
		final JMenuItem item = createMenuItem(TagConstants.RESTART, IconRegistry.RESTART.getIcon(),
				jclient.page.PageTag.RESTART,
				null);
		return item;
	}

	public static JMenuItem createTradeItem() {
		final JMenuItem item = createMenuItem(TagConstants.TRADE, IconRegistry.TRADE.getIcon(),
				jclient.page.PageTag.TRADE,
				null);
		return item;
	}

	public static JMenuItem createTutorialItem() {
		final JMenuItem item = createMenuItem(TagConstants.TUTORIAL, IconRegistry.TUTORIAL.getIcon(),
				jclient.page.PageTag.TUTORIAL,
				null);
		return item;
	}

	/**
	 * Uses a new WelcomeAction bound to the app instead of a page tag, so each call creates a
	 * separate action.
	 */
	public static JMenuItem createWelcomeItem(final AppContext app) {
		final WelcomeAction action = new WelcomeAction(TagConstants.WELCOME, app);
		final JMenuItem item = createMenuItem(TagConstants.WELCOME, IconRegistry.WELCOME.getIcon(), null,
				action);
		return item;
	}

	/**
	 * @see MainMenuItemUpdater
	 */
	@Override
	public void updateEnabled() {
		// Steps run in this order: refresh the model, update the items, restyle the borders, then
		// run the superclass update.
		menuDelegate.refresh();
		stateUpdater.updateItems(getTradingApp());
		styleMenuItems(this);
		super.updateEnabled();
	}

	/**
	 * Forwards to the owner's onArbCombo; it is static and package-level, so callers need no menu
	 * instance.
	 */
	static void runArbCombo(final ClientMenuOwner owner) {
		owner.onArbCombo();
	}

	/**
	 * Gives each JMenuItem child of the popup an empty border of 3 pixels top, 14 left, 3 bottom
	 * and 0 right; other components are left as they are.
	 */
	public static void styleMenuItems(final PopupOwner popup) {
		for (final Component c : popup.getMenuComponents()) {
			// JMenu extends JMenuItem, so submenus placed directly in the popup are restyled as
			// well.
			if (c instanceof JMenuItem) {
				((JComponent)c).setBorder(BorderFactory.createEmptyBorder(3, 14, 3, 0));
			}
		}
	}

	@Override
	public void onSelectorEvent(final CompositeTask tc) {
		getSelector().applyTask(this, tc);
		getSelector().refreshMenu(this);
	}

	/**
	 * Package-level accessors over the item fields that have no public getter, for
	 * MainMenuItemUpdater.
	 */
	static JMenuItem accountItemOf(MainMenu menu) {
		// Holds the tutorial item.
		return menu.accountItem;
	}

	static JMenuItem connectItemOf(MainMenu menu) {
		// Holds the open item built by createOpenItem.
		return menu.connectItem;
	}

	static JMenuItem tradeItemOf(MainMenu menu) {
		// Holds the connect item built by createConnectItem.
		return menu.tradeItem;
	}

	static JMenuItem screenshotItemOf(MainMenu menu) {
		// Holds the refresh item built by createRefreshItem.
		return menu.screenshotItem;
	}

	static JMenuItem loginItemOf(MainMenu menu) {
		return menu.loginItem;
	}
}
