/*
 * Static entry points for opening chart windows and acting on the open ones. Most operations pass
 * a predicate or action object to the WindowManager's iterateWindows, then read the returned frame
 * or a collection that the object fills. openCharts decides whether a set of contracts leads to a
 * settings dialog, a batch handed to a ChartSettingsSink, or a placement dialog. Shared
 * annotations, markers and text annotations are keyed by the contract id as text. As a
 * ChartSettingListener, the class also opens a window for each ChartWindowSetting it is handed.
 */
package chart.settings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartPanel4;
import com.ib.chart.gui.ChartWindowSelectDialog;
import com.ib.chart.settings.gui.ChartSettingsDialog;
import com.ib.chart.settings.gui.SubchartPromptDialog;

import feature.selector.FeatureCatalog;

import solleza.settings.TimePeriod;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.ChartSupport;
import jclient.Contract2;
import jclient.ManagedFrame;
import jclient.OrderHandler;

import ji18n.Language;

import cybezo.ChartSettingListener;

import belvalio.Settings;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.TwsListOfMarkers;

import jutils.StringUtils;

import trader.common.ClientCallback;
import trader.common.WindowFactory;
import trader.common.WindowManager;
import trader.common.tag.TagConstants;

public class ChartWindowLauncher implements ChartSettingListener {
	private static final ChartVisibilityFilter visibleFilter = new VisibleWindowFilter();
	private static final ChartVisibilityFilter allFilter = new SelectableWindowFilter();
	private static final ClientCallback clearMarkersAction = new ClearMarkersAction();
	private static final ClientCallback refreshMarkersAction = new RefreshMarkersAction();
	private static final ClientCallback showAllAction = new ShowAllAction();
	private static final ClientCallback clearWindowsAction = new ClearWindowsAction();
	public static final int MAX_PANES = 16;
	/**
	 * Both sinks have capacity 16: packedPlacement puts up to 16 charts in one window, and
	 * oneChartPerWindow opens up to 16 windows of one chart each.
	 */
	private static final ChartSettingsSink packedPlacement = new GridPlacement(MAX_PANES, 1);
	private static final ChartSettingsSink oneChartPerWindow = new GridPlacement(1, MAX_PANES);

	@Override
	public void onSettingChanged(ChartWindowSetting settings) {
		// A null window means no window factory was available, which createChartWindow has already
		// reported to the user. The window is displayed before its saved layout is applied.
		ChartWindow frame = createChartWindow(settings);
		if (frame == null) {
			StringUtils.logError("failed to create chart window");
			return;
		}
		frame.display();
		frame.applyLayout(frame.getSavedLayout());
	}

	public static ChartWindow createChartWindow(ChartWindowSetting settings) {
		WindowFactory windowFactory = getWindowManager().getWindowFactory();
		ChartWindow window = null;
        // Without a window factory no window is built: the user sees a message and the caller gets
        // null.
        if (windowFactory != null)
            window = new ChartWindow(settings, getApp(), windowFactory);
        else
            StringUtils.showMessage(AppContext.getMainFrame(), TagConstants.CHART_WINDOW_UNAVAILABLE.getText());
		return window;
	}

	public static Set getWindows() {
		// The LinkedHashSet keeps the order in which the action adds windows and collapses
		// duplicates.
		final Set windows = new LinkedHashSet();
		runAction(new WindowCollector(windows));
		return windows;
	}

	public static Set getVisibleWindows() {
		return collectWindows(allFilter);
	}

	public static ChartWindow findWindow(int id) {
		return findWindowBy(new WindowIdFilter(id));
	}

	public static ChartWindow findVisibleWindow() {
		return findWindowBy(visibleFilter);
	}

	public static void addChart(TwsChartSettings settings) {
		getWindowManager().iterateWindows(new AddChartAction(settings));
	}

	public static void applyToWindow(ChartWindow target, String symbol) {
		getWindowManager().iterateWindows(new ApplySymbolAction(target, symbol));
	}

	public static void clearWindows() {
		getWindowManager().iterateWindows(clearWindowsAction);
	}

	public static boolean tryAddSymbol(ChartPanel4 panel, String symbol) {
		return getWindowManager().iterateWindows(new AddSymbolFinder(panel, symbol)) == null;
	}

	public static TwsChartSettings withPeriod(TwsChartSettings other, TimePeriod period) {
		final TwsChartSettings settingCopy = new TwsChartSettings();
		// settingCopy starts empty and is filled by PeriodCopyAction while the windows are walked.
		// The caller gets this new object, not other.
		getWindowManager().iterateWindows(new PeriodCopyAction(other, period, settingCopy));
		return settingCopy;
	}

	public static boolean isWindowValid(ChartWindow target) {
		ManagedFrame found = null;
		WindowManager manager = getWindowManager();
        // The windows are searched only while the manager's status is 1; in any other status the
        // target is reported as invalid.
        if (manager.getStatus() == 1)
            found = manager.iterateWindows(new SameWindowFinder(target));
		return found != null;
	}

	public static void refreshMarkers() {
		getWindowManager().iterateWindows(refreshMarkersAction);
		getSettings().getSharedAnnotations().flush();
		getSettings().getSharedMarkers().flush();
	}

	public static void clearMarkers() {
		// Per-window markers are cleared before the shared stores, in the same order
		// refreshMarkers uses for refresh and flush.
		getWindowManager().iterateWindows(clearMarkersAction);
		getSettings().getSharedAnnotations().clear();
		getSettings().getSharedMarkers().clear();
	}

	public static void showAll() {
		getWindowManager().iterateWindows(showAllAction);
	}

	public static boolean hasSymbolMatch() {
		Set found = new HashSet();
		return getWindowManager().iterateWindows(new SymbolMatchFinder(found)) != null;
	}

	public static boolean hasAnyMarker() {
		// Scans every marker list in the shared store and stops at the first active marker. No
		// lists, or only inactive markers, give false.
		Iterator markerLists = getSettings().getSharedMarkers().values().iterator();
		while (markerLists.hasNext()) {
			final TwsListOfMarkers listOfMarkers = (TwsListOfMarkers) markerLists.next();
			Iterator markers = listOfMarkers.iterator();

			while (markers.hasNext()) {
				if (((TwsAxisMarker) markers.next()).isActive()) {
					return true;
				}
			}
		}

		return false;
	}

	// Find the first chart window that matches the search predicate
	private static ChartWindow findWindowBy(final ChartVisibilityFilter criteria) {
		// The cast relies on ChartVisibilityFilter accepting only ChartWindow frames.
		return (ChartWindow) getWindowManager().iterateWindows(criteria);
	}

	// Gather every chart window that satisfies the criteria predicate
	private static Set collectWindows(final ChartVisibilityFilter criteria) {
		final Set windows = new LinkedHashSet();
		getWindowManager().iterateWindows(new FilteredWindowCollector(criteria, windows));
		return windows;
	}

	public static ChartWindow openGraph(TwsGraphSettings graphSettings) {
		return (ChartWindow) getWindowManager().iterateWindows(new GraphWindowFinder(graphSettings));
	}

	// Give a specific action to each window, iterating over all windows
    public static void runAction(WindowAction action) {
		getWindowManager().iterateWindows(action);
	}

	public static void promptSubcharts(JFrame frame, Contract2[] contracts) {
		// The prompt appears only for two or more contracts, and a null array throws on length.
		int numberOfSymbols = contracts.length;
		if (numberOfSymbols > 1)
			new SubchartPromptDialog(frame, contracts)
					.showDialog();
	}

	public static void openSelected(final JFrame frame, Contract2[] contracts) {
		final Set windows = getVisibleWindows();
		int windowCount = windows.size();
		ChartWindow target = null;

		// With several windows the user picks one, and with exactly one it is used directly. With
		// none, target stays null and the charts open relative to the calling frame.
		if (windowCount > 1) {
			target = ChartWindowSelectDialog.selectWindow(frame, windows);
        } else if (windows.size() == 1) {
            target = (ChartWindow) windows.iterator().next();
        }

		JFrame host = target != null ? target : frame;
		// With flags 0 and a non-null target, openCharts uses the target window as the anchor and
		// places the charts into that window.
		openCharts(host, 0, null, target, contracts);
	}

	public static void openWithFlags(final JFrame frame, int flags, Contract2[] contracts) {
		openCharts(frame, flags, null, null, contracts);
	}

	public static void openCharts(final JFrame frame, int flags, OrderHandler model, final ChartWindow anchorWindow, Contract2[] contracts) {
		getApp().getFeatureUsage().markUsed(FeatureCatalog.RealTimeChartsShow);
		ChartWindowConfig config = getApp().getSettings().getTraderSettings().getChartConfig();

		// With no contracts, a default-settings dialog opens: tied to the anchor window if one is
		// given, otherwise windowed over frame.
		if (contracts == null || contracts.length == 0) {
			TwsChartSettings defaultSettings = belvalio.chart.ChartSettingsFactory.create(config);
			if (anchorWindow != null)
				showWindowDialog(defaultSettings, anchorWindow);
			else
				showSettingsDialog(frame, defaultSettings);
			return;
		}

		// Flag bit 8 selects the one-chart-per-window sink and takes precedence over an anchor
		// window.
		final boolean forceCount = ChartSupport.hasFlag(flags, 8);
		ChartSettingsSink sink;
		int usableSlots;

        if (forceCount) {
            sink = oneChartPerWindow;
			// usableSlots caps the contracts at the sink's capacity. For example, 20 contracts
			// with a 16-slot sink give 16, and the contracts after the 16th are not used.
			usableSlots = Math.min(sink.getCapacity(), contracts.length);
		} else if (anchorWindow != null) {
			sink = new ChartWindowSettingsApplier(anchorWindow);
			int capacity = sink.getCapacity();
			// An anchor window with no free slot ends the call after telling the user.
			if (capacity < 1) {
				StringUtils.showMessage(frame, Language.get("Cannot_add_more_subcharts"));
				return;
			}
			usableSlots = Math.min(sink.getCapacity(), contracts.length);
        } else {
            sink = packedPlacement;
			usableSlots = Math.min(sink.getCapacity(), contracts.length);
		}

		// Flag bit 1, or a single contract when the config asks for single charts in a new window,
		// sends the built settings straight to the sink with no dialog.
		boolean openWorksheet = ChartSupport.hasFlag(flags, 1)
				| (contracts.length == 1 && config.isSingleChartInNewWindow());

		if (openWorksheet) {
			List settingsList = createSettings(config, usableSlots, flags, contracts);
			// Every setting receives the same model, which is null when called through
			// openSelected or openWithFlags.
			applyStyle(settingsList, model);
			sink.applySettings(settingsList);
			return;
		}

        // Exactly one usable slot opens a settings dialog for the first contract instead of
        // handing it to the sink.
        if (usableSlots == 1) {
            TwsChartSettings single = belvalio.chart.ChartSettingsFactory.create(contracts[0], config, flags);
            applySymbolSettings(contracts[0], single);
            if (anchorWindow != null)
                showWindowDialog(single, anchorWindow);
            else
                showSettingsDialog(frame, single);
            return;
        }

		// In forced one-per-window mode with several contracts, one windowed settings dialog opens
		// per contract, in contract order.
		if (forceCount) {
            for (int i = 0; i < usableSlots; i++) {
                TwsChartSettings nextConfig = belvalio.chart.ChartSettingsFactory.create(contracts[i], config, flags);
                showSettingsDialog(frame, nextConfig);
            }
            return;
        }

		// Otherwise a placement dialog receives the slot count, the sink and the contracts.
		new com.ib.chart.settings.gui.ChartPlacementDialog(frame, usableSlots, sink, contracts)
				.showDialog();
	}

	private static void applyStyle(List settings, OrderHandler model) {
		for (Iterator iter = settings.iterator(); iter.hasNext(); ) {
            TwsChartSettings setting = (TwsChartSettings) iter.next();
            setting.setChartModel(model);
        }
	}

	private static List createSettings(ChartWindowConfig template, int count, int flags, Contract2[] contracts) {
		List settingsList = new LinkedList();

        // Settings are built for the first count contracts in order, so count must not exceed
        // contracts.length. Each setting gets its contract's shared annotations right after
        // creation.
        for (int i = 0; i < count; i++) {
            TwsChartSettings generated = belvalio.chart.ChartSettingsFactory.create(contracts[i], template, flags);
            settingsList.add(generated);
            applySymbolSettings(contracts[i], generated);
        }

		return settingsList;
	}

	public static ChartWindow openAndRefresh(final ChartWindowSetting settings) {
		ChartWindow window = createChartWindow(settings);
		// Unlike onSettingChanged, this does not display the window; GridPlacement displays it
		// after attaching the chart settings.
		if (window != null)
			window.applyLayout(window.getSavedLayout());
		return window;
	}

	private static void showSettingsDialog(JFrame frame, TwsChartSettings settings) {
		ChartSettingsDialog.createWindowed(frame, settings).showMainPane();
	}

	private static void showWindowDialog(TwsChartSettings settings, ChartWindow window) {
		ChartSettingsDialog.createForWindow(window, settings).showMainPane();
	}

	private static Settings getSettings() {
		return getApp().getSettings();
	}

	private static WindowManager getWindowManager() {
		return getApp().getServices().getWindowSupport().getWindowManager();
	}

	private static AppContext getApp() {
		return AppContext.getInstance();
	}

	private static void applySharedAnnotations(String symbol, TwsChartSettings dest) {
		// All three shared stores are looked up with the same symbol key.
		dest.setAnnotations(getApp().getSettings().getSharedAnnotations().getList(symbol),
				getApp().getSettings().getSharedMarkers().getList(symbol),
				getApp().getSettings().getSharedTextAnnotation().getList(symbol));
	}

	// Looks up the settings for the same period and, if they are linked,
	// copies dest into them
	private static void applyIfChanged(String symbol, TwsChartSettings dest) {
		// withPeriod returns a fresh settings object for dest's time period, filled from the open
		// windows.
		TwsChartSettings periodCopy = withPeriod(dest, dest.getTimePeriod());
		if (periodCopy != dest) {
			if (periodCopy.isLinkedFlag())
				periodCopy.copyAnnotationsFrom(dest);
		}
	}

	public static void applySymbolSettings(Contract2 contract, TwsChartSettings dest) {
		if (contract == null)
			return;
		// The contract id in decimal is the key for every shared store; for example, contract id
		// 12345 looks up "12345".
		String symbol = String.valueOf(contract.getContractId());
		applyIfChanged(symbol, dest);
		// Linked settings are left without the shared annotations; only unlinked ones receive
		// them.
		if (dest.isLinkedFlag())
			return;
		applySharedAnnotations(String.valueOf(contract.getContractId()), dest);
	}

	static AppContext getClient() {
		return getApp();
	}

}
