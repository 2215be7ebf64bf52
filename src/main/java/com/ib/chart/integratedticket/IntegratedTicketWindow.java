/*
 * Hosts a chart inside an integrated ticket frame and acts as its ChartWindowHost: it owns the
 * chart actions, popup menus and title bar, and routes most user actions to the
 * IntegratedTicketChart. initChart builds the chart once from the user's chart configuration and
 * the ticket context, places it in the frame, registers for chart config changes and creates the
 * dashboard, then defers the dashboard's visibility and the ready state to the event queue.
 * releaseChart undoes that; disposeWindow runs once, releases the chart and drops the listeners
 * and menus. The chart's ready state is reported to the frame through setChartReady.
 */
package com.ib.chart.integratedticket;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartWindowBase;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.gui.ChartDashboard;
import com.ib.chart.gui.ChartGui;
import com.ib.chart.gui.ChartModel;
import com.ib.chart.gui.ChartPanel2;
import com.ib.chart.gui.PanelListener;
import com.ib.chart.gui.ToolTipWindow;

import feature.configure.plugins.generic.Settings;
import feature.integratedticket.IntegratedTicketFeature;
import feature.integratedticket.TicketFrame;

import solleza.indicator.Indicator;

import java.awt.Color;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;
import chart.settings.SettingsLoader;

import belvalio.AbstractContent;
import belvalio.IntegratedTicketContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import veldaren.DescriptionPanel;
import veldaren.PopupOwner;

import jutils.StringUtils;

import trader.common.hotkey.HotkeyDispatcher;
import trader.common.tag.TagConstants;
import trader.configuration.ConfigListener;

import obtator.trader.common.DisplayHost;

public class IntegratedTicketWindow extends ChartWindowBase implements ChartWindowHost, IntegratedTicketFeature, PanelListener, DisplayHost
{
	private final TicketFrame 		frame;
	private final AppContext 			client = AppContext.getInstance();
	/**
	 * Null before initChart and again after releaseChart; handlers that use it directly need
	 * initChart to have run.
	 */
	private IntegratedTicketChart 	chartPanel;
	private ChartGui 				chartGui;
	private ChartPanel2 			dashboard;
	private final ChartWindowSetting	chartWindowSetting;
	private final ChartPopupMenu		chartTools;
	private ToolTipWindow 				titleBar;
	private JPanel 						panel;
	private WindowAdapter 				windowListener;
	/**
	 * Guards disposeWindow so its teardown runs only once.
	 */
	private boolean 					disposed;
	/**
	 * Created once and reused, so the same instance can be removed from the config manager in
	 * releaseChart.
	 */
	private final ConfigListener		configListener = new IntegratedTicketConfigListener(this);
	private final ChartActionManager	chart;
	private com.ib.chart.settings.gui.ChartTypeGroup		settingsGui;
	private com.ib.chart.settings.gui.ArrowActionGroup		settingsMenu;
	private PopupOwner						toolbar; // a copy of settingsGui
	private PopupOwner						secondaryToolbar; // a copy of settingsMenu

	@Override
	public ChartActionManager getChart()	{ return chart; }

	@Override
	public ChartPopupMenu   getChartTools() { return chartTools; }
	
	@Override
	public ChartWindowSetting getChartWindowSetting()	{ return chartWindowSetting; }
	
	@Override
	public ChartModel 		getChartModel() { return chartPanel; }	
	
	@Override
	public JFrame 			getFrame()	{ return frame; }

	@Override
	public ChartGui    		getChartGui() { return chartGui; }

	@Override
	public HotkeyDispatcher getHotkeys() { return frame.getHotkeyDispatcher(); }	

	public boolean          hasChartPanel()		{ return chartPanel != null; }		

	/** The chart's price axis panel, as the time and sales chart gives it. */
	@Override
	public com.ib.chart.gui.ChartSidePanel getSidePanel() { return chartPanel == null ? null : chartPanel.getChartData().getPriceAxis().getPanel(); }

    @Override
	public ToolTipWindow    getTitleBar()    { return titleBar; }

	@Override
	public boolean          isTicketDetached() { return false; }

	public boolean			isDisposed()	{ return disposed; }	
	
	@Override
	public ManagerContext 	getChartConfig() { return null; }

	/**
	 * Needs initChart to have run.
	 */
	public com.ib.chart.charting.PriceChart getChartCanvas()	{ return chartPanel.getChartRenderer(); }

	@Override
    public void setMaximized(boolean value) {}

	@Override
    public void setBordered(boolean value) {}
    
	public boolean isLocked() { return false; }
	public void setLocked(boolean value) {}
	
	
	public IntegratedTicketWindow(TicketFrame f) 
	{
		frame = f;
		
		// Print and save-image are disabled from the start.
		chart = new ChartActionManager( this);		
		chart.getPrintAction().setEnabled( false);
		chart.getSaveImageAction().setEnabled( false);

		settingsGui = new com.ib.chart.settings.gui.ChartTypeGroup( this);
		settingsMenu = new com.ib.chart.settings.gui.ArrowActionGroup( this);

		chartTools = new TicketChartPopupMenu( this);
		
		chartWindowSetting = new ChartWindowSetting();
		
		// The title bar starts with the ticket header's title; the window listener added here is
		// removed in disposeWindow.
		titleBar = new ToolTipWindow(client, frame.getTicket().getHeader().getTitle(), this);
		windowListener = new TicketWindowAdapter(this);
		frame.addWindowListener(windowListener);
	}

	@Override
    public void initDashboard()	{ }
	
	@Override
	public void setDashboardVisible( boolean show)
	{
		// Before initChart, or after releaseChart, there is no dashboard to show or hide.
		if (dashboard == null) return;
		frame.showDashboard( show, dashboard);
	}

	@Override
	public void saveAndApplyConfig() 
	{
		// Content settings are reloaded only when the config reports changed content. The config
		// is then saved through the manager, fetched again and applied, and the chart is redrawn,
		// so chartPanel must exist.
		ChartWindowConfig p = getChartWindowConfig();
		
		if ( p.isContentChanged())
			getChartModel().getContent().reloadSettings();

		client.getConfigManager().save();
		
		p = getChartWindowConfig();
		p.applyChanges();

		chartPanel.redraw();
	}

	@Override
	public ChartWindowConfig getChartWindowConfig() {
		// Read from the application config on each call, so later changes are seen.
		return client.getConfig().getChartConfig();
	}

	@Override
	public void setActive(boolean value) {
	}

	/** The ticket's charts use the user's chart window configuration. */
	@Override
	public ChartWindowConfig getWindowConfig() {
		return getChartWindowConfig();
	}

	/** While the chart queries its data the ticket does not show it as ready. */
	public void queryStarted() {
		frame.setChartReady( false);
	}

	/** The dashboard shows the state of the chart's new data. */
	public void queryEnded() {
		if (dashboard != null)
			dashboard.resetState();
	}

	/** The ticket frame shows its chart once the chart has its data. */
	@Override
	public void setDataReady(boolean ready) {
		frame.setChartReady( ready);
	}

	@Override
    public void onToggleCrosshair() { chartPanel.onToggleCrosshair(); }

	@Override
	public TwsChartSettings getChartSettings() { 
		// Before initChart and after releaseChart, this returns the shared default settings.
		return (chartPanel == null)
			   ? TwsChartSettings.defaultSettings
			   : chartPanel.getChartData().getSettings();
	}
	
	@Override
    public void setTitleWithColor( String s, Color c) { frame.setTitleWithColor( s, c); }
				
	@Override
	public com.ib.chart.settings.gui.TileChartsGroup 	getChartSettingsGui() { return null; }
	@Override
	public com.ib.chart.settings.gui.ChartTypeGroup		getSettingsDialog() { return settingsGui; } 
	@Override
	public trader.action.MenuOwner 						getSettingsMenu() { return settingsMenu; } 

	/**
	 * Unlike setDashboardVisible, this needs the dashboard to exist.
	 */
	@Override
	public void     refreshDashboard()  { dashboard.resetState(); }
	
	@Override
    public AbstractContent getContent()	{ return frame.getContentProvider().getContent( IntegratedTicketContent.class); }	
	
	/**
	 * Unsubscribing goes through the frame, while subscribing goes through the chart.
	 */
	@Override
	public void unsubscribe(Contract2 oldContract)	{ frame.unsubscribe( oldContract);	}
	
	@Override
	public void subscribe(Contract2 contract)
	{
		chartPanel.subscribeContract( contract); // subscribe new symbol to qs
	}	

	@Override
	public void initChart() 		 
	{ 
		// Returns at once if a chart is already built, so repeated calls create only one.
		if (chartPanel != null)
			return;
		
		ChartWindowConfig config = client.getConfig().getChartConfig();
		
		// Settings are created from the ticket context and the user's chart configuration. The
		// values saved for that context are then loaded onto them, and the ticket frame is set as
		// owner.
		TwsChartSettings settings = belvalio.chart.ChartSettingsFactory.create( frame.getTicketContext(), config);
		SettingsLoader.load( frame.getTicketContext(), settings);

		settings.setOwner(frame);
	
		// The chart gets the frame's hotkey dispatcher and selection provider, and its content
		// panel is placed in the frame before the chart starts.
		chartPanel = new IntegratedTicketChart( settings, this, getHotkeys(), frame.getSelectionProvider());
		
		chartGui = new ChartGui( this);
		frame.addChartComponent( chartPanel.getContentPanel());
		chartPanel.startChart();
		// The modified flag is reset after start, so the settings begin unmodified.
		settings.setModified( false);

		chartTools.initSelector();
		
		chartWindowSetting.setChartSettings( settings);
		
		chartPanel.addPanelListener( this);
		
		// From here on, chart config changes trigger saveAndApplyConfig through configListener.
		client.addConfigListener( Settings.CHART, configListener);
		
		// The canvas creates its chart after the panel has started and the listeners are in place.
		getChartCanvas().createChart();

		// The dashboard is made only after the canvas's chart is created, and it is reset at once.
		dashboard = new ChartPanel2( this, ChartDashboard.Flavor.SHORT);

		dashboard.resetState();

		// show the dashboard once the chart components are loaded
		SwingUtilities.invokeLater( new DashboardRefreshTask( this));
	}
	
	@Override
	public void releaseChart() 
	{
		// The frame drops the ready state first; the dashboard and chart steps are guarded, so
		// either may already be gone.
		frame.setChartReady( false);

		if (dashboard != null)
			dashboard.detach();

		if (configListener != null)
			client.removeConfigListener( Settings.CHART, configListener);

		if (chartPanel != null) {
			chartPanel.removePanelListener( this);
			chartPanel.destroy();
			// The listener is removed before destroy. The dashboard is cleared afterwards, so
			// setDashboardVisible and queryEnded then do nothing.
			chartPanel = null;
		}
		
		dashboard = null;
	}
	
	@Override
	public void disposeWindow() 
	{
		if ( disposed)
			return;
		
		disposed = true;
		
		releaseChart();
		// After the chart is released, the actions are cleared, the popup selector is reset and
		// the title bar's tip is destroyed.
		chart.clearActions();
		chartTools.resetSelector();
		
		titleBar.destroyTip();

		if ( dashboard != null)
			frame.showDashboard( false, dashboard);
		
		frame.removeWindowListener( windowListener);
		
		StringUtils.dispose( settingsGui);
		StringUtils.dispose( settingsMenu);
	}

	@Override
	public void addIndicator(Indicator indicator) { 
		chartPanel.addIndicator( indicator); 
	}
	
	@Override
	public void onShowHotButtons() { }

	/* ====== SIMPLE ACTION HANDLERS ========
	 * Delegate them to the chartPanel
	 */
	@Override
	public void onShowHideVolume() { getChartModel().onShowHideVolume(); }	
	public void onPrint() { getChartModel().onPrint(); }
	public void onSaveImage() { getChartModel().onSaveImage(); }
	@Override
	public void onZoomIn() { chartPanel.onZoomIn(); }
	@Override
	public void onZoomOut() { chartPanel.onZoomOut(); }
	@Override
	public void onAddArrow() { getChartModel().getChartRenderer().addArrow(); }
	@Override
	public void onAddHorizontalMarker() { getChartModel().getChartRenderer().addHorizontalMarker(); }
	@Override
	public void onAddVerticalMarker() { getChartModel().getChartRenderer().addVerticalMarker(); }
	@Override
	public void onRemoveMarker() { chartPanel.onRemoveMarker(); }
	@Override
	public void onRemoveAllMarker() { chartPanel.onRemoveAllMarker(); }
	/**
	 * Undo and redo act on the renderer's undo stack.
	 */
	@Override
	public void onUndo()  { chartPanel.getChartRenderer().getUndoStack().undo(); }
	@Override
	public void onRedo()  { chartPanel.getChartRenderer().getUndoStack().redo(); }
	@Override
	public void onGoTo() { getChartModel().onGoTo(); }
	@Override
	public void onRefresh() { getChartModel().onRefresh(); }
	@Override
	public void onGoToNow() { getChartModel().onGoToNow(); }
	@Override
	public void onEdit() { getChartModel().getChartRenderer().edit(); }
	@Override
	public void onPrimaryChartParameters() { chartPanel.onPrimaryChartParameters(); }
	@Override
	public void onAddHorizontalSpace() { getChartModel().onAddHorizontalSpace();}
	@Override
	public void onRemoveHorizontalSpace() { getChartModel().onRemoveHorizontalSpace();}   
	@Override
	public void onAddFibonacciLine() { getChartModel().getChartRenderer().addFibonacciLine(); }
	@Override
	public void onToggleBarType() { getChartModel().onToggleBarType(); }
	
	@Override
	public void onOpenDashboard() {
		// Flips the stored dashboard visibility in the config, then shows or hides the dashboard
		// to match; for example, visible true becomes false and the dashboard is hidden.
		getChartWindowConfig().setDashboardVisible( !getChartWindowConfig().isDashboardVisible());
		setDashboardVisible( getChartWindowConfig().isDashboardVisible());
	}	

	public void repaintChart() { frame.refreshLayout(); }

    public PopupOwner      createChartPopup()
    {
		// A new popup is built on each call; only the two settings toolbars are kept in fields and
		// reused.
		PopupOwner popup = new PopupOwner( "Chart_Txt");

		// Copy is added as an action, while paste and show/hide volume are added through
		// createMenuItem.
		popup.add( chart.getCopyAction()); // Copy
		popup.add( ChartActionManager.createMenuItem( chart.getPasteAction())); // Ctrl+V

		// Created once from settingsGui and added again to every later popup.
		if (toolbar == null) 
			toolbar = settingsGui.createPopup();
		
		// apply settings to dialog
		settingsGui.setCurrentType( settingsGui.getCurrentType());
		
		popup.add( toolbar);
		
		popup.add( chart.getZoomInAction());
		popup.add( chart.getZoomOutAction());
		if (secondaryToolbar == null) 
			secondaryToolbar = settingsMenu.createPopup();
		popup.add( secondaryToolbar);
		popup.add( chart.getEditAction());

		popup.add( chart.getAddHorizontalSpaceAction()); // Add horizontal space 
		popup.addSeparator();
		popup.add( chart.getRemoveHorizontalSpaceAction()); // Remove horizontal space 
		popup.addSeparator();
		
		popup.add( chart.getCreateMarkerAction()); // Create
		popup.add( chart.getDeleteAllMarkersAction()); // Delete all
		popup.addSeparator();
		popup.add( chart.getGoToDateAction()); // Go to date

		popup.addSeparator();
		
		popup.add( chart.getUndoAction()); // Undo 
		popup.add( chart.getRedoAction()); // Redo 
		popup.addSeparator();
		
		// Print and save-image stay in the menu but are disabled by the constructor.
		popup.add( chart.getPrintAction());
		popup.add( chart.getSaveImageAction());
		popup.add( ChartActionManager.createMenuItem( chart.getShowHideVolumeAction()));
		
		popup.addSeparator();
		popup.add( chart.getPrimaryChartParametersAction());
		popup.addSeparator();
		
		popup.add( chart.getOpenDashboardAction());

		return popup;
    }

    public void reloadChartSettings()
	{
		// The window config is applied before the layout reload; this needs an existing chart.
		chartPanel.applyWindowConfig();
		chartPanel.reloadLayout();
	}	
		
	@Override
	public String getTitle() { return null; }

	@Override
	public boolean isContentModified() { return getChartModel().getContent().isDirty(); }	

	public void attachDashboard()
	{
		// The placeholder panel is built once and swapped in for the chart's content panel;
		// showChartPanel swaps them back.
		if (panel == null)
			panel = new DescriptionPanel( TagConstants.CHART_DETACHED.getDescription());
	
		// Needs chartPanel; the frame then shows a description of the detached chart in its place.
		frame.removeChartComponent( chartPanel.getContentPanel());
		frame.addChartComponent( panel);
	}	
	
	public void showChartPanel()
	{
		frame.removeChartComponent( panel);
		frame.addChartComponent( chartPanel.getContentPanel());
	}	

	/** The dashboard works on the ticket's chart. */
	@Override
	public com.ib.chart.gui.ChartPanel3 getMainPanel() { return chartPanel; }

	/** The chart's renderer, as the chart window gives it: the dashboard's period and bar size apply to it. */
	@Override
	public com.ib.chart.charting.ChartModel getChartPanel() { return chartPanel == null ? null : chartPanel.getChartRenderer(); }

	/** The ticket chart's controller: the period popup applies its period and bar size through it. */
	@Override
	public com.ib.chart.gui.ChartController getController() { return chartPanel.getPrimaryEc(); }

	/** The dashboard: the ticket's period and bar size choosers. */
	@Override
	public ChartPanel2 getToolbar() { return dashboard; }

	/**
	 * Package-level accessors for helpers in this package, such as DashboardRefreshTask, which
	 * uses getFrameOf.
	 */
	static ToolTipWindow getTitleBarOf(IntegratedTicketWindow w) { return w.titleBar; }

	static TicketFrame getFrameOf(IntegratedTicketWindow w) { return w.frame; }
}
