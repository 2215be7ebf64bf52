package com.ib.chart.trader;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.gui.ChartPanel4;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.trader.gui.ChartTraderPanel;

import java.awt.Font;

import jclient.AppContext;

import talrenex.ExecutionFilter;

import cybezo.hotkey.HotkeyConfig;
import chart.settings.ChartTraderConfig;
import chart.settings.ChartWindowConfig;

import pelbetec.HotkeyMgr;

import jtable.basic.RowContext;

import trader.common.activity.ActivityController;
import trader.action.ActionHandler;
import trader.common.TraderSettings;
import trader.common.hotkey.HotkeyBinder;
import trader.common.log.TradeLogController;
import trader.common.order.ActivityCore;
import trader.common.order.OrderFilter;

import obtator.jutils.AppFlags;
import obtator.trader.common.ClosablePanel;

/**
 * Links a chart to its order and execution factories, its activity controller and the chart trader
 * view. The view and hotkey binder stay null until initialize() runs.
 */
public class ChartTraderManager {

	private static final int MIN_VISIBLE_ROWS = 3;
	private static final int SINGLE_ROW = 1;
    private static final int DEFAULT_ROWS = 3;
    private static final int BUTTON_PADDING = 20;
    private static final int ROW_GAP = 5;

    private final AppContext client;
	private final ChartTraderConfig config;
	private final HotkeyConfig hotkeyConfig;
	private final OrderChartFactory orderManager;
	private final ExecutionChartFactory executionManager;
	private final ChartPanel4 chart;

	private final ActivityController activity;
	private ChartTraderPanel view;
	private ClosablePanel hotkeyBinder;

	public static int guardCount = 0;

	public AppContext getClient() {
		return client;
	}

	public ChartTraderConfig getConfig() {
		return config;
	}

	public HotkeyConfig getHotkeyConfig() {
		return hotkeyConfig;
	}

	public HotkeyMgr getHotkeyMgr() {
		return config.getHotkeyMgr();
	}

	public ChartModel getCharting() {
		return chart.getChartRenderer();
	}

	public OrderFilter getOrders() {
		return orderManager.getOrderFilter();
	}

	public TraderSettings getTraderSettings() {
		return orderManager.getTraderSettings();
	}

	public ExecutionFilter getExecutor() {
		return executionManager.getExecutionFilter();
	}

	public String getTitle() {
		return orderManager.getTitle();
	}

	public ChartTraderPanel getView() {
		return view;
	}

	public ChartWindowHost getChartData() {
		return chart.getChartWindow2();
	}

	public ChartWindowConfig getWindowConfig() {
		return chart.getChartWindowConfig();
	}

	public boolean isEnabled() {
		return chart.isFullScreen();
	}

	public ActivityCore getActivityCore() {
		return activity.getCore();
	}

	public TradeLogController getActivityLog() {
		return activity.getLogPanel();
	}

	public ActivityController getActivity() {
		return activity;
	}

	public ChartPanel4 getChart() {
		return chart;
	}

	public OrderChartFactory getOrderManager() {
		return orderManager;
	}

	/**
	 * The chart must already have a window config. The activity source gets this manager and reads
	 * orders, executions and settings back through it.
	 */
	public ChartTraderManager(AppContext client, ChartPanel4 chart, OrderChartFactory orderManager, ExecutionChartFactory executionManager) {
		int guard = guardCount;
		this.client = client;
		this.chart = chart;
		this.orderManager = orderManager;
		this.executionManager = executionManager;
		this.config = this.chart.getChartWindowConfig().getChartTraderConfig();
		this.hotkeyConfig = new HotkeyConfig(this.client, this, chart.getChartRenderer()) {
			// tools of the chart's rows (the order menu's Chart and Details, tool hotkeys) open as the main window's do
			public void openTool(trader.common.tag.DescriptionTag tool, pelbetec.selection.Selection[] selections) throws pelbetec.InsufficientDataException {
				getAppContext().getHotkeyDispatch().getHotkey().openTool(tool, selections);
			}
		};
		this.activity = new ActivityController(new ChartTraderActivity(this));

		if (guard != 0)
			AppFlags.flag = !AppFlags.flag;
	}

	public void showView() {
		view.showPanel();
	}

	public void hideView() {
		view.hidePanel();
	}

	public void scrapeViewSettings() {
		view.saveSettings();
	}

	public void applyViewSettings() {
		view.restoreSettings();
	}

	public boolean isViewVisible() {
		return view.isActive();
	}

	public void openChartTrader() {
		ChartTraderManager host = this;
		// With guardCount 0, the chart is asked to open the chart trader only while it is not on.
		if (guardCount != 0 || !host.isEnabled()) {
			host = this;
			host.chart.onOpenChartTrader();
		}
	}

	/**
	 * Must run before showView, hideView, refreshView, shutdown or connect, which all use view
	 * directly.
	 */
	public void initialize()
	{
		int guard = guardCount;
		view = new ChartTraderPanel(this, hotkeyConfig);
		// the orders of the chart's contract already in the session, as a depth window's setEntry takes them in
		activity.reset();
		// the tab the window's settings kept (Save_chart scrapes it), as the divider is kept
		applyViewSettings();
		hotkeyBinder = new HotkeyBinder(getHotkeyMgr(), getActivityCore().getTable());
		applyFont(getClient().getFont());

		if (AppFlags.flag)
			guardCount = guard + 1;
	}

	public void refreshView() {
		view.refresh();
	}

	/**
	 * Resets the activity and cleans up both factories, then has the toolbar re-check button
	 * enablement. The view stays attached.
	 */
	public void shutdown() {
		activity.reset();
		orderManager.cleanup();
		executionManager.cleanup();
		view.refreshButtons();
	}

	/**
	 * Disposes the activity, closes the hotkey binder and unhooks the view from config changes and
	 * selection.
	 */
	public void connect() {
		activity.dispose();
		hotkeyBinder.close();
		view.detach();
	}

	private void applyFont(Font value) {
		activity.setFont3(value);
	}

	/**
	 * The table's visible rows are set first so the height uses the new count. With guardCount 0
	 * the height is 3, plus the table height when the trader is on, plus 20 when there are buttons.
	 * Example: header 20 and 3 rows of 18 give 3 + 20 + 54 + 5 + 20 = 102.
	 */
	public int getPreferredHeight() {
		int guard = guardCount;
		resizeTable();
		boolean enabled = chart.isFullScreen();
		if (guard == 0) {
			int result = MIN_VISIBLE_ROWS;
			if (enabled) {
				result += computeTableHeight();
				enabled = getConfig().getButtonsMgr().hasButtons();
				if (guard != 0)
					return (enabled ? 1 : 0);
				if (enabled)
					result += BUTTON_PADDING;
			}
			return result;
		}
		return (enabled ? 1 : 0);
	}

	private void resizeTable() {
		getActivityCore().getTable().setVisibleRows(visibleRowCount(getActivityCore().getTable()));
	}

	/**
	 * Header height for the clamped row count, plus at least one row's height, plus a 5 pixel gap.
	 */
	private int computeTableHeight() {
		return getActivityCore().getHeaderHeight(visibleRowCount(getActivityCore().getTable())) + 
			   Math.max(getActivityCore().getTable().getVisibleRows(), SINGLE_ROW) * getActivityCore().getTable().getRowHeight() + ROW_GAP;
	}

	// Clamps the table's row count to the number of rows shown in the chart trader
	private static int visibleRowCount(RowContext table) {
		// With guardCount 0: 3 or more rows give 3, 0 or 1 rows give 1, and 2 rows give 2.
		int guard = guardCount;
		int rowCount = table.getRowCount();
		int limit = MIN_VISIBLE_ROWS;
		if (guard == 0) {
			if (rowCount >= limit)
				return MIN_VISIBLE_ROWS;
			rowCount = table.getRowCount();
			limit = SINGLE_ROW;
		}
		if (rowCount <= limit)
			return SINGLE_ROW;
		return table.getRowCount();
	}

	/** The chart trader's hotkeys: the hotkey context made for its table in this chart. */
	public HotkeyConfig getHotkeyHandler() {
		return hotkeyConfig;
	}

	/** The chart trader's actions are handled by its view, as a window's by the window. */
	public ActionHandler getActionHandler() {
		return view;
	}
}
