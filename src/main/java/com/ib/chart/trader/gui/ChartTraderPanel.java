/*
 * Swing view of the chart trader, created by ChartTraderManager.initialize, that stacks the
 * toolbar above the activity table in one pane. The constructor registers a config observer, the
 * table and group selection providers and an order-selection listener. detach, called from
 * ChartTraderManager.connect, removes the observer, the group provider and the listener and
 * disposes the toolbar. refresh caches the manager's on state, applies it to visibility and
 * rebuilds the toolbar. isActive joins that cache with the live state.
 */
package com.ib.chart.trader.gui;

import java.awt.BorderLayout;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.group.GroupFeature;

import jclient.AppContext;

import cybezo.hotkey.HotkeyConfig;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.TableSelectionProvider;

import trader.common.activity.ActivityPane;
import trader.common.activity.ActivityPaneProvider;
import trader.common.activity.ActivityView;

import trader.action.ActionHandler;

import com.ib.chart.trader.ChartTraderManager;

import obtator.jutils.AppFlags;

/**
 * Chart trader view with the toolbar above the activity table. The pane shows only while the chart
 * trader is turned on, and offline sessions get no toolbar.
 */
public class ChartTraderPanel extends JPanel implements SelectionProvider2, ActivityPaneProvider, ActionHandler {

	/**
	 * The owning manager, which supplies config, activity, chart data and the live on state.
	 */
	private final ChartTraderManager chartTrader;

	private final ActivityView activityView;
	private final TableSelectionProvider selectionManager;
	/**
	 * Built even when offline, though it is only added to the pane when the session is online.
	 */
	private final TraderToolBar buttonsPanel;
	private final SelectionListener selectionListener = new OrderSelectionListener(this);

	/**
	 * Holds the toolbar to the north and the activity view in the center. Its visibility follows
	 * the on state apart from the panel's own visibility.
	 */
	private final JPanel buttonPane = new JPanel(new BorderLayout());
	/**
	 * The on state as last cached by updateVisibility. showPanel and isActive read this value
	 * instead of asking the manager again.
	 */
	private boolean visible;
	private Observer settingsObserver;

	/**
	 * Also read by ButtonEnabler and SettingsObserver. A nonzero value skips this constructor's
	 * layout and selection wiring and flips AppFlags.flag.
	 */
	public static int guardCount = 0;

	public ChartTraderPanel(ChartTraderManager chartTrader, HotkeyConfig hotkeyConfig) {
		int guard = guardCount;
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		this.chartTrader = chartTrader;
		selectionManager = new TableSelectionProvider(hotkeyConfig, Context.CHART_TRADER__TABLE);
		// The view comes from the manager's ActivityController, given the chart window host and
		// the saved activity settings.
		activityView = this.chartTrader.getActivity().createView(this.chartTrader.getChartData(), this.chartTrader.getConfig().getActivitySettings());
		buttonsPanel = new TraderToolBar(this.chartTrader.getConfig(), this.chartTrader.getConfig().getButtonsMgr(), this.chartTrader.getCharting());
		settingsObserver = new SettingsObserver(this);
		// The notifier keeps a reference to this observer, and through it to the panel, until
		// detach removes it.
		this.chartTrader.getConfig().getChangeNotifier().addObserver(settingsObserver);

		JPanel toolbarWrapper = new JPanel(new BorderLayout());
		toolbarWrapper.add(buttonsPanel, BorderLayout.CENTER);

		if (guard == 0) {
			if (!isOffline())
				buttonPane.add(toolbarWrapper, BorderLayout.NORTH);
			buttonPane.add(activityView, BorderLayout.CENTER);
			setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
			add(buttonPane);
			// refresh runs before the selection providers and listener are added, so the first
			// visibility pass and toolbar build happen with no selection wiring yet.
			refresh();
			selectionManager.add(this.chartTrader.getActivityCore().getTable());
			selectionManager.add(GroupFeature.getInstance());
			selectionManager.addListener(selectionListener);
		}

		if (guard != 0)
			AppFlags.flag = !AppFlags.flag;
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		return selectionManager;
	}

	@Override
	public ActivityPane getPane() {
		return ActivityPane.NONE;
	}

	public void saveSettings() {
		activityView.scrapeSettings();
	}

	public void restoreSettings() {
		activityView.applySettings();
	}

	/**
	 * With guardCount 0, this returns whether the cached visibility is set and the chart
	 * trader is on, not the visibility alone.
	 */
	public boolean isActive() {
		boolean active = visible;
		if (guardCount == 0)
			active = active && chartTrader.isEnabled();
		return active;
	}

	public void detach() {
		chartTrader.getConfig().getChangeNotifier().removeObserver(settingsObserver);
		buttonsPanel.dispose();
		selectionManager.remove(GroupFeature.getInstance());
		selectionManager.removeListener(selectionListener);
	}

	/**
	 * Visibility is cached first so that showPanel uses the current on state.
	 */
	public void refresh() {
		updateVisibility();
		showPanel();
		rebuildButtons();
	}

	private static boolean isOffline() {
		return AppContext.getInstance().isOffline();
	}

	public void refreshButtons() {
		if (!isOffline())
			buttonsPanel.requestRefresh();
	}

	public void rebuildButtons() {
		if (!isOffline()) {
			buttonsPanel.refresh();
			buttonsPanel.requestRefresh();
		}
	}

	public void hidePanel() {
		setVisible(false);
	}

	public void showPanel() {
		setVisible(visible);

		// With guardCount 0, a refresh is queued only when the panel is visible and the session is
		// online. Example: visible and offline makes updatable true, so nothing is queued. With a
		// nonzero guardCount, a refresh is queued only when the panel is hidden.
		boolean updatable = visible;
		if (guardCount == 0) {
			if (!updatable)
				return;
			updatable = isOffline();
		}
		if (!updatable)
			buttonsPanel.requestRefresh();
	}

	/**
	 * The button pane and the cached flag both follow whether the chart trader is on.
	 */
	private void updateVisibility() {
		buttonPane.setVisible(chartTrader.isEnabled());
		visible = chartTrader.isEnabled();
	}

	/**
	 * Static accessors let the package helpers OrderSelectionListener and SettingsObserver, which
	 * keep only the panel, reach its manager and toolbar.
	 */
	static ChartTraderManager getChartTrader(ChartTraderPanel panel) {
		return panel.chartTrader;
	}

	static TraderToolBar getButtonsPanel(ChartTraderPanel panel) {
		return panel.buttonsPanel;
	}
}
