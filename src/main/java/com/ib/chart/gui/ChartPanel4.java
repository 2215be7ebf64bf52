/*
 * Wraps a chart drawn by its base class with a chart trader, a quote table and a trader toolbar,
 * and sends settings, indicator and contract actions either to a unified settings dialog or to
 * older dialogs, as the application's config chooses. The constructor builds the chart trader
 * first, because the quote panel, the hotkey dispatcher and the toolbar are all taken from it. It
 * then places the content panel and quote panel in tablePanel, which sits in centerPanel either
 * alone or inside a split pane that exists only while the chart trader is shown. savedSettings
 * keeps a copy of the last applied settings, and updateKeys and onSettingsApplied compare the
 * current settings with it through applyChartChanges to decide whether trendlines, undo history or
 * the view are cleared. closePanel tears the panel down in order: drops, popups, the quote panel,
 * an optional alert save, then the toolbar and the base class.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.UndoScope;
import com.ib.chart.charting.alert.AlertStore;
import com.ib.chart.charting.plot.PlotButtonPanel;
import com.ib.chart.indicators.gui.IndicatorGraphPanel;
import com.ib.chart.settings.gui.ChartSettingsDialog;
import com.ib.chart.settings.gui.ContractSettingsDialog;
import com.ib.chart.settings.gui.SettingsCallback;
import com.ib.chart.trader.ChartTraderManager;
import com.ib.chart.trader.gui.TraderToolBar;
import com.ib.support.indicator.IndicatorFilter;

import solleza.IndicatorEntry;
import solleza.indicator.ArIndicatorDescriptor;
import solleza.indicator.Indicator;
import solleza.misc.ContractDropTarget;
import solleza.misc.ContractReceiver;
import solleza.settings.StudyTypes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.util.List;
import java.util.logging.Level;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import jclient.Contract2;
import jclient.OrderCreator;

import jfix.OrderType;

import cybezo.hotkey.HotkeyHandler;
import cybezo.hotkey.HotkeyRegistry;
import chart.settings.ChartColorMgr;
import chart.settings.ChartStorage;
import chart.settings.ChartWindowConfig;

import pelbetec.HotkeyTarget;
import pelbetec.ViewEntry;

import ji18n.Language;

import jibtypes.PriceEvent;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.BaseDialog;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.LinkBuilder;
import jutils.PopupManager;
import jutils.StringUtils;

import trader.action.ActionHandler;
import trader.common.ContractTable;
import trader.common.data.table.RowEditHandler;
import trader.common.hotkey.HotkeyContext;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;
import trader.common.tag.TagConstants;
import trader.order.FundamentalsView;

import obtator.jutils.thread.DelayedRunner;

public class ChartPanel4 extends ChartPanel3 implements ContractDropTarget, HotkeyTarget, ContractReceiver, ViewEntry {

    /**
     * Zero while no split pane exists, which is the case whenever the chart trader is hidden,
     * since onOpenChartTrader sets splitPane to null when it turns the trader off.
     */
    public int getSplitDividerLocation() {
		return splitPane==null?0:splitPane.getDividerLocation();
	}
	
	@Override
	public QuoteTable getQuoteTable(){
		return quotePanel.getQuoteTable();
	}
	
	@Override
	public QuoteTable2 getQuoteSource(){
		return quotePanel.getModel();
	}

	public boolean isIndicatorPanelShown() {
		return getChartWindowConfig().isIndicatorPanelShown();
	}

	public ChartColorMgr getColorManager() {
		return getChartWindowConfig().getColorManager();
	}

	@Override
	public ChartTraderManager getChartTrader() {
		return chartTrader;
	}

	public ChartInternalFrame getFrame() {
		return frame;
	}

	/** ChartPanel3's slot that the chart trader reads as on (ChartTraderManager.isEnabled): the chart's Show_ChartTrader, as isChartTraderShown answers. */
	@Override
	public boolean isFullScreen() {
		return isChartTraderShown();
	}

	@Override
	public boolean isChartTraderShown() {
		return getChartData().getChartSettings().isShowChartTrader();
	}

	@Override
	public boolean isDockable() {
		return true;
	}

	@Override
	public boolean isDetachable() {
		return true;
	}

	/**
	 * While chartWindow2 is still null, which can only be while the base constructor runs and
	 * before the final field is assigned, the base class's window is returned, cast to
	 * ChartWindow.
	 */
	public ChartWindow getChartWindow2() {
		if (chartWindow2 == null) {
			return (ChartWindow) super.getChartWindow();
		}
		return chartWindow2;
	}

	public void setFrame(ChartInternalFrame frame) {
		this.frame = frame;
	}

	/** The chart's settings, which hold the bounds of its frame in the chart window. */
	public TwsChartSettings getFrameSettings() {
		return settings;
	}

	/**
	 * Where quotePanel was last placed; refreshTraderPanel compares it with the window's display
	 * setting to see whether the quote panel must move.
	 */
	private boolean toolbarAtTop;
	private ChartInternalFrame frame;
	
	private final TraderToolBar traderToolBar;
	private final ChartWindow chartWindow2;
	private final TwsChartSettings settings;
	/**
	 * Built from tablePanel and the chart trader, and null whenever the trader is hidden, so every
	 * use outside the toggle checks for null first.
	 */
	private ResizableSplitPane splitPane;
	private ChartTraderManager chartTrader;
	/**
	 * Holds tablePanel either directly or through splitPane; the constructor adds one of the two,
	 * and onOpenChartTrader removes one before adding the other.
	 */
	private final JPanel centerPanel = new JPanel(new BorderLayout());
	/**
	 * The chart's content panel in the center, with the quote panel north or south of it.
	 */
	private final JPanel tablePanel = new JPanel(new BorderLayout());
	/**
	 * A 4 pixel gap between the scroll bar and the trader toolbar, hidden along with the toolbar
	 * when the buttons panel is turned off.
	 */
	private final Component verticalStrut;
	private final PriceAxisPanel sidePanel;
	private final ChartQuotePanel quotePanel;
	/**
	 * Row edit handler given to the quote panel, built around this panel.
	 */
	private final RowEditHandler tableModel = new ContractRowHandler(this);

	public ChartPanel4(TwsChartSettings chartSettings, ChartWindow chartWindow) {
		super(chartSettings, chartWindow);
		verticalStrut = Box.createVerticalStrut(4);
		chartWindow2 = chartWindow;
		chartWindow.setBuildingChart(this);
		
		settings = chartSettings;
		
		// The trader has to exist before the lines below, which take its config, hotkey handler
		// and charting from it.
		chartTrader = new ChartTraderManager(app, this, getOrderManager(), getExecutionManager());
		chartTrader.initialize();
		
		ChartCallbacks callbacks = new ChartCallbacks(this);
		// Selection in the quote table is then handed to the renderer as its selection provider.
		quotePanel = new ChartQuotePanel(app, getChartRenderer(), getChartWindow2(), getChartTrader().getConfig(), callbacks, tableModel, getHotkeyDispatcher(), getOrderManager(), null);
		getChartRenderer().setSelectionProvider(quotePanel.getSelectionProvider());

		// The content panel goes in the center and the quote panel on the side the window's
		// toolbar setting picks.
		tablePanel.add(getContentPanel(), BorderLayout.CENTER);
		updateToolBarPlacement();
		
		// The first layout follows the saved Show_ChartTrader flag: the split pane when it is on,
		// the bare table panel when it is off.
		if (getChartData().getChartSettings().isShowChartTrader()) {
			createSplitPane();
			centerPanel.add(splitPane, BorderLayout.CENTER);
		} else {
			centerPanel.add(tablePanel, BorderLayout.CENTER);
		}
		
		traderToolBar = new TraderToolBar(chartTrader.getConfig(), chartTrader.getConfig().getButtonsMgr(), chartTrader.getCharting());
		add(centerPanel, BorderLayout.CENTER);
		
		sidePanel = getChartData().getPriceAxis().getPanel();

		setQuoteProvider(chartSettings.getChartModel());
		// a chart whose contracts are known loads at once, and its first load compares with the settings it was given
		savedSettings = chartSettings.copySettings();
		// savedSettings is set just above so that the comparison made during this first load is
		// against the settings being applied.
		applySettings(chartSettings);
		
		getSettingsMap().addListener(settingsObserver);
		// The baseline is taken again from the settings actually in force, which are the older
		// ones when applySettings failed and put them back.
		savedSettings = getSettings().copySettings();
		
	}

	/**
	 * Scroll bar, strut and trader toolbar are stacked under the content; onShowButtonPanel then
	 * sets the toolbar's and strut's visibility from the settings.
	 */
	@Override
	protected void addSouthComponent() {
		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.add(getScrollBar(), BorderLayout.NORTH);
		southPanel.add(verticalStrut, BorderLayout.CENTER);
		southPanel.add(traderToolBar, BorderLayout.SOUTH);
		getContentPanel().add(southPanel, BorderLayout.SOUTH);
		onShowButtonPanel();
	}
	
	@Override
	public void setTransferHandler(TransferHandler newHandler) {
		getContentPanel().setTransferHandler(newHandler);
	}
	/**
	 * One handler instance, so setTransferEnabled installs and removes the same object each time.
	 */
	private final ChartTransferHandler transferHandler = new ChartTransferHandler(this);
	
	@Override
	public ContractDropTarget getTransferTarget() {
		// Null while transfer is disabled, so callers find no drop target.
		return transferEnabled?this:null;
	}
	
	private boolean transferEnabled;

	/**
	 * Through the setTransferHandler override, the handler is set on the content panel rather than
	 * on this panel.
	 */
	public void setTransferEnabled(boolean enabled) {
		transferEnabled = enabled;
		setTransferHandler(enabled?transferHandler:null);
	}

	/**
	 * Records the placement so refreshTraderPanel can tell when the window's setting has changed
	 * since.
	 */
	private void updateToolBarPlacement() {
		boolean top = getChartWindow2().getDisplaySettings().isToolbarOnTop();
		tablePanel.add(quotePanel, top?BorderLayout.NORTH:BorderLayout.SOUTH);
		toolbarAtTop = top;
	}
	
	/**
	 * Stores the flag in the chart settings and tells the window; only when the trader is being
	 * hidden is the renderer relaid out, and only if it reports that it needs it.
	 */
	private void applyDisplayState(boolean showTrader) {
		getChartData().getChartSettings().setShowChartTrader(showTrader);
		
		getChartWindow2().setChartTraderShown(showTrader);
		
		if(!showTrader){
			if (getChartRenderer().needsRelayout()) {
				getChartRenderer().relayout();
			}
		}

	}

	@Override
	public boolean isFloatable() {
		return true;
	}

	private final SettingsCallback settingsCallback = new ChartSettingsListener(this);

	/**
	 * The trader's view settings are scraped first; the divider is stored only when a split pane
	 * exists, so a hidden trader leaves the last stored divider as it was.
	 */
	public void saveDividerLocation() {
		chartTrader.scrapeViewSettings();
		if (splitPane != null) {
			settings.setSubChartDivider(splitPane.getDividerLocation());
		}
	}

	public void refreshTrader() {
		chartTrader.refreshView();
	}

	@Override
	public HotkeyDispatcher getHotkeyDispatcher() {
		return chartTrader.getHotkeyHandler();
	}
	
	@Override
	public ActionHandler getActionHandler() {
		return chartTrader.getActionHandler();
	}

	/**
	 * The order is marked as coming from the chart, given the side character and price event, and
	 * submitted in normal mode.
	 */
	public void createOrder(char action, PriceEvent priceEvent, Contract2 contract) {
		OrderCreator creator = new OrderCreator(FundamentalsView.CHART);
		creator.setAction(action);
		creator.setPriceEvent(priceEvent);
		app.getOrderService().submit(contract, creator, null, trader.order.SubmitMode.NORMAL);
	}
	
	/**
	 * Offsets the point left and down from the panel's origin: at x 100, y 50, width 400 and
	 * height 200, x is 100 minus round(10), giving 90, and y is 50 plus round(30), giving 80.
	 */
	public Point getPopupLocation() {
		int x = getX() - (int) Math.round(0.025 * getWidth());
		int y = getY() + (int) Math.round(0.15 * getHeight());
		return new Point(x, y);	
	}

	/**
	 * The title reaches the frame only; without a frame this call has no effect.
	 */
	@Override
	protected void setWindowTitle(String title) {
		if (frame != null) {
			frame.setTitle(title);
		}
	}

	public void onConfigureChartColors() {
		showConfigPage(TagConstants.CHART_COLORS.getText());
	}

	public void onConfigureToolBar() {
		showConfigPage(TagConstants.TOOLBAR.getText());
	}

	/**
	 * Flips the window config's dashboard flag and relays out the panel.
	 */
	public void onOpenDashboard() {

		ChartWindowConfig config = getChartWindowConfig();
		boolean openDash = !getChartWindowConfig().isDashboardOpen();
		config.setDashboardOpen(openDash);

		refreshLayout();
	}

	/**
	 * Toggles the chart trader. The layout is swapped first, applyDisplayState then updates the
	 * settings and window, and refreshLayout runs last.
	 */
	@Override
	public void onOpenChartTrader() {
		boolean showTrader = !getChartData().getChartSettings().isShowChartTrader();
		
		// Turning the trader on is refused for historical-only charts; turning it off is always
		// allowed.
		if (showTrader && getSettings().isHistoricalOnly()) {
			return;
		}
		// Before the split pane is dropped, its divider location is written to the settings, which
		// createSplitPane passes to the next split pane.
		if(!showTrader){
			centerPanel.remove(splitPane);
			
			settings.setSubChartDivider(splitPane.getDividerLocation());
			splitPane = null;
			centerPanel.add(tablePanel, BorderLayout.CENTER);
		}
		else{
			centerPanel.remove(tablePanel);
			createSplitPane();
			centerPanel.add(splitPane, BorderLayout.CENTER);
		}
		
		applyDisplayState(showTrader);
		refreshLayout();
	}

	/**
	 * A new split pane is built on each call, around the same tablePanel.
	 */
	private void createSplitPane() {
		splitPane = new ResizableSplitPane(getChartWindow2(), settings, getChartTrader(), tablePanel);
	}

	@Override
	public void refreshLayout() {
		updateLayout();
	}

	/**
	 * Refreshes the trader view, revalidates, then moves the quote panel or refreshes the split
	 * pane as needed.
	 */
	@Override
	public void onRedrawRequested() {
		chartTrader.refreshView();
		revalidate();
		refreshTraderPanel();
	}

	/**
	 * The quote panel is moved only when the window's toolbar setting differs from toolbarAtTop.
	 */
	private void refreshTraderPanel() {
		if (toolbarAtTop != getChartWindow2().getDisplaySettings().isToolbarOnTop()) {
			tablePanel.remove(quotePanel);
			updateToolBarPlacement();
			tablePanel.revalidate();
		}
		
		if (splitPane == null) return;
		splitPane.refreshLayout();
	}

	/**
	 * Revalidates chart panel and all parent components (frame or window)
	 */
	@Override
	protected void validateFrame() {
		validate();
		if (frame != null) {
			frame.validate();
		}
		
		getChartWindow2().getWindow().validate();
		repaint();
	}
	

	/**
	 * After the base rebuild, the price axis layer is put west of the content and shown as the
	 * price axis setting says.
	 */
	@Override
	protected void rebuildChartView() {
		super.rebuildChartView();
		getContentPanel().add(sidePanel.getLayer(), BorderLayout.WEST);
		sidePanel.setVisible(getChartData().getPriceAxis().isPanelVisible());
	}

	/**
	 * Under unified settings, a ChartRefreshTask is queued on the Swing event thread to run after
	 * the events already waiting.
	 */
	@Override
	public void onLayoutChanged() {		
		super.onLayoutChanged();
		refreshTraderPanel();
		revalidate();
		repaint();
		if (getApplication().getConfig().isUnifiedSettings()) {
			SwingUtilities.invokeLater(new ChartRefreshTask(this));
		}
	}

	@Override
	public void onSidePanelClosed() {
		sidePanel.rebuildLayout();
	}

	@Override
	public boolean isCloseable() {
		return true;
	}

	@Override
	public boolean isMaximizable() {
		return true;
	}

	@Override
	public boolean isMinimizable() {
		return true;
	}
	
	public void onUndo(){
		getChartRenderer().getUndoStack().undo();
	}
	
	public void onRedo(){
		getChartRenderer().getUndoStack().redo();
	}
	
	public void onHistoricalVolatility(){
		addStudy(StudyTypes.HISTORICAL_VOLATILITY, getChartWindow2().getStudyDefaults().getHistoricalVolatility(), true);
	}

	public void onOptionVolatility() {
		addStudy(StudyTypes.OPTION_VOLATILITY, getChartWindow2().getStudyDefaults().getOptionVolatility(), true);
	}

	public void onOptionOpenInterest() {
		addStudy(StudyTypes.OPTION_OPEN_INTEREST, getChartWindow2().getStudyDefaults().getOptionOpenInterest(), true);
	}
	
	public void onOptionVolume(){
		addStudy(StudyTypes.OPTION_VOLUME, getChartWindow2().getStudyDefaults().getOptionVolume(), true);
	}
	
	/**
	 * layoutPending serves as the full-screen flag and flips on every call.
	 */
	@Override
	public void onFullScreen(){
		layoutPending = !layoutPending; //fullscreen mode
		getChartWindow2().setFullScreen(layoutPending);
		setQuotePanelVisible(!layoutPending);
		// Entering full screen hides the quote panel, collapses any split pane, revalidates the
		// frames and returns before the layout update.
		if(layoutPending){
			if(splitPane!=null){
				splitPane.collapse();
			}
			validateFrame();
			return;
		}
		// Leaving full screen updates the layout and expands the split pane only if the trader
		// view is visible.
		updateLayout();
		if(splitPane!=null){
			if(chartTrader.isViewVisible()){
				splitPane.expand();
			}
		}
	}

	public void onToggleLegend() {
		getChartRenderer().toggleLegend();
	}
	
	/**
	 * Showing still goes through shouldShowQuotes; hiding always hides.
	 */
	@Override
	public void setQuotePanelVisible(boolean show) {
		quotePanel.setVisible(show?shouldShowQuotes():false);
	}

	public static ArIndicatorDescriptor getDescriptor(IndicatorEntry entry) {
		return entry.getDescriptor();
	}
	
	/**
	 * True only when the quote panel setting is on and the chart is not historical-only; show on
	 * with historical-only gives false.
	 */
	private boolean shouldShowQuotes(){
		return getSettings().isShowQuotePanel()?!getSettings().isHistoricalOnly():false;
	}
	
	@Override
	/** As in the ticket chart, reloading refreshes the titles from the settings. */
	public void reloadData() {
		updateTitle();
	}

	/**
	 * The title is built as the chart title, then " - " and the bar size if data is present and
	 * not loading, then the primary graph's time settings, then " - Loading..." while loading.
	 */
	public void updateTitle() {
		if (!isDestroyed()) {			
			String suffix = getChartData().getChartSettings().getTitle();
			
			if (getChartData().hasData()) {
				if(!getChartData().isLoading()){
					suffix += " - " + getBarSizeText();
				}
			}
			TwsGraphSettings primary = getChartData().getChartSettings().getPrimaryGraph();
			if (primary != null) {
				suffix = suffix + " " + primary.getTimeSettings();
			}
	
			if (getChartData().isLoading()) {
				suffix += " - " + Language.getText("Loading") + "...";
			}
			// The window title changes only when this panel is the window's active one; the frame
			// and the renderer get the title every time.
			if (getChartWindow2() != null && getChartWindow2().isActivePanel(this)) {
				getChartWindow2().setTitle(suffix);
			}
			if (frame != null) {
				frame.setTitle(suffix);
			}
	
			getChartRenderer().setTitle(suffix);
		}
	}
	

	@Override
	protected BaseDialog getParameterDialog() {
		return ChartSettingsDialog.createForChart(this);
	}
	
	/**
	 * With unified settings the settings dialog handles the request; otherwise the base class
	 * does.
	 */
	@Override
	public void onCompareToIndex() {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showCompareToIndex();
		} else {
			super.onCompareToIndex();
		}
	}
	
	@Override
	public void editGraph(GraphKey key) {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showGraph(key);
		} else {
			Contract2 contract = getSettings().getGraph(key).getContract(app);
			
			ContractSettingsDialog.show(false, false, this, getSettings(), app, key, contract, settingsCallback);
		}
	}

	@Override
	protected void onAddContract(Contract2 contract) {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showAddContract(contract);
		} else {
			super.onAddContract(contract);
		}
	}
	
	public void onConfigure() {
		showConfigPage("Settings");
	}
	
	/**
	 * Opens the "Charts" configuration page at the given tab, parented to the chart window.
	 */
	public void showConfigPage(String tab) {
		app.getConfigurationManager().openInWindow(app.getConfigurationManager().buildKey("Charts", tab), getChartWindow2().getWindow());	
		// With the crosshair on, a ChartRunTask is scheduled through DelayedRunner with zero
		// delay.
		if (getSettings().isShowCrosshair()) {
			DelayedRunner.runLater(0, new ChartRunTask(this));
		}
	}

	@Override
	public void onAddAnotherChart() {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showAddContract((Contract2)null);
		} else {
			ContractSettingsDialog.show(true, false, this, getSettings(), app, null, null, settingsCallback);
		}
	}

	/**
	 * After the base update, the first main key's graph sets auto scroll, which is off for a fixed
	 * range.
	 */
	@Override
	protected void updateKeys() {
		super.updateKeys();

		// Window controls are refreshed only when the panel has a frame and is the window's active
		// panel.
		if (getMainKeys().size() != 0) {
			TwsGraphSettings graphSettings = getSettingsMap().getGraphSettings((GraphKey) getMainKeys().get(0));
			if (graphSettings.isValid()) {
				boolean fixedRange = graphSettings.getTimeSettings().isFixedRange();
				setAutoScroll(!fixedRange);
				if (frame != null && getChartWindow2().isActivePanel(this)) {
					getChartWindow2().refreshControls();
				}
			}
		}
		
		// For live charts the quote panel gets a table of the settings' contracts, and its first
		// row is selected when there is at least one row and one column.
		if(!getSettings().isHistoricalOnly()){
			ContractTable table = new ContractTable(getSettings().getContracts());
			
			quotePanel.setContracts(table);
			
			if (table.size()>0 && quotePanel.getQuoteTable().getColumnCount()>0) {
				quotePanel.getQuoteTable().getSelectionModel().setSelectionInterval(0, 0);
			}
		}
		// Runs last, so that it compares the settings after every key change above.
		applyChartChanges();
	}
	
	@Override
	protected void onChartUpdated() {
		super.onChartUpdated();
		chartTrader.refreshView();
		traderToolBar.requestRefresh();
	}
	
	@Override
	public void onShowButtonPanel() {
		if(getApplication().getConfig().isUnifiedSettings())
		{
			traderToolBar.requestRefresh();
			boolean showButtons = getSettings().isShowButtonsPanel();
			
			traderToolBar.setVisible(showButtons);
			verticalStrut.setVisible(showButtons);
		}
		else
		{
			chartTrader.getView().refreshButtons();
		}
	}
	
	// Compares the current settings with the last applied ones and clears
	// trendlines and undo history depending on what changed
	private void applyChartChanges(){		
		// Both primary contracts are read through the application, so savedSettings must not be
		// null here.
		Contract2 oldContract = savedSettings.getPrimaryContract(getApplication());
		Contract2 newContract = getSettings().getPrimaryContract(getApplication());
		
		// A change of primary contract takes precedence; period and time settings are looked at
		// only when the contract is unchanged.
		boolean needsReset = !StringUtils.equal(oldContract, newContract);
		boolean periodChanged = !StringUtils.equal(savedSettings.getTimePeriod(), getSettings().getTimePeriod());
		boolean timeSettingsChanged = !StringUtils.equal(savedSettings.getPrimaryGraph().getTimeSettings(), getSettings().getPrimaryGraph().getTimeSettings());

		boolean rebuild = false;

		if (needsReset) {
			DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
					new Object[]{"Primary changed, clearing trendlines and undo"});
						
			// With trendline saving on, the old chart's alerts are flushed if the user confirms;
			// with it off, the trendlines are removed.
			if(getChartWindowConfig().isSaveTrendlines()){
				if (confirmSave(savedSettings)) {
					saveAlerts(savedSettings);
				}
			}
			else{
				getChartRenderer().getTrendlines().removeAll(false);				
			}
			// In both cases the trendlines are marked clean and the undo stack is emptied.
			getChartRenderer().getTrendlines().setDirty(false);
			
			getChartRenderer().getUndoStack().clear();		
			
			rebuild = true;
			
			// Chart storage is reset for the new contract with the current settings.
			ChartStorage.resetFor(newContract, getSettings());
		} else if (periodChanged || timeSettingsChanged) {
			DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
					new Object[]{"Time period or bar size changed, clearing undo"});
			// Only the SHORT side of the undo stack is removed, and the view is reset only for a
			// period change, not for time settings alone.
			getChartRenderer().getUndoStack().removeSide(com.ib.chart.charting.Side.SHORT);
			if (periodChanged) {
				getChartRenderer().resetView();
			}
			rebuild = true;
		}

		// The baseline moves on only when one of the three compared values changed.
		if (rebuild) {
			savedSettings = getSettings().copySettings();
		}
	}

	/**
	 * The baseline is taken before the base rebuild, so comparisons made during or after it find
	 * no change.
	 */
	@Override
	protected void rebuildAll() {
		savedSettings = getSettings().copySettings();
		super.rebuildAll();
		refreshTraderPanel();
	}

	@Override
	public void onSettingsApplied(){
		super.onSettingsApplied();
		applyChartChanges();
	}

	/**
	 * Copy of the last applied settings that applyChartChanges compares against.
	 */
	TwsChartSettings savedSettings;
	
	/**
	 * Missing settings, or settings with no renderable graph, show the failure tag and throw;
	 * otherwise the baseline is refreshed before loading.
	 */
	public void loadCurrentSettings() throws ChartSettingsException {
		if(getChartData().getChartSettings() == null || !getChartData().getChartSettings().hasRenderableGraphs()){
			LinkBuilder.showTag(getChartWindow2(), TagConstants.CHART_LOAD_FAILED);
			throw new ChartSettingsException(TagConstants.CHART_LOAD_FAILED.getText());
		}
		
		savedSettings = getSettings().copySettings();
		loadSettings();
	}
	
	/**
	 * Null or non-renderable settings show an error and leave the current settings in place.
	 */
	public void applySettings(TwsChartSettings settings){
		if(settings == null){
			StringUtils.showError(this, Language.getText("Chart_could_not_be_loaded"));
			return;
		}
		
		if(!settings.hasRenderableGraphs()){
			StringUtils.showError(this, Language.getText("Chart_could_not_be_loaded"));
			return;
		}
		
		// On a load failure the previous settings are put back and reloaded, provided they exist
		// and have renderable graphs.
		TwsChartSettings oldSettings = getSettings();
		// The new settings are installed before loading, since loadSettings reads them from the
		// chart data.
		getChartData().setChartSettings(settings);
		try {
			this.loadSettings();
		} catch (ChartSettingsException e) {
			// The old settings are restored before the retry; if the retry also fails, the failure
			// tag is shown and the old settings stay set.
			getChartData().setChartSettings(oldSettings);
			StringUtils.logError(e);
			try {
				if (oldSettings!=null && oldSettings.hasRenderableGraphs()){
					loadSettings();
				}
			} catch (ChartSettingsException ex) {
				LinkBuilder.showTag(this, TagConstants.CHART_LOAD_FAILED);
				StringUtils.logError(ex);
			}
		}
	}

	/**
	 * Nothing is loaded into a destroyed panel, but the button panel is refreshed either way.
	 */
	@Override
	public void onDataLoaded() {
		if (!isDestroyed()) {
			super.onDataLoaded();
			refreshGraphs();
			quotePanel.setVisible(shouldShowQuotes());
			quotePanel.restoreState();
		}
		onShowButtonPanel();
	}

	@Override
	public void onShowDrawingPane() {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showDrawingPane();
		} else{
			StringUtils.warn("Shouldn't be here");
		}
	}
	
	/**
	 * The confirmation uses the primary graph name of the settings passed in.
	 */
	private boolean confirmSave(TwsChartSettings newSettings) {
		return ChartStorage.confirmSave(this, newSettings.getPrimaryGraphName());
	}
	
	private void saveAlerts(TwsChartSettings newSettings) {
		AlertStore.flush(newSettings.getPrimaryContract(app));
	}

	/**
	 * Nothing is saved when removed is true; closePanel passes isDockingWindow for it.
	 */
	private void saveOnClose(boolean removed) {
		if(!removed){
			if(getChartWindowConfig().isSaveTrendlines()){
				if(confirmSave(getSettings())){
					saveAlerts(getSettings());
				}
			}
		}
	}
	
	public void onTraderMode() {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showIndicatorPane();
		} else {
			StringUtils.warn("Shouldn't be here");
		}
	}

	/**
	 * Under unified settings the dialog path returns false, so no layout reload happens here.
	 */
	@Override
	public void addIndicator(Indicator indicator) {
		finishIndicator(indicator, showAddIndicatorDialog(indicator));
	}

	/** A new indicator on the graph of the key given, set up in its dialog as addIndicator's. */
	public void addIndicator(GraphKey key, Indicator indicator) {
		finishIndicator(indicator, createIndicatorDialog(indicator, true, key).showModal());
	}

	/**
	 * The indicator list is filtered to derivatives when the primary contract is a derivative.
	 */
	private BaseDialog createIndicatorDialog(Indicator indicator, boolean createGraph, GraphKey key) {
		IndicatorGraphPanel dialog = new IndicatorGraphPanel(this, indicator, createGraph, key);
		
		Contract2 contract = getPrimaryEc().getCurrentContract();
		if (contract != null) {
			if (contract.getSecType().isDerivative()) {
				dialog.setFilter(IndicatorFilter.DERIVATIVES);
			}
		}
		return dialog;
	}
	
	public void editIndicator(GraphKey key, Indicator indicator) {
		finishIndicator(indicator, showEditIndicatorDialog(indicator, key));
	}
	
	private boolean showAddIndicatorDialog(Indicator indicator) {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showAddIndicator(indicator);
			return false;
		}
		return createIndicatorDialog(indicator, true, null).showModal();
	}

	private boolean showEditIndicatorDialog(Indicator indicator, GraphKey key) {
		if(getApplication().getConfig().isUnifiedSettings()){
			ChartSettingsDialog.createForChart(this).showIndicatorFor(key);
			return false;
		}
		return createIndicatorDialog(indicator, false, key).showModal();
	}
	
	/**
	 * The layout is reloaded only when the dialog returns true; usage is tracked on every call.
	 */
	private void finishIndicator(Indicator indicator, boolean ok) {
		if (ok) {
			reloadLayout();
		}
		app.getUsageTracker().track(indicator.getId());
	}

	/**
	 * Adds the frame to the window only once a frame has been set.
	 */
	@Override
	protected void registerFrame() {
		if (frame != null) {
			getChartWindow2().addFrame(frame);
		}
	}

	@Override
	protected void releaseComponents() {
		chartTrader.connect();
	}

	/**
	 * Drops are disabled and popups hidden before the quote panel is disposed; trendline alerts
	 * are saved before the panel itself is disposed.
	 */
	public void closePanel(boolean isDockingWindow) {
		setTransferHandler(null);
		
		PopupManager.hideAll();
		quotePanel.dispose();
		saveOnClose(isDockingWindow);
		dispose();
	}

	/**
	 * The toolbar is disposed before the base class.
	 */
	@Override
	public void dispose() {
		traderToolBar.dispose();
		super.dispose();
	}

	
	public boolean isTradingPanel() {
		return true;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return chartTrader.getHotkeyHandler();
	}

	/** The hotkey actions (the popup's Buy and Sell) find the chart's handler here, as the depth window's. */
	@Override
	public trader.common.hotkey.HotkeyHandler getHotkey() {
		return chartTrader.getHotkeyHandler();
	}

	/** The chart trader's hotkey context: the chart's hotkeys act on its table, in this window. */
	@Override
	public HotkeyContext getHotkeyContext() {
		return chartTrader.getHotkeyHandler();
	}
	
	public boolean isTradingEnabledFlag(){
		return getChartRenderer().isTradingEnabled();
	}
	
	/** Offered only where an added contract is taken: addContract adds only while trading is enabled. */
	public boolean supportsAdd() {
		return isTradingEnabledFlag();
	}
	
	/**
	 * Ignored when the contract is null, has the non-chartable security type, or trading is
	 * disabled.
	 */
	public void addContract(Contract2 contract){
		if(contract!=null && !OrderType.NON_CHARTABLE.equals(contract.getSecType())){
			if(isTradingEnabledFlag()){
				onAddContract(contract);		
			}
		}
	}
	
	/**
	 * Static accessor to the quote panel for the package's helper classes.
	 */
	static ChartQuotePanel getQuotePanel(ChartPanel4 panel){
		return panel.quotePanel;
	}
	
	/** A contract handed over by drag and drop or transfer is added as a drop. */
	public void handleTransfer(Contract2 contract){
		addContract(contract);
	}
	
	public void replaceContract(Contract2 contract){
		getPrimaryEc().setContract(contract);
	}
	
	@Override
	public ChartWindowHost getChartWindow() {
		return getChartWindow2();
	}

	/**
	 * Created on the first request once the renderer has a plot; until then getButtonPanel returns
	 * null.
	 */
	private PlotButtonPanel buttonPanel;
	private boolean hotkeysActive = true;

	/** The buy, sell and alert buttons drawn over the chart's main plot. */
	public PlotButtonPanel getButtonPanel() {
		if (buttonPanel == null && getChartRenderer().getPlot() != null) {
			buttonPanel = new PlotButtonPanel(getChartRenderer().getPlot());
		}
		return buttonPanel;
	}

	/** The price axis panel beside the chart. */
	public ChartSidePanel getSidePanel() {
		return sidePanel;
	}

	/** The keys of the chart's indicators, for the settings dialog's indicator pane. */
	public List getIndicatorModel() {
		return getIndicatorKeys();
	}

	/** A contract dialog asks for an order at once: the chart trader opens. */
	public void onImmediateOrder() {
		chartTrader.openChartTrader();
	}

	/** The chart's contracts, replaced and looked up through its settings controller. */
	public ChartSettingsController getContracts() {
		return (ChartSettingsController) getPrimaryEc();
	}

	/** As in the ticket chart, the panel has no hotkey registry of its own. */
	@Override
	public HotkeyRegistry getHotkeyManager() {
		return null;
	}

	/**
	 * Only stores the flag.
	 */
	@Override
	public void setHotkeysActive(boolean active) {
		hotkeysActive = active;
	}

	/**
	 * An option study is asked for with the settings the window gives it. No file shows how a
	 * study's graph is built, so the request ends here.
	 */
	private void addStudy(String key, TwsGraphSettings defaults, boolean show) {
		StringUtils.log("Study " + key + " is not added: no study graph is built in this program");
	}

	/** The trader's buttons bar below the chart. */
	@Override
	public TraderToolBar getHotButtonsBar() {
		return traderToolBar;
	}

	/** The panel itself takes the contracts dropped on the chart. */
	public ContractReceiver getContractReceiver() {
		return this;
	}

	/** Drops are no longer taken once the panel is destroyed. */
	@Override
	protected void removeListeners() {
		setTransferHandler(null);
	}

	/** The chart's graphs as its settings pages change them: its document. */
	public solleza.ChartDocument getDataManager() {
		return getDocument();
	}

	/** The chart is waiting for its data. */
	public boolean isBusy() {
		return getChartData().isLoading();
	}

	/** Builds the chart again from its settings: with reload, its data is asked for again too. */
	public void rebuild(boolean reload) {
		if (reload) {
			refreshChart();
		} else {
			reloadLayout();
		}
	}
}
