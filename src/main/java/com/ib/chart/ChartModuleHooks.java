/*
 * Implements the ChartHooks interface that the client calls into for charting. It hands out
 * chart-specific classes and factories, forwards window operations to static ChartWindow and
 * ChartWindowLauncher methods, and registers configuration pages, hotkeys and indicators. The
 * JFreeChart localization bundles are loaded once when the class initializes. Many methods branch
 * on the static ChartWindow.mode; with mode 0 they add null or empty checks, logging and
 * fallbacks. The class keeps no fields of its own.
 */
package com.ib.chart;

import com.ib.chart.timesales.hotkey.NextAction;
import com.ib.chart.timesales.hotkey.PreviousAction;
import com.ib.chart.timesales.hotkey.ReverseAction;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeyContext;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeyManager;

import com.ib.chart.embedded.EmbeddedChartBuilder;
import com.ib.chart.embedded.EmbeddedChartPage;
import com.ib.chart.gui.ChartDropHandler;
import com.ib.chart.integratedticket.IntegratedTicketWindow;
import com.ib.chart.integratedticket.IntegratedTicketConfigurable;
import com.ib.chart.indicators.plugin.gui.IndicatorAction;
import com.ib.chart.settings.gui.ChartIndicatorManager;
import com.ib.chart.timesales.TimeSalesComponentConfig;
import com.ib.chart.timesales.TimeSalesWindow;

import feature.integratedticket.TicketContainer;
import feature.integratedticket.TicketWindow;
import feature.integratedticket.config.IntegratedTicketConfig;
import feature.messages.Messages;
import feature.messages.MessageSettings;
import feature.selector.FeatureCatalog;
import feature.selector.SelectorProvider;
import feature.timesales.TimeSalesService;

import solleza.settings.IndicatorSettings;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

import jclient.ChartHooks;
import jclient.ClientMenuOwner;
import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderHandler;
import jclient.TimeSalesView;

import cybezo.hotkey.AddAlertAction;
import cybezo.hotkey.ChartEditHotkeyMgr;
import cybezo.hotkey.ChartHotkeyContext;
import cybezo.hotkey.ChartHotkeyMgr;
import chart.settings.ArChartToolbarItem;
import chart.settings.ChartAction;
import chart.settings.ChartConfigPage;
import chart.settings.ChartToolbarItem;
import chart.settings.ChartToolbarUpdater;
import chart.settings.ChartWindowConfig;
import chart.settings.ChartWindowDataPage;
import chart.settings.ChartWindowDisplayPage;
import chart.settings.ChartWindowLauncher;
import chart.settings.CommonConfigPage;
import chart.settings.TimeSalesConfig;
import chart.settings.ToolbarItem;

import pelbetec.HotkeyCategory;
import pelbetec.HotkeyEntry;
import pelbetec.HotkeyMgr;
import pelbetec.NewChartAction;
import pelbetec.TimeAndSalesAction;

import belvalio.ChartWindowContent;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import org.jfree.JCommon;
import org.jfree.chart.JFreeChart;

import trader.action.AppAction;
import trader.action.ToolBarItemAction;
import trader.common.Backend;
import trader.common.chart.ChartHost;
import trader.common.chart.EmbeddedChart;
import trader.common.chart.EmbeddedChartConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.order.confirm.ConfirmController;

public class ChartModuleHooks implements ChartHooks {

	static {
		// Runs once at class initialization, so the bundles are preloaded before any hook is used;
		// load logs its own failures instead of throwing.
		LocalizationLoader.load();
	}

	/*
	 * classes and factories
	 */
	@Override
	public Class getChartToolbarItemClass() {
		return ChartToolbarItem.class;
	}
	
	@Override
	public Class getChartHotkeyClass() {
		return ChartHotkeyContext.class;
	}
	
	@Override
	public Class getTimeSalesHotkeyClass() {
		return TimeSalesHotkeyContext.class;
	}
	
	@Override
	public Class getTimeAndSalesActionClass() {
		return TimeAndSalesAction.class;
	}
	
	@Override
	public Class getAddAlertActionClass() {
		return AddAlertAction.class;
	}
	
	@Override
	public HotkeyMgr createChartEditHotkeyMgr() {
		return new ChartEditHotkeyMgr();
	}
	
	@Override
	public HotkeyMgr createChartHotkeyMgr() {
		return new ChartHotkeyMgr();
	}
	
	@Override
	public ButtonsMgr createChartButtonsMgr() {
		return new ChartButtonsMgr();
	}
	
	@Override
	public ToolbarItem createDefaultToolbarItem() {
		// Wraps ChartActions.defaultAction, the same action getChartAction falls back to.
		return new ChartToolbarItem(ChartActions.defaultAction);
	}
	
	@Override
	public String getJFreeChartVersion() {
		return JFreeChart.INFO.getVersion();
	}
	
	@Override
	public String getJCommonVersion() {
		return JCommon.INFO.getVersion();
	}
	
	/*
	 * delegates to ChartWindow methods
	 */

	@Override
	public void openTickerChart(String tickerId, AppContext mw) {
		ChartWindow.openTickerChart(tickerId, mw);
	}

	@Override
	public void openTickerChartWindow(String tickerId, AppContext mw) {
		ChartWindow.openTickerChartWindow(tickerId, mw);
	}
	
	@Override
	public void openTickerChartTab(String tickerId, AppContext mw) {
		ChartWindow.openTickerChartTab(tickerId, mw);
	}

	@Override
	public void addChartMenu(AppContext mw, ClientMenuOwner mc) {
		ChartWindow.addChartMenu(mw, mc);
	}

	@Override
	public void addChartLauncherMenu(AppContext mw, ClientMenuOwner mc) {
		// A new launcher is created for each call.
		ChartWindow.addChartLauncherMenu(mw, mc, new ChartWindowLauncher());
	}
	
	@Override
	public boolean hasChartWindows() {
		// Because == binds tighter than ^, this is (mode == 0) XOR isEmpty; with mode 0 it is true
		// exactly when the launcher holds at least one window.
		return 0 == ChartWindow.mode ^ ChartWindowLauncher.getWindows().isEmpty();
	}
	
	@Override
	public boolean hasVisibleChartWindows() {
		// Same evaluation as hasChartWindows, applied to the visible windows only.
		return 0 == ChartWindow.mode ^ ChartWindowLauncher.getVisibleWindows().isEmpty();
	}
	
	/*
	 * chart specific methods
	 */

	@Override
	public void postContract(Contract2 contract) {
		// Posts the contract to the Messages singleton; promptCharts also uses this for a single
		// contract.
		Messages.INSTANCE.post(contract);
	}
	
	@Override
	public MessageSettings createMessageSettings(int readOnly) {
		return new ChartDropHandler(readOnly);
	}

	@Override
	public ConfirmController createOrderConfirmer(Contract2 contract) {
		return new ClickTraderController(contract);
	}
	
	@Override
	public void configureIntegratedTicket(IntegratedTicketConfig config) {
		config.addPage(new IntegratedTicketConfigurable(config.getSettings()));
		config.addPage(new CommonConfigPage(config.getSettings(), false));
	}
	
	@Override
	public void openCharts(JFrame p, int configId, Contract2 [] cs) {
		// The order handler and the fourth argument are passed as null; openChartsForOrder differs
		// only in passing the handler.
		ChartWindowLauncher.openCharts(p, configId, null, null, cs);
	}

	@Override
	public void openChartsForOrder(JFrame p, OrderHandler oh, int configId, Contract2[] cs) {
		ChartWindowLauncher.openCharts(p, configId, oh, null, cs);
	}
	
	@Override
	public void openSelectedCharts(JFrame p, Contract2[] cs) {
		ChartWindowLauncher.openSelected(p, cs);
	}

	@Override
	public void promptCharts(JFrame p, Contract2[] cs) {
		// A single contract is posted first, and with mode 0 that ends the call. So the subchart
		// prompt opens only for zero or several contracts: two selected contracts skip the post
		// and go straight to promptSubcharts. A null array throws NullPointerException.
		if (cs.length == 1) {
			postContract(cs[0]);
			if (ChartWindow.mode == 0) {
				return;
			}
		}
		
		ChartWindowLauncher.promptSubcharts(p, cs);
	}
	
	@Override
	public void subscribeOrderEntryCharts(Contract2 subscribedContract) {
		AppContext.getInstance().getOrderEntryCharts().subscribe(subscribedContract);
	}
	
	/*
	 * other properties and methods
	 */
	@Override
	public void restoreChartWindow(AppContext mw, Backend backend, ChartWindowContent cws) {
		int mode = ChartWindow.mode;
		// Under mode 0, (mode != 0) ^ x reduces to x, so a window is built only when both the
		// content and its chart settings are non-empty; otherwise the content is dropped with a
		// log line.
		if ((0 != mode ^ (!cws.isEmpty())) && (0 != mode ^ (!cws.getChartSettings().isEmpty()))) {
			ChartWindow cw = new ChartWindow(cws.getChartSettings(), mw, backend);
			// The new window is restored from its own saved layout right after construction.
			cw.restore(cw.getSavedLayout());
			
			return;
		}

		StringUtils.log("Ignored empty chart setting");
	}
	
	@Override
	public ChartAction getChartAction(int index) {
		ChartAction result = null;
		int mode = ChartWindow.mode;
		// Linear search in which, under mode 0, the first action whose type equals index wins, so
		// duplicate types resolve to the earlier entry.
		for (int i = 0; i < ChartActions.ALL_ACTIONS.length; i++) {
			if ((0 != mode ^ ChartActions.ALL_ACTIONS[i].getType() == index)) {
				result = ChartActions.ALL_ACTIONS[i];
				break;
			}
		}
		
		// Under mode 0 an index matching no type is logged and mapped to defaultAction, so callers
		// always get an action back.
		if (0 == mode) {
			if (result == null) {
				StringUtils.log("unrecognized chart action type [" + index + "]");
				result = ChartActions.defaultAction;
			}
		}
		
		return result;
	}

	@Override
	public void updateToolbar(ArChartToolbarItem mainToolbar, int maxToolbarItem) {
		ChartToolbarUpdater updater = new ChartToolbarUpdater(mainToolbar);
		updater.updateToolbar(maxToolbarItem);
	}
	
	@Override
	public ArChartToolbarItem createToolbar(boolean allowFlagChange) {
		return ChartToolbarUpdater.createToolbar(allowFlagChange);
	}
	
	@Override
	public void addHotkeyEntries(List entryList) {
		// The three time and sales entries share one numeric first argument and the BlankEntry
		// feature, differing only in tag and action class.
		entryList.add(new HotkeyEntry(30583806, "Show_real-time_charts", HotkeyCategory.CHARTS, NewChartAction.class, FeatureCatalog.RealTimeChartsShow));
		entryList.add(new HotkeyEntry(8388638, ReverseAction.tag4, HotkeyCategory.TIME_AND_SALES, ReverseAction.class, FeatureCatalog.BlankEntry));
		entryList.add(new HotkeyEntry(8388638, NextAction.tag2, HotkeyCategory.TIME_AND_SALES, NextAction.class, FeatureCatalog.BlankEntry));
		entryList.add(new HotkeyEntry(8388638, PreviousAction.tag3, HotkeyCategory.TIME_AND_SALES, PreviousAction.class, FeatureCatalog.BlankEntry));
	}
	
	@Override
	public void addIndicators(TwsChartSettings settings, TwsGraphSettings graphSettings, IndicatorSettings [] acs, IndicatorSettings [] shared) {
		int mode = ChartWindow.mode;
		ChartIndicatorManager cim = new ChartIndicatorManager(settings, graphSettings, acs);
		// The HashSet drops repeated shared indicators by their equals, so one listed twice is
		// applied once. With a non-zero mode the loop stops after the first entry. An empty array
		// applies an empty set.
		Set uniqueShared = new HashSet();
		for (int i = 0; i < shared.length; i++) {
			uniqueShared.add(shared[i]);
			if (0 != mode) {
				break;
			}
		}	
		cim.apply(uniqueShared, true, false, false);
	}
	
	@Override
	public void configureChartWindow(ChartWindowConfig config) {
		// Data and display pages come first in every mode. Under mode 0 the common page follows,
		// and the chart config page is added only when the user settings enable chart config.
		config.addPage(new ChartWindowDataPage(config));
		config.addPage(new ChartWindowDisplayPage(config));
		if (0 == ChartWindow.mode) {
			config.addPage(new CommonConfigPage(config));
			if (!AppContext.getInstance().getUserSettings().isChartConfigEnabled()) {
				return;
			}
		}
		config.addPage(new ChartConfigPage(config));
	}
	
	@Override
	public void configureEmbeddedChart(EmbeddedChartConfig chart) {
		chart.addPage(new EmbeddedChartPage(chart.getSettings(), chart.getContext()));
		chart.addPage(new CommonConfigPage(chart.getSettings()));
	}
	
	@Override
	public void configureTimeSales(TimeSalesConfig settings) {
		// Like configureEmbeddedChart, this pairs a component page with a CommonConfigPage over
		// the same settings.
		settings.addPage(new TimeSalesComponentConfig(settings.getChartConfig()));
		settings.addPage(new CommonConfigPage(settings.getChartConfig()));
	}
	
	@Override
	public void onChartTick(AppContext mw, int type, int tickType, int size, long time, double price, int dataType) {
		// Here type serves as the window id; it is not passed on to the tick listener.
		ChartWindow cw = ChartWindowLauncher.findWindow(type);
		// Under mode 0 a missing window is logged as an error and the tick is dropped.
		if (0 == ChartWindow.mode) {
			if (cw == null) {
				StringUtils.logError("Error: can't find chart with id " + type);
				return;
			}
		}
		
		cw.getTickListener().onTick(tickType, size, time, price, dataType);
		
	}

	@Override
	public SelectorProvider createSelector(AppContext mw) {
		return new ChartToolbarSelector(mw);
	}
	
	@Override
	public String getIndicatorName(ToolBarItemAction action) {
		AppAction wrapped = action.getAction();
		// Under mode 0 the name is returned only when the wrapped action is an IndicatorAction;
		// any other action yields null.
		if (0 != ChartWindow.mode ^ wrapped instanceof IndicatorAction)
			return ((IndicatorAction)action.getAction()).getName();
		
		return null;
	}

	@Override
	public TimeSalesView createTimeSalesView(AppContext mw) {
		return new TimeSalesWindow(mw);
	}
	
	@Override
	public HotkeyMgr createTimeSalesHotkeyMgr() {
		return new TimeSalesHotkeyManager();
	}
	
	@Override
	public TicketWindow createTicketWindow(TicketContainer parent) {
		return new IntegratedTicketWindow(parent);
	}
	
	@Override
	public EmbeddedChart createEmbeddedChart(ChartHost parent, String title) {
		return new EmbeddedChartBuilder(parent, title).build();
	}
	
	@Override
	public TimeSalesService createTimeSalesService() {
		return new HistoryQueryManager();
	}

}
