/*
 * Hosts one chart in a Swing panel. It builds the chart's data model, price renderer, order and
 * execution overlays and scroll model, looks up the contracts named in the settings, then queries
 * their data through the data engine and reacts to query, connection, session and news callbacks
 * by updating status messages, title, side panel and view. The life cycle runs initialize, which
 * reloads, clears and calls resolveContracts; once pendingRequestCount reaches zero,
 * onContractsReady collects the graph keys and calls startQuery; onBeginningOfQuery, onQueryEnd
 * and onEndAllQuery then switch interactivity off and back on. Per-query flags such as updating,
 * newTradingDay, noHitsWarned, alertShown, noTradingShown and connectFailed are reset by
 * startQuery and consumed once each by the status methods. destroy sets the destroyed flag, which
 * most entry points check first, and releases everything; subclasses supply window, hotkey, trader
 * and title pieces.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartSettingsHelper;
import com.ib.chart.ChartWindow;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.LegRequestHandler;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.ContractPositionWatcher;
import com.ib.chart.charting.PriceChart;
import com.ib.chart.charting.PrintPainter;
import com.ib.chart.charting.StandardPainter;
import com.ib.chart.charting.VolumeRenderer;
import com.ib.chart.charting.axis.DateAxis;
import com.ib.chart.charting.axis.ValueAxis;
import com.ib.chart.charting.gui.ChartEntityCollection;
import com.ib.chart.charting.gui.ChartLayerUI;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.gui.ChartViewport;
import com.ib.chart.charting.gui.InteractiveChartPanel;
import com.ib.chart.charting.rendering.OrderDataModel;
import com.ib.chart.charting.rendering.RenderingOptions;
import com.ib.chart.charting.tooltip.TooltipModel;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.settings.gui.ContractSettingsDialog;
import com.ib.chart.settings.gui.GoToDialog;
import com.ib.chart.settings.gui.SettingsApplier;
import com.ib.chart.timesales.TimeSalesWindow;
import com.ib.chart.timesales.gui.TimeSalesPanel;
import com.ib.chart.trader.ChartTraderManager;
import com.ib.chart.trader.gui.TraderToolBar;

import feature.rss.NewsEntryModel;
import feature.rss.RssListener;
import feature.selector.Feature;
import feature.selector.FeatureListener;

import generictick.GenericTick;

import solleza.ChartDocument;
import solleza.DataEngine;
import solleza.HmdsListener;
import solleza.HmdsModel;
import solleza.IHmdsDataClient;
import solleza.SecurityRef;
import solleza.StateListener;
import solleza.StateNotifier;
import solleza.data.ChartDataItem;
import solleza.data.QueryResult;
import solleza.indicator.Indicator;
import solleza.misc.ChartExtras;
import solleza.misc.PendingTransfer;
import solleza.settings.ChartMode;
import solleza.settings.SettingKey;
import solleza.settings.SettingsBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractRequester;
import jclient.ContractSelection;
import jclient.OrderHandler;
import jclient.SubscriptionListener;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;
import jfix.ContractDetailsRequest;
import jfix.VolType;

import cybezo.ContractDetailsCallback;
import cybezo.data.ChartDataSource;
import cybezo.data.series.DataSeries;
import cybezo.hotkey.HotkeyManager;
import cybezo.hotkey.HotkeyRegistry;
import chart.settings.ChartWindowConfig;

import pelbetec.HotkeyProvider;

import ji18n.Language;

import belvalio.chart.ChartContractData;
import belvalio.chart.ChartSettingsException;
import belvalio.chart.CompositeChartContractData;
import belvalio.chart.GraphKey;
import belvalio.chart.GraphKeyComparator;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.TwsGraphSettingsMap;

import veldaren.ChartScrollBar;

import jutils.BaseDialog;
import jutils.ChartCalendar;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.StringUtils;

import org.jdesktop.jxlayer.JXLayer;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;

import trader.action.ActionHandler;
import trader.action.ActionReceiver;
import trader.action.ActionResult;
import trader.action.MethodAction;
import trader.common.ActionMessages;
import trader.common.ZeProvider;
import trader.common.hotkey.HotkeyContext;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;

import obtator.jutils.AppFlags;
import obtator.jutils.thread.DelayedRunner;
import obtator.trader.common.SessionListener;

/**
 * Abstract base for a chart panel; the static access helpers near the end let tasks and listeners
 * built with this panel reach its private state and methods.
 */
public abstract class ChartPanel3 extends JPanel implements ChartModel, OrderDataModel, RenderingOptions, ChartViewport, HotkeyProvider,
		PropertyChangeListener, ActionReceiver, HmdsListener, SessionListener {

	/**
	 * The chart name is this prefix plus chartNumber, so chart 3 is registered as "ChartPanel3";
	 * the same key must be used for register in the constructor and unregister in destroy.
	 */
	public static final String CHART_PANEL_NAME = "ChartPanel";
	private static final String DATE_TIME_PATTERN = "MM/dd/yy HH:mm:ss";
	/**
	 * Serves two roles: the delay of refreshTimer, and the minimum gap in milliseconds that
	 * doRefresh keeps between two refreshes.
	 */
	private static final int REFRESH_INTERVAL_MS = 5000;
	private static final boolean LEGACY_FLAG = false;

	private DateAxis dateAxis = new DateAxis();
	private ValueAxis valueAxis = new ValueAxis();
	/**
	 * Holds the chart settings, the data engine and the loaded series; almost every query and
	 * status method reads or drives it.
	 */
	private final ZoomableChartModel chartData;
	private final PriceChart chartRenderer;
	/**
	 * Stays null unless isVolumeEnabled returns true when the constructor runs, so every use of it
	 * is guarded by that same check.
	 */
	private final VolumeRenderer volumeRenderer;
	private ChartDataSource dataSource;

	private TimeSalesPanel timeSalesPanel;

	private ChartWindowHost chartWindow;

	/**
	 * Taken from the chart manager once at construction and never changed; it forms the chart name
	 * and data source key.
	 */
	private final int chartNumber;

	/**
	 * Volatile because worker threads read it through isDestroyed and isClosed; it is only ever
	 * set, once, by destroy.
	 */
	private volatile boolean destroyed;

	/**
	 * The main format used for status texts, the go-to dialog and time and sales; applyTimeZone
	 * gives it the chart's own zone even when the display zone is GMT.
	 */
	private final DateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);

	/**
	 * Follows the display zone chosen by applyTimeZone, which is GMT for GMT data, so it can
	 * differ from dateTimeFormat.
	 */
	private final DateFormat altDateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);

	/**
	 * Static, so these formats are shared by every panel; applyTimeZone on any panel changes their
	 * zone for all of them.
	 */
	protected static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd");
	protected static final SimpleDateFormat longDateFormat = new SimpleDateFormat("yyyy/MM/dd");
	private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

	/**
	 * Used by getVisibleRangeText to read the year of the visible start; applyTimeZone sets its
	 * zone.
	 */
	protected final GregorianCalendar calendar = new GregorianCalendar();

	protected final AppContext app;

	/**
	 * Visible, non-overlay graph keys in GraphKeyComparator order; the first entry is treated as
	 * the primary graph by buildTitle, showNoTradingMessage, updateSyntheticFlag and onGoToNow.
	 * The getters hand out this live list, not a copy.
	 */
	private final Vector mainKeys = new Vector();
	private final Vector overlayKeys = new Vector();

	/**
	 * Outstanding contract lookups started by resolveContracts: one per composite graph, one per
	 * combo graph and one for the whole batch of single contracts; onContractResolved counts it
	 * down.
	 */
	private int pendingRequestCount;
	/**
	 * True means the "contract has closed" status has not been shown yet for this query or trading
	 * day; updateStatus clears it after showing that status.
	 */
	private boolean newTradingDay = true;

	/**
	 * True means the "no hits prior" warning may still be shown for this query; showNoHitsWarning
	 * clears it after its first pass.
	 */
	private boolean noHitsWarned = true;

	/**
	 * Set once the chart's time zone has been applied for this query, so later time zone notices
	 * are ignored until startQuery clears it.
	 */
	private boolean alertShown = false;
	/**
	 * Starts true so no "no trading" message can appear before startQuery sets it to false for the
	 * first query.
	 */
	private boolean noTradingShown = true;
	/**
	 * Marks a lost or failed connection, so onDisconnect shows its message only once and
	 * onReconnected knows the data model must reconnect.
	 */
	private boolean connectFailed = false;
	/**
	 * When false, the next onParameterChanged only rebuilds the layout instead of querying again,
	 * and then sets this back to true.
	 */
	private boolean refreshOnChange = true;
	private boolean lastEditState;
	/**
	 * Time of the last refresh from System.currentTimeMillis, used by doRefresh to throttle
	 * refreshes.
	 */
	private long lastRefreshTime;
	/**
	 * True while the chart takes live updates; set by startQuery and onNewTradingDay, cleared by
	 * clearChart, by updateStatus once the primary contract closes, and by showNoTradingMessage.
	 */
	private boolean updating;

	/**
	 * Incremented by each clearChart, so callers comparing getRedrawCount or getBarCount values
	 * can tell that the chart was cleared in between.
	 */
	private int redrawCount = 0;

	/**
	 * Set by startQuery to the chart clock's current time; onGoTo falls back to one bar before it.
	 */
	private long lastUpdateTime;

	/**
	 * While true, applyLayout hides the toolbar, button panel and status bar and switches hotkeys
	 * off, and applyWindowConfig skips updateLayout.
	 */
	protected boolean layoutPending;

	/**
	 * Holds the layered chart view in the center and the scroll bar in the south; redraw,
	 * rebuildAll and clearChart empty it before the view is rebuilt.
	 */
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	protected InteractiveChartPanel chartView;
	private JXLayer chartLayer;
	private ChartLayerUI layerUI;

	/**
	 * The scroll model's position control; setState switches it active or inactive and the scroll
	 * bar is built on it.
	 */
	private Position sideBar;

	private ChartScrollBar scrollBar;

	private ChartScrollModel scrollModel;

	protected OrderChartFactory orderManager;
	protected ExecutionChartFactory executionManager;

	private ZeProvider tradingContext;

	private ChartSettingsHelper settingsHelper;

	/**
	 * Set to true by onQueryEnd and back to false by onBeginningOfQuery; read by companion classes
	 * through accessQuerying.
	 */
	private boolean querying;

	private ChartController primaryEc;

	private ContractSelection contractSelection;

	/**
	 * A HashSet, so a listener added twice is notified once and the notification order is
	 * unspecified.
	 */
	private final Set panelListeners = new HashSet();

	/**
	 * Started by doRefresh and stopped by onQueryEnd and destroy; its task runs on the panel once
	 * the interval elapses.
	 */
	private final DelayedRunner refreshTimer = DelayedRunner.create(REFRESH_INTERVAL_MS, new ChartLoadTask(this));

	/**
	 * Observer of the graph settings map; releaseSettings detaches it from the map during destroy.
	 */
	protected final Observer settingsObserver = new ChartRefreshObserver(this);

	private final StateListener stateListener = new StateHandler(this);
	/**
	 * Wraps stateListener; it is reset at each query start, clear and new trading day, and told
	 * once the primary contract has closed.
	 */
	private final StateNotifier stateHelper = new StateNotifier(stateListener);

	/**
	 * Kept so unsubscribeNews removes the news tick listener from the same contract it was added
	 * to.
	 */
	private Contract2 primaryContract;
	private NewsEntryModel rssSubscription;
	private final RssListener rssListener = new RssSelectionListener(this);
	private final SubscriptionListener tickListener = new ChartOwnerLink(this);

	private final FeatureListener featureListener = new SelectorListener(this);

	/**
	 * When set, each new panel flips AppFlags.debugFlag, and fireQueryStart and fireQueryEnd stop
	 * after the first listener the set yields.
	 */
	public static boolean debugMode;

	public AppContext getApplication() {
		return app;
	}

	public ChartWindowConfig getChartWindowConfig() {
		return chartWindow.getWindowConfig();
	}

	public TwsChartSettings getSettings() {
		return chartData.getSettings();
	}

	public PriceChart getChartRenderer() {
		return chartRenderer;
	}

	public List getMainKeys() {
		return mainKeys;
	}

	public List getOverlayKeys() {
		return overlayKeys;
	}

	public ZoomableChartModel getChartData() {
		return this.chartData;
	}

	public DataEngine getDataEngine() {
		return chartData.getDataEngine();
	}

	public boolean isUpdating() {
		return updating;
	}

	public boolean isRefreshOnChange() {
		return refreshOnChange;
	}

	public DateFormat getDateTimeFormat() {
		return dateTimeFormat;
	}

	public long getChartStartTime() {
		return chartData.getDataStart();
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public InteractiveChartPanel getChartView() {
		return chartView;
	}

	public ChartScrollBar getScrollBar() {
		return scrollBar;
	}

	public OrderChartFactory getOrderManager() {
		return orderManager;
	}

	public ChartWindowHost getChartWindow() {
		return chartWindow;
	}

	public ChartDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Determines if this chart window has been closed and any worker threads should stop.
	 */
	public boolean isDestroyed() {
		return destroyed;
	}

	public ZeProvider getTradingContext() {
		return tradingContext;
	}

	public boolean isAlertShown() {
		return alertShown;
	}

	public ChartController getPrimaryEc() {
		return primaryEc;
	}

	public ExecutionChartFactory getExecutionManager() {
		return executionManager;
	}

	public ContractSelection getContractSelection() {
		return contractSelection;
	}

	public ChartScrollModel getView() {
		return scrollModel;
	}

	protected HotkeyManager getHotkeyTarget() {
		return chartRenderer;
	}

	public ValueAxis getValueAxis() {
		return valueAxis;
	}

	public VolumeRenderer getVolumeRenderer() {
		return volumeRenderer;
	}

	/**
	 * Read in the constructor to decide whether volumeRenderer is built, and again before each
	 * volume call.
	 */
	public boolean isVolumeEnabled() {
		return false;
	}

	public boolean isAuxiliaryChart() {
		return false;
	}

	public String getChartName() {
		return CHART_PANEL_NAME + chartNumber;
	}

	public int getRedrawCount() {
		return redrawCount;
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}

	public boolean isEmbedded() {
		return false;
	}

	public boolean isInteractive() {
		return true;
	}

	public ChartExtras getExtras() {
		return null;
	}

	public void setStaticQuery(boolean staticQuery) {
		chartData.setStaticQuery(staticQuery);
	}

	public void setRefreshOnChange(boolean refresh) {
		refreshOnChange = refresh;
	}

	public void setContractSelection(ContractSelection selection) {
		contractSelection = selection;
	}

	public abstract QuoteTable getQuoteTable();

	public abstract QuoteTable2 getQuoteSource();

	public abstract ChartTraderManager getChartTrader();

	public abstract boolean isFullScreen();

	public abstract void onAddAnotherChart();

	public abstract void onFullScreen();

	public abstract void onOpenChartTrader();

	protected abstract BaseDialog getParameterDialog();

	public abstract void setHotkeysActive(boolean active);

	protected abstract void setWindowTitle(String title);

	protected abstract void removeListeners();

	protected abstract void releaseComponents();

	public abstract void reloadData();

	public abstract HotkeyContext getHotkeyContext();

	public abstract HotkeyRegistry getHotkeyManager();

	public abstract ActionHandler getActionHandler();

	protected abstract void onRedrawRequested();

	public abstract void addIndicator(Indicator indicator);

	public ChartPanel3(TwsChartSettings settings, ChartWindowHost chartWindow) {
		// The construction order matters: the data source comes before the model that reads from
		// it, the model before the settings helper and the order and execution managers, and those
		// before the PriceChart that takes them; the scroll model needs the renderer's render
		// adapter. No view is built here; rebuildChartView does that later.
		super(new BorderLayout());

		app = AppContext.getInstance();

		this.chartWindow = chartWindow;
		chartNumber = app.getChartManager().nextChartNumber();

		dataSource = new ChartDataSource(this);
		// useStaticData is an overridable call made during construction; the model is built with
		// whatever the subclass returns.
		chartData = new solleza.ChartModel(dataSource, settings, dateAxis, valueAxis, getChartWindowConfig(), useStaticData());

		chartData.addListener(this);
		tradingContext = new MenuContext(this);
		primaryEc = new ChartSettingsController(chartData, this, chartWindow.getWindowConfig());

		settingsHelper = new ChartSettingsHelper(chartData.getSettings());

		orderManager = new OrderChartFactory(app, settingsHelper, chartData, chartWindow.getWindowConfig(), isOrderPreview());
		executionManager = new ExecutionChartFactory(app, settingsHelper, chartData);

		chartRenderer = new PriceChart(this, chartData, dateAxis, valueAxis, orderManager, executionManager,
				getChartWindowConfig(), this, false, getPainter(chartWindow.getWindowConfig()), true);
		volumeRenderer = isVolumeEnabled() ? new VolumeRenderer(chartData, new MenuSelectionHandler(this)) : null;

		// The settings and the panel then share one window config object.
		settings.setWindowConfig(getChartWindowConfig());

		scrollModel = new ChartScrollModel(chartRenderer.getRenderAdapter(), chartRenderer);
		sideBar = new Position(this.chartRenderer, scrollModel);

		addMouseWheelListener(new ScrollWheelListener2(this));
		chartRenderer.setScrollModel(scrollModel);

		// The data source is found by the chart name; destroy unregisters the same key.
		app.getDataSourceRegistry().register(CHART_PANEL_NAME + chartNumber, dataSource, null);
		app.getFeatureManager().addListener(Feature.NEWS, featureListener);

		if (debugMode) {
			AppFlags.debugFlag = !AppFlags.debugFlag;
		}
	}

	protected ChartPainter getPainter(ChartWindowConfig config) {
		return StandardPainter.INSTANCE;
	}

	/**
	 * A close is only scheduled once rebuildChartView has built the layer UI at least once; the
	 * close task runs on the event dispatch thread.
	 */
	public void requestClose() {
		if (layerUI != null) {
			StringUtils.runOnEdt(new ChartCloseTask(this));
		}
	}

	public void addPanelListener(PanelListener listener) {
		panelListeners.add(listener);
	}

	public void removePanelListener(PanelListener listener) {
		panelListeners.remove(listener);
	}

	public void clearPanelListeners() {
		panelListeners.clear();
	}

	/**
	 * Each listener hears queryStarted; startQuery calls this just before the data engine starts.
	 */
	public void fireQueryStart() {
		Iterator iterator = panelListeners.iterator();
		while (iterator.hasNext()) {
			PanelListener listener = (PanelListener) iterator.next();
			listener.queryStarted();
			if (debugMode)
				break;
		}
	}

	/**
	 * Called by showStatus and notifyQueryEnd, so any status message also ends the listeners'
	 * query state.
	 */
	public void fireQueryEnd() {
		Iterator iterator = panelListeners.iterator();
		while (iterator.hasNext()) {
			PanelListener listener = (PanelListener) iterator.next();
			listener.queryEnded();
			if (debugMode)
				break;
		}
	}

	public boolean isPercentScale() {
		return getSettings().isPercentScale();
	}

	public boolean isScaleTransformed() {
		return getSettings().isLogScale() || getSettings().isPercentScale();
	}

	/**
	 * Besides showing the text, the renderer's query state is ended, so any message also ends the
	 * query's look on the chart.
	 */
	private void showMessage(String message, Color color) {
		chartWindow.showMessage(message, color);
		chartRenderer.onEndOfQuery();
	}

	/**
	 * The model reconnects only when an earlier disconnect or failure set connectFailed; the
	 * message is cleared in either case.
	 */
	public void onReconnected() {
		if (destroyed) {
			return;
		}
		if (connectFailed) {
			chartData.reconnect();
		}
		clearMessage();
		connectFailed = false;
	}

	/**
	 * The engine is stopped and the red message shown only on the first disconnect; further calls
	 * before a reconnect only keep the flag set.
	 */
	public void onDisconnect(int cause) {
		if (destroyed) {
			return;
		}
		if (!connectFailed) {
			if (chartData != null) {
				chartData.getDataEngine().stop();
				showMessage(Language.getString("Hmds_server_disconnected"), Color.RED);
			}
		}
		connectFailed = true;
	}

	/**
	 * Created lazily; a panel that reports itself closed is dropped first, so a new one is made in
	 * its place.
	 */
	private TimeSalesPanel getTimeSalesPanel() {
		checkTimeSalesClosed();
		if (timeSalesPanel == null) {
			timeSalesPanel = ((TimeSalesWindow) app.getTimeSalesWindow()).createComponent(getChartData(), String.valueOf(getChartWindow().getWindowId()),
					app.getConfig().getChartConfig().getTimeSalesConfig(), getChartRenderer().getRenderAdapter());
		}
		return timeSalesPanel;
	}

	private void checkTimeSalesClosed() {
		if (timeSalesPanel == null) {
			return;
		}
		if (!timeSalesPanel.isClosed()) {
			return;
		}
		timeSalesPanel = null;
	}

	/**
	 * Unlike onDisconnect, each failed connect stops the engine and shows the message again.
	 */
	public void onConnectFailed() {
		chartData.getDataEngine().stop();
		showMessage(Language.getString("Hmds_connect_failed"), Color.RED);
		connectFailed = true;
	}

	public final void repaintChart() {
		if (chartRenderer == null) {
			return;
		}
		chartRenderer.refresh();
	}

	/**
	 * The zone is applied at most once per query, only for the primary request, and never when the
	 * settings force the user's own zone.
	 */
	public void showTimeZoneAlert(String targetTZ, String requestId) {
		if (alertShown || chartData.getSettings().isForceUserTimeZone() || !chartData.isPrimaryRequest(requestId)) {
			return;
		}
		applyTimeZone(targetTZ);
		alertShown = true;
	}

	private void applyTimeZone(String chartTimeZone) {
		// For example, with chart zone America/New_York and GMT data, the display zone is GMT:
		// dateTimeFormat gets New York, while the alternate, short, long and year formats and the
		// calendar get GMT. With non-GMT data all of them get the chart zone.
		String displayTimeZone = chartData.isGmtData() ? "GMT" : chartTimeZone;

		TimeZone tz = TimeZone.getTimeZone(displayTimeZone);
		// The main date format keeps the chart's own zone even when the display zone is GMT
		if (displayTimeZone == chartTimeZone) {
			dateTimeFormat.setTimeZone(tz);
		} else {
			TimeZone chartTz = TimeZone.getTimeZone(chartTimeZone);
			dateTimeFormat.setTimeZone(chartTz);
		}
		altDateTimeFormat.setTimeZone(tz);

		shortDateFormat.setTimeZone(tz);

		longDateFormat.setTimeZone(tz);

		yearFormat.setTimeZone(tz);
		calendar.setTimeZone(tz);

		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this,
				new Object[]{ "Chart TZ", chartTimeZone, "Display TZ", displayTimeZone });
	}

	public void setDataTimeZone(String tz) {
		chartData.setDataTimeZone(tz);
	}

	public void onShowButtonPanel() {
	}

	public void onSessionExit() {
		destroy();
	}

	protected void rebuildChartView() {
		// The old view is detached as a chart change listener and removed, then a new
		// InteractiveChartPanel is wrapped in a JXLayer with a fresh ChartLayerUI. A new scroll
		// bar is built over the same sideBar each time; addSouthComponent lets subclasses place it
		// elsewhere.
		if (chartWindow.getMouseHandler() != null) {
			chartWindow.getMouseHandler().hideTip();
		}

		if (chartView != null) {
			chartView.getChart().removeChangeListener(chartView);

			if (contentPanel != null) {
				contentPanel.remove(chartView);
			}
		}
		chartView = new InteractiveChartPanel(chartRenderer.getChart(), chartWindow.getMouseHandler(), chartWindow.getChartTools(),
				getChartWindowConfig(), chartRenderer.getOverlay(), getHotkeyTarget(), chartRenderer);

		layerUI = new ChartLayerUI(chartView);
		chartLayer = new JXLayer(chartView);
		chartLayer.setUI(layerUI);

		contentPanel.add(chartLayer, BorderLayout.CENTER);

		scrollBar = new ChartScrollBar(sideBar);

		addSouthComponent();

		setVisible(true);

		// Focus goes to the new view so hotkeys and the keyboard reach the chart at once.
		chartView.requestFocusInWindow();
	}

	protected void addSouthComponent() {
		contentPanel.add(scrollBar, BorderLayout.SOUTH);
	}

	public void updateCursor() {
		if (chartView == null) {
			return;
		}
		chartView.updateCursor();
	}

	/**
	 * Interaction and scrolling stay off for the whole query; onEndAllQuery turns both back on.
	 */
	public void onBeginningOfQuery() {
		if (chartRenderer != null) {
			chartRenderer.setInteractive(false);
			chartRenderer.onBeginningOfQuery();
		}

		if (scrollBar != null) {
			scrollBar.setEnabled(false);
		}

		querying = false;
	}

	public final void onQueryEnd(QueryResult result) {
		// Runs once per query result: the refresh timer stops, the window is marked ready, and the
		// status checks run in this order: no hits prior, contract closed, no trading.
		if (destroyed) {
			return;
		}

		querying = true;
		refreshTimer.stop();

		chartWindow.setDataReady(true);

		// When the model has no data for the primary graph yet, the data source is registered with
		// the query manager.
		if (!chartData.hasDataFor(getSettings().getPrimaryGraph())) {
			registerDataSource();
		}

		attachSidePanel();

		showNoHitsWarning();

		updateStatus();

		showNoTradingMessage(result.getRequestId());

		repaintChart();
	}

	/**
	 * Auto-query ended. "No data/Connection failed" message should be displayed now.
	 */
	public void onEndAllQuery() {
		// After all queries end, interaction and the scroll bar come back, the whole view is
		// rebuilt by redraw, and a composite primary graph moves focus to the frame.
		if (destroyed) {
			return;
		}
		chartRenderer.setInteractive(true);
		redraw();
		scrollBar.setEnabled(true);

		if (getSettings().getPrimaryGraph().isComposite()) {
			chartWindow.getFrame().requestFocus();
		}
	}

	private void onNewTradingDay(long startTime) {
		// Reached through accessNewTradingDay. Session markers and session data are dropped, a new
		// session starts, and fillGap requests what was missed since startTime; the view is reset
		// before and restored after, so the user's position survives.
		if (isDestroyed()) {
			return;
		}
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this,
				new Object[]{ "Updating chart for new trading day for " + Contract2.describe(getPrimaryEc().getCurrentContract()) });
		clearMessage();
		newTradingDay = true;
		updating = true;
		chartRenderer.resetView();
		chartRenderer.resetSessionMarkers();
		chartData.clearSessionData();
		chartData.startNewSession();
		fillGap(startTime);
		chartRenderer.restoreView();
		resetStateNotifier();
	}

	private void requestData(long from, long to) {
		// Only the first request id the primary graph's builder returns is used, for the range
		// from to to.
		TwsGraphSettings settings = chartData.getSettings().getPrimaryGraph();
		String name = settings.getRequestBuilder().getRequestIds(settings, settings.getGraphId())[0];
		dataSource.request(name, from, to);
	}

	private void clearMessage() {
		chartWindow.showMessage(null, null);
	}

	/**
	 * Requests the data missing between the given start time and now, if at least one bar is missing.
	 */
	private void fillGap(long startTime) {
		// For example, with a one-day period (86,400,000 ms) and 60-second bars, a startTime older
		// than a day becomes now minus one day, and start plus 60,000 ms is before now, so the
		// range is requested. A startTime 30,000 ms ago gives an end 30,000 ms in the future, so
		// nothing is requested and the chart is redrawn unless queries are still pending.
		long now = ChartCalendar.now();
		long start = Math.max(startTime, now - chartData.getSettings().getTimePeriod().getMillis());
		long end = start + 1000L * chartData.getBarSizeSeconds();
		if (end <= now) {
			chartData.getDataEngine().requestRange(start, now);
			return;
		}
		DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[]{ "No need for gap fill query" });

		if (chartData.hasPendingQueries()) {
			DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[]{ "Pending queries left, not redrawing" });
			return;
		}

		chartRenderer.onEndOfQuery();
		redraw();
	}

	private void registerDataSource() {
		app.getQueryManager().register(dataSource);
	}

	public void showNoHitsWarning() {
		// Skipped when the whole period is empty, since that message is shown instead, or when the
		// model reports no gap before its data. The text is the localized prefix, the period end
		// and the zone id; it is shown only on the first pass of a query, as noHitsWarned is
		// cleared even when nothing is shown.
		if (showNoDataForPeriod() || !chartData.hasNoDataPrior()) {
			return;
		}

		StringBuilder message = new StringBuilder();
		message.append(Language.getString("No_Hits_Mkt_Data_Prior"));
		message.append(' ');
		message.append(getDateTimeFormat().format(new Date(chartData.getPeriodEnd()))).append(' ');
		message.append(getDateTimeFormat().getTimeZone().getID());

		if (noHitsWarned) {
			showStatus(message.toString());
		}
		noHitsWarned = false;
	}

	/**
	 * @return true iff the requested period contains no data; the message is shown in that case.
	 */
	private boolean showNoDataForPeriod() {
		if (chartData.hasNoDataForPeriod()) {
			// With a custom period, the user's start and end are shown; otherwise the period
			// bounds the model computed.
			Date d1 = new Date(getSettings().hasCustomPeriod() ? chartData.getSettings().getStartMillis() : chartData.getPeriodStart());
			Date d2 = new Date(getSettings().hasCustomPeriod() ? chartData.getSettings().getEndMillis() : chartData.getPeriodEnd());

			showStatus(Language.getString("No_Hits_Mkt_Data_For_Period")
					+ ' ' + getDateTimeFormat().format(d1) + ' ' + getDateTimeFormat().getTimeZone().getID()
					+ " - " + getDateTimeFormat().format(d2) + ' ' + getDateTimeFormat().getTimeZone().getID()
					+ ' ' + Language.getString("Period"));

			return true;
		}

		return false;
	}

	/**
	 * Works in two stages once the primary contract is closed. While updating, live updates stop,
	 * the chart and side panel refresh and the state notifier is told, once. Then, once per query
	 * or trading day and never for a delayed session, the closed message from buildTitle is shown.
	 */
	public void updateStatus() {
		if (!chartData.isPrimaryClosed()) {
			return;
		}
		if (updating) {
			DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this, new Object[]{ "Primary is closed, stopping updates" });

			updating = false;
			chartData.stopUpdates();

			repaintChart();
			updateSidePanel();
			onChartUpdated();

			stateHelper.notifyClosed();
		}

		if (!newTradingDay) {
			return;
		}
		if (getApplication().getSessionInfo().isDelayed()) {
			return;
		}

		newTradingDay = false;

		final String status = buildTitle();
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this, new Object[]{ status });

		showStatus(status);
	}

	public void toggleSetting(SettingKey setting, ActionResult result, boolean reload) {
		// The applier is built for this one key: if it is applied now, an empty set is applied so
		// it is removed; otherwise the set holding the key is applied. The result message follows
		// the same choice, and reload rebuilds the whole chart.
		TwsGraphSettings settings = getSettings().getPrimaryGraph();
		if (settings == null) {
			return;
		}

		Set requestSettings = new HashSet();
		requestSettings.add(setting);
		Set resetSettings = new HashSet();
		SettingsApplier applier = new SettingsApplier(getChartData(), getSettings(), settings,
				(SettingKey[]) requestSettings.toArray(new SettingKey[requestSettings.size()]));
		boolean isSelected = applier.isApplied(setting);
		applier.apply(!isSelected ? requestSettings : resetSettings, false, false, false, getSettings().isSyncEnabled());
		if (reload) {
			rebuildAll();
		}
		if (result != null) {
			if (!isSelected) {
				result.setMessage(ActionMessages.SETTING_ADDED.getText());
			} else {
				result.setMessage(ActionMessages.SETTING_REMOVED.getText());
			}
		}
	}

	protected TwsGraphSettingsMap getSettingsMap() {
		return getSettings() == null ? null : getSettings().getGraphSettingsMap();
	}

	/**
	 * Creates the message shown once the primary contract has closed.
	 */
	private String buildTitle() {
		// Builds, for example, "<Regular trading of> <symbol>@<exchange> <contract has closed>
		// <close time> <zone id>"; composite charts use the settings title and contracts with a
		// display name use it. With no main keys only the closed part and the time remain.
		String buffer = "";

		if (!mainKeys.isEmpty()) {
			GraphKey key = (GraphKey) mainKeys.get(0);
			TwsGraphSettings settings = getSettingsMap().getSettings(key);

			buffer += chartData.getSettings().isUseRTH() ? Language.getString("Regular_Trading_of") : Language.getString("Trading_of");
			buffer += ' ';

			if (getSettings().isComposite()) {
				buffer += getSettings().getTitle();
			} else {
				Contract2 ec = settings.getContract(getApplication());

				buffer += ec != null && ec.hasDisplayName() ? settings.getContract(getApplication()).getDisplayName(true) :
						settings.getSymbol() + "@" + settings.getExchange();
			}

			buffer += ' ';
		}

		buffer += Language.getString("Contract_has_closed") + ' ';

		final Date date = new Date(chartData.getCloseTime());
		final TimeZone tz = dateTimeFormat.getTimeZone();

		buffer += dateTimeFormat.format(date) + ' ' + tz.getID();
		return buffer;
	}

	public void showNoTradingMessage(String requestId) {
		// Shown once per query, only for the primary request, and only when the model has no data
		// at all; live updates stop and the model is marked as having no trading. The first main
		// key supplies the symbol and exchange.
		if (chartData.hasData() || noTradingShown || !chartData.isPrimaryRequest(requestId)) {
			return;
		}
		updating = false;

		String buffer = "";
		GraphKey key = (GraphKey) mainKeys.get(0);
		TwsGraphSettings settings = getSettingsMap().getSettings(key);
		buffer += chartData.getSettings().isUseRTH() ? Language.getString("No_Regular_Trading") + ' '
				: Language.getString("No_Trading") + ' ';
		buffer += settings.getSymbol() + "@" + settings.getExchange() + ' ';
		buffer += Language.getString("During_the_requested_period");

		chartData.markNoTrading();
		showStatus(buffer);

		noTradingShown = true;
	}

	/**
	 * Displays the given message in the status field of this panel.
	 */
	public void showStatus(String message) {
		if (destroyed) {
			return;
		}
		fireQueryEnd();
		showMessage(message, null);
	}

	public void updateTitle() {
		// For example, keys A, B and C where B has a series and C has none give "A Vs B*<bar
		// size>, C". The first graph never gets a bar size suffix, and a missing series or empty
		// bar size text leaves only the separator.
		String title = "";
		boolean first = true;
		Iterator iterator = mainKeys.iterator();
		while (iterator.hasNext()) {
			GraphKey key = (GraphKey) iterator.next();
			TwsGraphSettings settings = getSettingsMap().getSettings(key);
			CompositeChartContractData data = settings.getCompositeData();
			if (data != null && data.isMultiLeg() && settings.getCompositeData().isValid()) {
				title = title + settings.getCompositeData().getDescription(true, true);
			} else {
				title = title + settings.getDescription();
			}
			if (first) {
				// The first graph is only followed by " Vs " when more graphs come after it
				if (iterator.hasNext()) {
					title = title + ' ' + Language.getString("Vs") + ' ';
				}
				first = false;
				continue;
			}
			String[] requestIds = settings.getRequestBuilder().getRequestIds(settings, key.getId());
			solleza.data.HighLowDataSeries series = (solleza.data.HighLowDataSeries) chartData.getSeriesMap().get(requestIds[0]);
			if (series == null) {
				if (iterator.hasNext()) {
					title = title + ", ";
				}
				continue;
			}
			String barSize = com.ib.chart.charting.ChartModel.formatBarSize(series.getBarSize());
			if (StringUtils.isEmpty(barSize)) {
				if (iterator.hasNext()) {
					title = title + ", ";
				}
				continue;
			}
			title = title + "*" + barSize;
			if (iterator.hasNext()) {
				title = title + ", ";
			}
		}
		setWindowTitle(title);
		chartData.getSettings().setTitle(title);
		chartRenderer.setTitle(title);
	}

	public void onGoTo() {
		// A last go-to time of 0 or Long.MAX_VALUE means no earlier go-to; the saved go-to date is
		// used then, otherwise one bar before lastUpdateTime.
		long time = chartData.getLastGoToTime();
		if (time == 0L || time == Long.MAX_VALUE) {
			if (chartData.getSettings().getGoToDate() != null) {
				time = chartData.getSettings().getGoToDate().getTimeInMillis();
			} else {
				time = lastUpdateTime - chartData.getSettings().getPrimaryGraph().getBarSize().getMillis();
			}
		}
		// Tick data uses a 500 ms offset, others 1000 ms; the dialog's last argument is true when
		// the chosen time equals the data end minus that offset.
		long offset = chartData.isTickData() ? 500L : 1000L;
		getSettings().setOwner(chartWindow.getFrame());
		// Read before the dialog opens, so the renderer learns where the view was when it applies
		// the new time.
		boolean atNow = chartRenderer.getViewState().isAtNow();
		if (new GoToDialog(this, time, getSettings(), dateTimeFormat, time == chartData.getDataEnd() - offset).showDialog()) {
			chartRenderer.goTo(atNow);
		}
	}

	public void onGoToNow() {
		// Confirmation is asked only when the view is away from now; the question names the first
		// main key's id.
		boolean atNow = chartRenderer.getViewState().isAtNow();
		if (!atNow) {
			GraphKey key = (GraphKey) mainKeys.get(0);
			String question = Language.getString("Return_To_Now") + (key != null ? " " + key.getId() + " ?" : "?");
			if (!StringUtils.confirm(this, question)) {
				return;
			}
		}
		chartRenderer.goToNow(atNow);
	}

	public void onRefresh() {
		// Skipped while contract lookups are outstanding; the refresh is queued onto the event
		// dispatch thread, and doRefresh checks again there since state can change in between.
		if (hasPendingRequests()) {
			return;
		}
		StringUtils.log("Queuing chart refresh");
		SwingUtilities.invokeLater(new ChartUpdateTask(this));
	}

	private void doRefresh() {
		// Reached through callRefreshIfNeeded; it returns when destroyed, while lookups are
		// pending, or when no primary contract exists.
		if (destroyed) {
			return;
		}
		if (hasPendingRequests()) {
			return;
		}
		if ((primaryEc.getCurrentContract() == null)) {
			StringUtils.warning("No primary EC- isComposite " + getSettings().isComposite() + " primary ec " + primaryEc.getCurrentContract()
					+ " chart num: " + chartData.getSettings().getGraphSettingsMap().size() + " primary: "
					+ chartData.getSettings().getPrimaryGraph() + " destroyed " + destroyed);
			return;
		}
		StringUtils.log("Refreshing chart");
		long currentTimeMillis = System.currentTimeMillis();
		// For example, after a refresh at time t, a call at t + 4,000 or exactly t + 5,000
		// returns, and one at t + 5,001 proceeds. The window is marked not ready until onQueryEnd
		// marks it ready and stops the timer started here.
		if (currentTimeMillis - lastRefreshTime <= REFRESH_INTERVAL_MS) {
			return;
		}
		lastRefreshTime = currentTimeMillis;
		chartWindow.setDataReady(false);
		refreshTimer.start();
		refreshChart();
	}

	public void onActivated() {
	}

	public void applyWindowConfig() {
		// Each changed aspect of the window config is copied into the settings; executions change
		// only when the value really differs. reloadData always runs, and the layout is updated
		// only when none is pending.
		if (isDestroyed()) {
			return;
		}
		if (getChartWindowConfig().isExecutionsChanged()) {
			boolean showExecutions = getChartWindowConfig().isShowExecutions();
			if (showExecutions != getSettings().isShowExecutions()) {
				getSettings().setShowExecutions(showExecutions);
				getExecutionManager().setShowExecutions(showExecutions);
			}
		}
		if (getChartWindowConfig().isStyleChanged()) {
			getSettings().setStyle(getChartWindowConfig().getStyle());
		}
		if (getChartWindowConfig().isColorsChanged()) {
			getSettings().setColorScheme(getChartWindowConfig().getColors().getScheme());
			chartRenderer.applySettings();
		}
		if (getChartWindowConfig().isVolumeChanged() && isVolumeEnabled()) {
			volumeRenderer.update();
		}
		if (getChartWindowConfig().isLayoutChanged()) {
			redraw();
		}
		reloadData();
		if (layoutPending) {
			return;
		}
		updateLayout();
	}

	public void updateLayout() {
		applyLayout();
	}

	public void showPanel() {
		applyLayout();
		setVisible(true);
	}

	protected void applyLayout() {
		// While a layout is pending all three bars stay hidden whatever the config says and
		// hotkeys are off; otherwise the panel is validated and the subclass redraws. The frame is
		// validated in both cases.
		chartWindow.setToolbarVisible(getChartWindowConfig().isShowToolbar() && !layoutPending);
		chartWindow.setButtonPanelVisible(getChartWindowConfig().isShowButtonPanel() && !layoutPending);
		chartWindow.setStatusBarVisible(getChartWindowConfig().isShowStatusBar() && !layoutPending);
		if (layoutPending) {
			setHotkeysActive(false);
		} else {
			validate();
			onRedrawRequested();
		}
		validateFrame();
	}

	protected void validateFrame() {
		validate();
		JFrame frame = chartWindow.getFrame();
		if (frame == null) {
			return;
		}
		frame.validate();
	}

	public void redraw() {
		// A full rebuild: the chart is created before rebuildChartView, which takes it from the
		// renderer; the series are reset and a data change fired so listeners fill them again
		// before the side panel updates.
		DebugLog.log(ChartLogWriter.DebugArea.PLOTTING, Level.FINER, "Redraw start", new Object[0]);
		contentPanel.removeAll();
		chartRenderer.createChart();
		rebuildChartView();
		validateFrame();
		getChartData().resetSeries();
		repaintChart();
		chartData.fireDataChanged();
		updateSidePanel();
		onChartUpdated();
		DebugLog.log(ChartLogWriter.DebugArea.PLOTTING, Level.FINER, "Redraw done", new Object[0]);
	}

	public void onCompareToIndex() {
		CompareIndexDialog.open(this);
	}

	public void onDeactivated() {
	}

	public void onToggleCrosshair() {
		chartRenderer.toggleCrosshair();
	}

	public void onRemoveCrosshair() {
		if (!chartData.isTickData()) {
			return;
		}
		chartRenderer.removeCrosshair();
	}

	public void onRemoveAllText() {
		getChartRenderer().removeAllText();
	}

	public void onClearAllAnnotation() {
		getChartRenderer().clearAllAnnotations();
	}

	public void onAddHorizontalMarker() {
		chartRenderer.addHorizontalMarker();
	}

	public void onAddVerticalMarker() {
		chartRenderer.addVerticalMarker();
	}

	public void onInflateBar() {
		chartRenderer.resizeBars(true);
	}

	public void onDeflateBar() {
		chartRenderer.resizeBars(false);
	}

	public void onEdit() {
		chartRenderer.edit();
	}

	public void onPrint() {
		// The print model gets its own date axis but shares the value axis; the print axis is set
		// to the bounds on screen, so the printout matches the view, and the renderer is restored
		// after the print model is disposed.
		DateAxis printAxis = new DateAxis();
		com.ib.chart.charting.ChartModel printModel = new LockedChartPanel(this, this, getChartData(), printAxis, valueAxis,
				orderManager, executionManager, getChartWindowConfig(), this, true, PrintPainter.INSTANCE, false);
		printModel.createChart();
		String range = getChartData().hasData() ? getVisibleRangeText() : null;
		printModel.setTitle(getChartData().getSettings().getTitle() + (StringUtils.isNotEmpty(range) ? " - " + range : ""));
		InteractiveChartPanel printView = new InteractiveChartPanel(printModel.getChart(), null, null, getChartWindowConfig(),
				printModel.getOverlay(), printModel, printModel);
		printAxis.getRange().set(chartRenderer.getLowerBound(), chartRenderer.getUpperBound());
		printView.createChartPrintJob();
		printModel.dispose();
		chartRenderer.restoreAfterPrint();
	}

	public String getVisibleRangeText() {
		// A lower bound of Long.MAX_VALUE means there is no visible range, and "" is returned.
		long start = (long) getChartRenderer().getLowerBound();
		long end = (long) getChartRenderer().getUpperBound();
		if (getChartData().isGmtData()) {
			// For GMT data one millisecond is taken off, so an end exactly on midnight formats as
			// the day before.
			end -= 1L;
		}
		if (start == Long.MAX_VALUE) {
			return "";
		}
		// Only the start's year is compared with the current year. Within it, MM/dd texts are
		// used, and equal start and end show one date, each followed by a space and, for
		// time-based data with the zone shown during daylight time, the zone name. Other years use
		// yyyy/MM/dd for both ends.
		calendar.setTimeInMillis(start);
		int year = calendar.get(Calendar.YEAR);
		int currentYear = new ChartCalendar().get(Calendar.YEAR);
		boolean sameYear = year == currentYear;
		Date startDate = new Date(start);
		Date endDate = new Date(end);
		String startText = sameYear ? shortDateFormat.format(startDate) : longDateFormat.format(startDate);
		String endText = sameYear ? shortDateFormat.format(endDate) : longDateFormat.format(endDate);
		StringBuffer buffer = new StringBuffer("");
		if (sameYear) {
			if (startText.equals(endText)) {
				buffer.append(endText);
			} else {
				buffer.append(startText);
				buffer.append("-");
				buffer.append(endText);
			}
			buffer.append(" ");
			ChartCalendar endCalendar = new ChartCalendar(end);
			if (getChartData().isTimeBased() && getChartWindowConfig().isShowTimeZone() && endCalendar.isDaylightTime()) {
				buffer.append(ChartCalendar.getZoneName(getDateTimeFormat().getTimeZone()));
				buffer.append(" ");
			}
		} else {
			buffer.append(startText);
			buffer.append("-");
			buffer.append(endText);
		}
		return buffer.toString();
	}

	public void onRemoveMarker() {
		chartRenderer.removeMarker();
	}

	public void onRemoveAllMarker() {
		chartRenderer.removeAllMarkers();
	}

	public void onSaveImage() {
		// A name not ending in .png, in any case, gets the suffix; an existing file needs
		// confirmation. The image is 640 by 480, drawn with the renderer in export mode, and the
		// file joins the recent files.
		String fileName = ChartWindow.chooseSaveFile(ChartWindow.IMAGE_FILE_TYPE, getChartWindow());
		if (StringUtils.isNotEmpty(fileName) && getChartRenderer().getChart() != null) {
			if (!fileName.toLowerCase().endsWith(".png")) {
				fileName = fileName + ".png";
			}
			File file = new File(fileName);
			try {
				if (file.exists()) {
					if (!StringUtils.confirm(this, Language.getString("Overwrite_image_file"))) {
						return;
					}
				}
				getChartRenderer().setExporting(true);
				ChartRenderingInfo info = new ChartRenderingInfo();
				info.setEntityCollection(new ChartEntityCollection(getChartRenderer()));
				ChartUtilities.saveChartAsPNG(file, getChartRenderer().getChart(), 640, 480, info);
				getChartRenderer().setExporting(false);
				if (app == null) {
					return;
				}
				app.addRecentFile(fileName);
			} catch (IOException e) {
				StringUtils.error("Error writing image file.", e);
			}
		}
	}

	public void onZoomIn() {
		chartRenderer.zoomIn();
		updateSidePanel();
	}

	public void onZoomOut() {
		chartRenderer.zoomOut();
		updateSidePanel();
	}

	public void onChangeBarSize() {
		chartRenderer.getViewState().cycleBarSize();
		updateSidePanel();
	}

	public void onToggleBarType() {
		TwsGraphSettings settings = getSettings().getPrimaryGraph();
		settings.setBarChart(!settings.isBarChart());
		redraw();
		updateSidePanel();
	}

	public void onShowHideVolume() {
		getSettings().toggleShowVolume();
		getChartData().setShowVolume(getSettings().isVolumeVisible());
		redraw();
	}

	public void onTimeSales() {
		getTimeSalesPanel().openFor(getTradingContext().getContract(), getDateTimeFormat().getTimeZone());
	}

	public void onAddHorizontalSpace() {
		chartRenderer.addHorizontalSpace();
		updateSidePanel();
	}

	public void onRemoveHorizontalSpace() {
		chartRenderer.removeHorizontalSpace();
		updateSidePanel();
	}

	public boolean useStaticData() {
		return false;
	}

	public boolean isOptionChart() {
		return false;
	}

	public boolean isOrderPreview() {
		return false;
	}

	public void resetChart() {
		// Does what onContractsReady does without waiting on contract lookups, after reloading the
		// data.
		if (isDestroyed()) {
			return;
		}
		closeTimeSales();
		reloadData();
		updateKeys();
		startQuery();
		updateTitle();
		if (mainKeys == null) {
			return;
		}
		onDataLoaded();
	}

	protected void hideTimeSales() {
		checkTimeSalesClosed();
		if (timeSalesPanel == null) {
			return;
		}
		timeSalesPanel.setActive(false);
	}

	protected void onAddContract(Contract2 contract) {
		ContractSettingsDialog.show(true, false, this, getSettings(), app, null, contract, new ChartSettingsListener2(this));
	}

	private void closeTimeSales() {
		checkTimeSalesClosed();
		if (timeSalesPanel == null) {
			return;
		}
		timeSalesPanel.onClose();
	}

	/**
	 * Any failure in these steps is wrapped as a ChartSettingsException; the order is reload,
	 * magnifiers from contracts, a clear, then the contract lookups that start the query.
	 */
	public final void initialize() throws ChartSettingsException {
		try {
			reloadData();
			updateMagnifiers();
			clearChart(false);
			resolveContracts();
		} catch (Exception e) {
			throw new ChartSettingsException("Chart parameters are corrupted", e);
		}
	}

	private void updateMagnifiers() {
		// Only graphs whose magnifier is still 0 take it from their contract, and only when the
		// contract is known.
		for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getSettingsMap().values()) {
			if (settings.getMagnifier() == 0) {
				Contract2 contract = settings.getContract(app);
				if (contract != null) {
					settings.setMagnifier(contract.getMagnifier());
				}
			}
		}
	}

	private void resolveContracts() {
		// For example, one two-leg composite, one combo, three unknown single contracts and one
		// known single give a count of 3: the composite counts once despite its two leg requests,
		// and the three singles share one batched request. The known single is only stored.
		ContractDetailsRequest request = new ContractDetailsRequest("Chart");
		pendingRequestCount = 0;
		boolean first = true;
		Iterator iterator = getSettingsMap().values().iterator();
		while (iterator.hasNext()) {
			TwsGraphSettings settings = (TwsGraphSettings) iterator.next();
			if (settings.isComposite()) {
				pendingRequestCount++;
				for (ChartContractData data : (Iterable<ChartContractData>) settings.getCompositeData().getContracts()) {
					ConidExchangePair pair = new ConidExchangePair(data.getConid(), data.getExchange());
					pair.setResolved(true);
					app.getContractDetailsManager().request(pair, (ContractRequester) getChartWindow(), "ChartWindow",
							new LegRequestHandler(this, settings, data));
				}
				continue;
			}
			Contract2 contract = settings.getContract(app);
			if (!Contract2.isInvalid(contract)) {
				settings.setContract(contract);
				continue;
			}
			if (settings.isCombo()) {
				pendingRequestCount++;
				requestSettings(app, settings.getComboKey(), settings);
				continue;
			}
			// all single contracts share one batched request
			if (first) {
				pendingRequestCount++;
				first = false;
			}
			// A non-numeric contract id makes parseInt throw, which initialize turns into a
			// ChartSettingsException.
			ConidExchangePair pair = new ConidExchangePair(Integer.parseInt(settings.getConId()), settings.getExchange());
			pair.setResolved(true);
			request.add(pair);
		}
		if (request.size() > 0) {
			ContractDetailsHandler handler = new ContractDetailsHandler(this);
			app.requestContractDetails(request.getPairs(), new ContractDetailsCallback(app, handler));
			app.requestTracker.add(request);
		}
		// When nothing had to be looked up, the count is 0 and the chart starts at once; otherwise
		// onContractResolved starts it later.
		if (hasPendingRequests()) {
			return;
		}
		if (isDestroyed()) {
			return;
		}
		onContractsReady();
	}

	private boolean hasPendingRequests() {
		return pendingRequestCount > 0;
	}

	public void onContractResolved() {
		// The count never drops below zero; only the call that reaches zero, on a panel not
		// destroyed, starts the chart.
		if (pendingRequestCount > 0) {
			pendingRequestCount--;
		}
		if (hasPendingRequests()) {
			return;
		}
		if (isDestroyed()) {
			return;
		}
		onContractsReady();
	}

	protected void onContractsReady() {
		// Keys are collected before startQuery so updateSyntheticFlag can read the first main key,
		// and the title after, once the query state is set.
		closeTimeSales();
		updateKeys();
		startQuery();
		updateTitle();
		onDataLoaded();
	}

	public void refreshChart() {
		// clearChart is called without force, so a destroyed panel is not cleared here, and
		// startQuery then returns at once.
		closeTimeSales();
		clearChart(false);
		startQuery();
		updateSidePanel();
		onChartUpdated();
	}

	public void onAddFibonacciLine() {
		chartRenderer.addFibonacciLine();
	}

	public void onPrimaryChartParameters() {
		getParameterDialog().setVisible(true);
	}

	/**
	 * The user changed a query parameter in the parameter dialog.
	 */
	public void onParameterChanged() {
		if (refreshOnChange) {
			refreshChart();
			updateKeys();
			updateTitle();
		} else {
			// A suppressed refresh lasts for a single change, since the flag is set back to true.
			reloadLayout();
			refreshOnChange = true;
		}
	}

	protected void rebuildAll() {
		// Unlike redraw, no new query starts; keys are collected first so the synthetic flag reads
		// the current first graph.
		closeTimeSales();
		updateKeys();
		contentPanel.removeAll();
		updateSyntheticFlag();
		chartRenderer.createChart();
		getChartData().resetSeries();
		onDataLoaded();
		updateTitle();
		rebuildChartView();
		repaintChart();
		chartData.fireDataChanged();
	}

	public void onGraphChanged(GraphKey key) {
	}

	public void reloadLayout() {
		rebuildAll();
		validateFrame();
	}

	protected void updateSyntheticFlag() {
		// The first main key is taken, so this needs at least one visible non-overlay graph.
		GraphKey key = (GraphKey) mainKeys.get(0);
		TwsGraphSettings settings = getSettingsMap().getSettings(key);
		chartData.setSynthetic(settings != null && settings.isSynthetic());
	}

	private void resetStateNotifier() {
		if (stateHelper == null) {
			return;
		}
		stateHelper.reset();
	}

	private void clearChart(boolean force) {
		// force lets destroy clear a panel already marked destroyed. Queries are cancelled and
		// updates stop before the engine and indicators are cleared, and redrawCount moves on with
		// each clear.
		if (destroyed && !force) {
			return;
		}
		chartData.cancelQueries();
		updating = false;
		redrawCount++;
		chartData.getDataEngine().clear();
		chartData.getIndicatorManager().clear();
		if (contentPanel == null) {
			return;
		}
		resetStateNotifier();
		chartData.reset();
		contentPanel.removeAll();
	}

	public void startQuery() {
		// Nothing starts without a current primary contract. Every per-query flag is reset, so
		// each message may appear once again for this query.
		if (destroyed) {
			return;
		}
		if ((primaryEc.getCurrentContract() == null)) {
			return;
		}
		updating = true;
		newTradingDay = true;
		noHitsWarned = true;
		alertShown = false;
		noTradingShown = false;
		connectFailed = false;
		resetStateNotifier();
		// Creating a Date and reading it back gives the same millisecond value as
		// ChartCalendar.now().
		lastUpdateTime = new Date(ChartCalendar.now()).getTime();
		// A primary graph that is not realtime makes the query static.
		setStaticQuery(!chartData.getSettings().getPrimaryGraph().isRealtime());
		clearMessage();
		updateSyntheticFlag();
		chartRenderer.resetView();
		chartData.initialize();
		chartRenderer.createChart();
		if (isVolumeEnabled()) {
			volumeRenderer.startQuery(primaryEc.getCurrentContract());
		}
		// The default zone is used until showTimeZoneAlert applies the chart's zone for the
		// primary request.
		applyTimeZone(TimeZone.getDefault().getID());
		rebuildChartView();
		repaintChart();
		chartData.fireDataChanged();
		fireQueryStart();
		// The view is rebuilt and listeners told before the engine starts, so responses find a
		// view to draw on; the news subscription comes last.
		chartData.getDataEngine().start();
		subscribeContract(primaryEc.getCurrentContract());
	}

	public void onDataLoaded() {
		refreshButtonPanel();
		updateSidePanel();
		onChartUpdated();
		getSettings().commit();
		chartRenderer.applySettings();
	}

	public void onContractChanged() {
		// A contract selection that no longer holds the trading context's contract is dropped.
		if (contractSelection != null && !contractSelection.contains(tradingContext.getContract())) {
			contractSelection = null;
		}
		reloadData();
		refreshChart();
		updateKeys();
		updateTitle();
	}

	/**
	 * Called whenever the settings of any contract change, so that the button panel labels are updated.
	 */
	protected void updateKeys() {
		collectKeys();
	}

	public void updateSidePanel() {
		if (isDestroyed()) {
			return;
		}
		chartWindow.getSidePanel().update(chartData, chartRenderer);
	}

	protected void onChartUpdated() {
	}

	public void onSettingsApplied() {
		rebuildChartView();
	}

	public void attachSidePanel() {
		chartWindow.getSidePanel().attach(chartRenderer, chartData);
	}

	public void collectKeys() {
		// Hidden graphs are left out of the main keys, but overlays are listed whether hidden or
		// not; both lists are then sorted with the settings map's comparator.
		mainKeys.clear();
		overlayKeys.clear();

		if (getSettingsMap() == null) {
			return;
		}
		Iterator iterator = getSettingsMap().keySet().iterator();
		while (iterator.hasNext()) {
			GraphKey key = (GraphKey) iterator.next();
			TwsGraphSettings settings = getSettingsMap().getSettings(key);
			boolean hidden = settings.isHidden();
			if (!hidden && !settings.isOverlay()) {
				mainKeys.add(key);
			}
			if (settings.isOverlay()) {
				overlayKeys.add(key);
			}
		}

		Collections.sort(mainKeys, new GraphKeyComparator(getSettingsMap()));
		Collections.sort(overlayKeys, new GraphKeyComparator(
				getSettingsMap()));

		refreshButtonPanel();
	}

	public void refreshButtonPanel() {
		// the window shows no button panel while it has no active chart (its first chart is being built)
		if (chartWindow == null || chartWindow.getButtonPanel() == null) {
			return;
		}
		chartWindow.getButtonPanel().refresh();
	}

	private void releaseSettings() {
		// The settings observer is detached and each leg of every multi-leg composite graph
		// releases its contract data.
		TwsGraphSettingsMap settingsMap = getSettingsMap();
		if (settingsMap == null) {
			return;
		}

		settingsMap.removeObserver(settingsObserver);
		for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) settingsMap.values()) {
			CompositeChartContractData data = settings.getCompositeData();
			if ((data == null) || !data.isMultiLeg()) {
				continue;
			}
			for (ChartContractData contractData : (Iterable<ChartContractData>) settings.getCompositeData().getContracts()) {
				contractData.release();
			}
		}
	}

	public void destroy() {
		// Repeat calls return at once. The flag is set first, so callbacks and tasks checking it
		// stop while the rest is torn down.
		if (destroyed) {
			return;
		}
		destroyed = true;

		contractSelection = null;

		app.getFeatureManager().removeListener(featureListener);

		unsubscribeNews();
		chartRenderer.getEventMarkers().hide();
		chartData.removeListener(this);

		clearPanelListeners();
		removeListeners();
		refreshTimer.stop();

		// force is needed here, since a normal clear returns once the panel is destroyed.
		clearChart(true);
		app.getQueryManager().unregister(dataSource);

		releaseSettings();
		releaseComponents();
		hideTimeSales();

		if (isVolumeEnabled()) {
			volumeRenderer.dispose();
		}
		chartRenderer.dispose();

		chartData.dispose();
		app.getDataSourceRegistry().unregister(CHART_PANEL_NAME + chartNumber);

		if (chartView != null) {
			chartView.getChart().removeChangeListener(chartView);
		}
		StringUtils.dispose(dateAxis);
		StringUtils.dispose(valueAxis);

		mainKeys.clear();
		overlayKeys.clear();

		orderManager.dispose();
		executionManager.dispose();

		// The window reference is set to null only at the end of the teardown.
		chartWindow = null;
	}

	public void reloadIfActive() {
		if (isDestroyed()) return;
		reloadData();
	}

	public void showTimeSales(long time) {
		// Long.MAX_VALUE means there is no time to show.
		if (time == Long.MAX_VALUE) {
			return;
		}
		// limited to 5 minutes
		long duration = Math.min(getChartData().getBaseBarSizeSeconds() * 1000L, 300000L);
		getTimeSalesPanel().show(getTradingContext().getContract(), time, duration, getDateTimeFormat()
				.getTimeZone(), false);
	}

	public TooltipModel getTooltipModel() {
		return chartRenderer.getTooltipModel();
	}

	public DateFormat getDisplayDateFormat() {
		return dateTimeFormat;
	}

	public DateFormat getAltDateFormat() {
		return altDateTimeFormat;
	}

	public ChartViewport getViewport() {
		return this;
	}

	public void setTimeRange(long start, long end) {
		chartData.setVisibleRange(start, end);
		chartData.fireDataChanged();
	}

	public void applyBarLimit() {
		if (destroyed) {
			return;
		}
		chartData.applyBarLimit();
		chartData.fireDataChanged();
	}

	public void notifyQueryEnd() {
		fireQueryEnd();
	}

	public void setState(boolean editing, boolean excludeBars) {
		// The side bar state is recomputed only when the renderer's scroll lock differs from the
		// last call; it is active exactly when the data can scroll.
		if (lastEditState != chartRenderer.isScrollLocked()) {
			if (chartData.isScrollable()) {
				sideBar.setActive(true);
			} else {
				sideBar.setActive(false);
			}
		}
		lastEditState = chartRenderer.isScrollLocked();
	}

	public void refreshView() {
		scrollModel.notifyChanged();
	}

	public void showView() {
		scrollModel.show();
	}

	public boolean isViewShown() {
		return scrollModel.isShown();
	}

	public boolean isSideBarEnabled() {
		return sideBar.isEnabled();
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Only the implied or historical volatility type values, compared by reference, trigger a
		// refresh.
		if (event.getNewValue() == VolType.IMPLIED || event.getNewValue() == VolType.HISTORICAL) {
			refreshChart();
		}
	}

	public void runOnEdt(Set additions) {
		StringUtils.runOnEdt(new ChangedSetNotifier(this, additions));
	}

	public void subscribeContract(Contract2 contract) {
		// Any earlier subscription is removed first; with the news feature off, or no contract,
		// nothing new is subscribed.
		unsubscribeNews();
		if (app.isFeatureEnabled(Feature.NEWS)) {
			if (contract == null || contract == Contract2.NONE) {
				return;
			}
			this.primaryContract = contract;
			this.primaryContract.getGenericTicks().add(GenericTick.NEWS, tickListener);
			rssSubscription = app.getFeatureServices().getNewsService().subscribe(this.primaryContract, rssListener);
		}
	}

	public void unsubscribeNews() {
		// Event markers are hidden and news items cleared even when no subscription exists.
		getChartRenderer().getEventMarkers().hide();
		getChartRenderer().getChartPlot().clearNewsItems();

		if (rssSubscription == null) {
			return;
		}
		primaryContract.getGenericTicks().remove(GenericTick.NEWS, tickListener);
		rssSubscription.clearAll();
		rssSubscription = null;
	}

	private void onFeaturesChanged() {
		// Reached through callOnFeaturesChanged when the news feature is switched; switching it
		// off drops the subscription, switching it on subscribes the current primary contract.
		if (!app.isFeatureEnabled(Feature.NEWS)) {
			unsubscribeNews();
			return;
		}
		subscribeContract(primaryEc.getCurrentContract());
	}

	private void requestSettings(AppContext context, ConidExchangeComboKey combo, TwsGraphSettings settings) {
		context.getComboManager().requestCombo(combo, true, new ComboResponseHandler(this, settings));
	}

	public Window getOwnerWindow() {
		return SwingUtilities.getWindowAncestor(this);
	}

	public boolean acceptsContract(Contract2 contract) {
		return false;
	}

	public IHmdsDataClient.DelayedState getDelayedState() {
		return IHmdsDataClient.DelayedState.SUPPORTED;
	}

	public boolean requiresRealtime() {
		return false;
	}

	@Override
	public String toString() {
		TwsChartSettings settings = getChartData().getSettings();
		return settings == null ? "N/A (" + super.toString() + ")" : settings.getTitle() + " " + settings.getTimePeriod();
	}

	public SecurityRef getSecurityRef() {
		return getApplication();
	}

	public HmdsModel getHmdsModel() {
		return getChartData();
	}

	/**
	 * Package-level helpers let the tasks and listeners built with this panel read its state and
	 * call its private methods.
	 */
	static boolean accessQuerying(ChartPanel3 panel) {
		return panel.querying;
	}

	static ChartWindowHost getWindowOf(ChartPanel3 panel) {
		return panel.chartWindow;
	}

	static void accessRequestData(ChartPanel3 panel, long from, long to) {
		panel.requestData(from, to);
	}

	static void accessNewTradingDay(ChartPanel3 panel, long startTime) {
		panel.onNewTradingDay(startTime);
	}

	static ZoomableChartModel getDataOf(ChartPanel3 panel) {
		return panel.chartData;
	}

	static void callOnFeaturesChanged(ChartPanel3 panel) {
		panel.onFeaturesChanged();
	}

	static com.ib.chart.charting.ChartModel getChartRendererOf(ChartPanel3 panel) {
		return panel.chartRenderer;
	}

	static Position accessSideBar(ChartPanel3 panel) {
		return panel.sideBar;
	}

	static ChartLayerUI getLayerUIOf(ChartPanel3 panel) {
		return panel.layerUI;
	}

	static void callRefreshIfNeeded(ChartPanel3 panel) {
		panel.doRefresh();
	}

	static boolean isClosed(ChartPanel3 panel) {
		return panel.destroyed;
	}


	/*
	 * ChartModel, as this panel holds it
	 */

	private OrderHandler quoteProvider;

	public ChartWindowHost getChart() {
		return chartWindow;
	}

	public ChartController getChartController() {
		return primaryEc;
	}

	public DateFormat getDateFormat() {
		return dateTimeFormat;
	}

	public InteractiveChartPanel getGraphPanel() {
		return chartView;
	}

	/** The hot buttons are drawn on the chart view, so their events come from it. */
	public Object getEventSource() {
		return chartView;
	}

	/** The main graphs: the primary one first, then the compared ones. */
	public List getIndicatorKeys() {
		return mainKeys;
	}

	public List getSubChartKeys() {
		return overlayKeys;
	}

	public void reload() {
		reloadData();
	}

	/** Tears the panel down, as destroy does. */
	public void dispose() {
		destroy();
	}

	public void clearChartState() {
		clearChart(false);
	}

	public boolean isDataAvailable() {
		return chartData.hasData();
	}

	public boolean isLogScale() {
		return getSettings().isLogScale();
	}

	public boolean isVolumeShown() {
		return getSettings().isVolumeVisible();
	}

	public boolean isTradingEnabled() {
		return chartRenderer.isTradingEnabled();
	}

	/** Loads the chart from the settings the data model holds now. */
	public void loadSettings() throws ChartSettingsException {
		initialize();
	}

	public OrderHandler getQuoteProvider() {
		return quoteProvider;
	}

	public void setQuoteProvider(OrderHandler quoteProvider) {
		this.quoteProvider = quoteProvider;
	}

	public void clearMarkers() {
		chartRenderer.removeAllMarkers();
	}

	/** With auto-scroll on, the view follows the newest bar. */
	public void setAutoScroll(boolean autoscroll) {
		chartRenderer.setScrolledToEnd(autoscroll);
	}

	public void setGridVisible(boolean visible) {
		getChartWindowConfig().setGridlineHidden(!visible);
	}

	/** Bars are inflated once their inflate factor is above the default of 1. */
	public boolean isBarInflated() {
		return getSettings().getBarInflate() > 1;
	}

	/** The bar size the chart shows now, as the title names it. */
	public String getBarSizeText() {
		return com.ib.chart.charting.ChartModel.formatBarSize(chartData.getBarSizeSeconds());
	}

	/*
	 * The frame, trader and quote panel of a chart in the chart window; ChartPanel4 overrides
	 * them. A chart shown elsewhere (the ticket's chart) has none of them.
	 */

	public boolean isChartTraderShown() {
		return false;
	}

	public boolean isDockable() {
		return false;
	}

	public boolean isDetachable() {
		return false;
	}

	public boolean isFloatable() {
		return false;
	}

	public boolean isCloseable() {
		return false;
	}

	public boolean isMaximizable() {
		return false;
	}

	public boolean isMinimizable() {
		return false;
	}

	public void refreshLayout() {
		updateLayout();
	}

	/** The window's layout settings changed: the layout is applied again. */
	public void onLayoutChanged() {
		updateLayout();
	}

	public void onSidePanelClosed() {
	}

	public void setQuotePanelVisible(boolean show) {
	}

	public void onShowDrawingPane() {
	}

	/** Adds the chart's frame to its window; only a chart with a frame has one to add. */
	protected void registerFrame() {
	}

	/**
	 * Passed to each ChartDocument so adding or removing graphs there lays the chart out again.
	 */
	private final Runnable relayoutTask = new ChartRelayoutTask(this);
	private ChartMode chartMode = ChartMode.DEFAULT;
	private PendingTransfer pendingTransfer;
	private ContractPositionWatcher positionWatcher;
	private boolean advancedMode;

	/** The data is kept for the new contract: the chart is drawn again from it. */
	public void preload() {
		redraw();
	}

	public void setMode(ChartMode mode, Object context, boolean reload) {
		// Only the mode is kept; no reload happens here.
		chartMode = mode;
	}

	public ChartMode getMode() {
		return chartMode;
	}

	/** The chart's settings as a document: graphs added to or removed from it are laid out again. */
	public ChartDocument getDocument() {
		// A new document is built on each call over the current settings and renderer.
		return new ChartDocument(getSettings(), relayoutTask, new solleza.SeriesRegistry(chartRenderer));
	}

	public ChartDocument getGraphManager() {
		return getDocument();
	}

	/** A chart panel draws the graphs it is given; a preview chart would only keep them in its settings. */
	public boolean isPreviewOnly() {
		return false;
	}

	public PendingTransfer getPendingTransfer() {
		return pendingTransfer;
	}

	public ZeProvider getOrderEntry() {
		return tradingContext;
	}

	/** The time axis is drawn again with the chart. */
	public void updateTimeAxis() {
		repaintChart();
	}

	/*
	 * ChartWindowListener: what the data engine and the live updaters tell the chart
	 */

	public String getSymbol() {
		Contract2 contract = primaryEc.getCurrentContract();
		return contract == null ? null : contract.symbol();
	}

	/** Counts the chart's clears: live updates begun for an earlier load are dropped. */
	public int getBarCount() {
		return redrawCount;
	}

	/** The chart's data model, which the panel builds as the window's chart model. */
	public solleza.ChartModel getChartModel() {
		return (solleza.ChartModel) chartData;
	}

	public void onStatusUpdate(String text, String type) {
		showStatus(text);
	}

	public void onWarning(String text) {
		showMessage(text, Color.RED);
	}

	public void onNotice(String message) {
		showStatus(message);
	}

	/** A data item came in: the chart's data listeners hear of it. */
	public void onDataItem(ChartDataItem item) {
		chartData.fireDataChanged();
	}

	public long getStartTime() {
		return getChartStartTime();
	}

	public long getEndTime() {
		return chartData.getDataEnd();
	}

	public SecurityRef getChartContext() {
		return getSecurityRef();
	}

	/** Only a chart whose data has come takes live updates. */
	public boolean isLoaded() {
		return chartData.hasData() && !chartData.isLoading();
	}

	/** A live update came: the side panel and the chart's parts follow it. */
	public void onUpdateRequired() {
		updateSidePanel();
		onChartUpdated();
	}

	public void onRedraw() {
		repaintChart();
	}

	public Window getWindow() {
		return getOwnerWindow();
	}

	/** The market data type changed: the chart's status is checked again. */
	public void onStatus(int marketDataType) {
		updateStatus();
	}

	public void onFlush() {
		repaintChart();
	}

	/** Delayed data is taken where the session is a delayed one. */
	public boolean isDelayedFor(Contract2 contract) {
		return isDelayedEnabled();
	}

	public boolean isDelayedEnabled() {
		return getApplication().getSessionInfo().isDelayed();
	}

	/** Watches the position in the chart's contract; a change of position draws the chart again. */
	public ContractPositionWatcher getPanel() {
		// Built once on first use and reused afterwards.
		if (positionWatcher == null) {
			positionWatcher = new ContractPositionWatcher(chartData, new PositionChangeTask(this));
		}
		return positionWatcher;
	}

	/** The price axis fits the visible data unless its range was set by hand. */
	public boolean isAutoScale() {
		return valueAxis.isAutoRange();
	}

	public void resetScale() {
		// Auto range is switched back on before the repaint, so the axis fits the visible data
		// again.
		valueAxis.setAutoRange(true);
		repaintChart();
	}

	public void resetZoom() {
		chartRenderer.resetZoom();
	}

	public void saveSettings() {
		getSettings().commit();
	}

	/** The graph leaves the chart's settings and the chart is laid out without it. */
	public void removeIndicator(GraphKey graphKey) {
		getSettingsMap().removeGraph(graphKey);
		reloadLayout();
	}

	public void deleteIndicator(Indicator indicator) {
		getSettings().removeIndicator(indicator.getId());
		reloadLayout();
	}

	/** Settings were applied to the chart: its view is built again from them. */
	public void applySettings(SettingsBundle settings, MethodAction caller, boolean isNewContractSettings) {
		onSettingsApplied();
	}

	/** A chart panel without a trader has no hot buttons bar. */
	public TraderToolBar getHotButtonsBar() {
		return null;
	}

	public boolean isAdvancedMode() {
		return advancedMode;
	}

	/** The chart's notices are shown over the panel. */
	public java.awt.Component getTagAnchor() {
		return this;
	}

	/** The contracts and graph keys are taken from the settings again; this covers refreshGraphs. */
	public void refreshModelList() {
		updateKeys();
	}

	/** The graphs' keys are collected again, and the button panel shows their labels. */
	public void refreshGraphs() {
		collectKeys();
	}

	/** A chart the user works with shows its markers. */
	public boolean hasMarkers() {
		return isInteractive();
	}

	/** The panel loads its chart itself. */
	static ChartPanel3 getLoader(ChartPanel3 panel) {
		return panel;
	}

	/** A live chart is cleared and queries its data again. */
	public void load(boolean force) {
		if (destroyed) {
			return;
		}
		clearChart(force);
		startQuery();
	}

	/** Starts the chart: its settings are read, its contracts resolved and its data queried; corrupted settings leave it unstarted. */
	public void startChart() {
		try {
			initialize();
		} catch (ChartSettingsException e) {
			// The error is logged and not rethrown, so the panel stays without data.
			StringUtils.error("Chart not started: " + e.getMessage());
		}
	}

	protected void initToolbar(String title) {
	}

	protected void initializeComponents() {
	}

	protected void updateComponents() {
	}

	public void setSelected(boolean selected) {
	}

	public void onQuerySelected(long queryId) {
	}

	public void addGraph(GraphKey key) {
	}

	public belvalio.AbstractContent getContent() {
		return chartWindow.getContent();
	}

	/** The primary graph's controller: it holds the chart's contract and time period. */
	public ChartSettingsController getContractModel() {
		return (ChartSettingsController) primaryEc;
	}

	/** A query of the chart ended: the chart ends its query state and is drawn again, under its new title, and its panel listeners are told. */
	public void onQueryFinished() {
		chartRenderer.onEndOfQuery();
		redraw();
		updateTitle();
		notifyQueryEnd();
	}
}
