package com.ib.chart;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.plot.PlotButtonPanel;
import com.ib.chart.charting.tooltip.TooltipHandler;
import com.ib.chart.gui.ChartController;
import com.ib.chart.gui.ChartSidePanel;
import com.ib.chart.settings.gui.ChartTypeGroup;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JFrame;

import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import trader.action.SettingsAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.Tag;

/**
 * A window, frame or panel that shows a chart: the chart panels, dialogs and actions reach the
 * window's parts and settings through it. ChartWindowBase is its adapter.
 */
public interface ChartWindowHost extends IContentProvider {

    /** The actions of the window, for its menus and toolbars. */
    ChartActionManager getChart();

    /** The chart that the window shows. */
    ChartModel getChartPanel();

    ManagerContext getChartConfig();

    ChartWindowConfig getWindowConfig();

    ChartWindowSetting getChartWindowSetting();

    /** The saved content the window belongs to. */
    AbstractContent getContent();

    JFrame getFrame();

    /** The window that owns the chart's dialogs and popups. */
    Window getWindow();

    int getWindowId();

    String getTitle();

    /** Shows the tooltips of what is under the pointer. */
    TooltipHandler getMouseHandler();

    ChartController getController();

    /** Shows a message over the chart in the colour given; null clears it. */
    void showMessage(String message, Color color);

    /** The chart got its data, or asks for it again. */
    void setDataReady(boolean ready);

    boolean isTradingEnabled();

    void refreshDashboard();

    /** Builds the window's toolbars and panels again from its settings. */
    void rebuild();

    void onAddArrow();

    void onAddHorizontalMarker();

    void onAddVerticalMarker();

    void onEdit();

    void onShowHotButtons();

    void onToggleCrosshair();

    /** The settings of the chart the window shows. */
    TwsChartSettings getChartSettings();

    /** The chart settings, which hold the arrow type new arrows take. */
    default TwsChartSettings getGraphSettings() {
        return getChartSettings();
    }

    /** The chart settings, where the arrow actions set the type of the next arrow. */
    default TwsChartSettings getAnnotationSettings() {
        return getChartSettings();
    }

    /** Shows or hides the window's toolbar; the chart hides it in full screen. */
    void setToolbarVisible(boolean visible);

    /** Shows or hides the button panel. A window without one ignores it. */
    default void setButtonPanelVisible(boolean visible) {
    }

    /** Shows or hides the status bar. A window without one ignores it. */
    default void setStatusBarVisible(boolean visible) {
    }

    /** The chart panel of the window, as the chart's own parts reach it. */
    com.ib.chart.gui.ChartModel getChartModel();

    /** The chart's tools menu. */
    ChartPopupMenu getChartTools();

    /** The chart type choice of the settings. */
    ChartTypeGroup getSettingsDialog();

    PlotButtonPanel getButtonPanel();

    ChartSidePanel getSidePanel();

    /** The scroll model of the chart that the window shows. */
    ChartScrollModel getView();

    /** The menu of the window's own actions in the chart's tools menu. */
    Tag WINDOW_ACTIONS = new Tag("Window_actions");

    /** The settings entry of the chart's tools menu; null where the window has none. */
    default SettingsAction getSettingsAction() {
        return null;
    }

    default DescriptionTag getWindowActions() {
        return WINDOW_ACTIONS;
    }

    /** What the window trades: the chart it shows, whose order entry gives the contract. */
    default com.ib.chart.gui.ChartModel getTradeContext() {
        return getChartModel();
    }

    /** Starts the chart again once a page shown over it is open: the window lays out and draws it anew. */
    default void startChart() {
        refreshDashboard();
    }

    /** The title line over the chart; null where the window has none, as ChartWindowBase. */
    default com.ib.chart.gui.ToolTipWindow getTitleBar() {
        return null;
    }

    /** The toolbar with the period and bar size choosers; null where the window has none, as ChartWindowBase. */
    default com.ib.chart.gui.ChartPanel2 getToolbar() {
        return null;
    }

    /** The chart panel the window's dashboard works on: its first chart; null where the window has none, as ChartWindowBase. */
    default com.ib.chart.gui.ChartPanel3 getMainPanel() {
        return null;
    }

    /** The session's trading state, which the dashboard's trades area follows. */
    default feature.timerange.TradingSession getTradingSession() {
        return jclient.AppContext.getInstance().getTradingSession();
    }

    /** The window's defaults, which the dashboard's side bar falls back to: its window configuration. */
    default ChartWindowConfig getDefaults() {
        return getWindowConfig();
    }

    /** The window's charts changed: it lays out and draws its dashboard anew. */
    default void update() {
        refreshDashboard();
    }
}
