/*
 * Hosts a chart inside a collapsible MenuEntry section of a TimeSalesPanel and answers
 * ChartWindowHost calls for it, with most window features answered by null, false or an empty
 * body. start builds a LayoutListener presenter, puts its component in the section and listens for
 * chart state, and onChartReady and onChartUnavailable then swap the section between the chart and
 * a message panel. updateTime narrows the chart to the bar holding a time, stopChart tears the
 * chart down, and closeChart does that once and unhooks the window listener. The started, closed
 * and lastTime fields carry state between these calls.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.tooltip.TooltipHandler;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.plot.PlotButtonPanel;
import com.ib.chart.gui.ChartController;
import com.ib.chart.gui.ChartPresenter;
import com.ib.chart.gui.ChartSidePanel;
import com.ib.chart.gui.ChartStateListener;
import com.ib.chart.gui.ChartView;
import com.ib.chart.gui.ToolTipWindow;
import com.ib.chart.settings.gui.ChartTypeGroup;
import com.ib.chart.settings.gui.TileChartsGroup;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartWindowConfig;
import chart.settings.LayoutSettings;
import chart.settings.ManagerContext;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import veldaren.MessagePanel;

import trader.action.ActionGroup;
import trader.common.tag.TagConstants;

class ChartWindowController implements ChartWindowHost, ChartStateListener {
    private final ChartActionManager chart;
    private final ChartWindowSetting chartWindowSetting;
    private final ChartWindowConfig windowConfig;
    /**
     * The enclosing panel window, which receives the window listener, scroll requests, warnings
     * and layout refreshes.
     */
    private final TimeSalesPanel frame;
    /**
     * The section the chart lives in; its active and expanded flags back isReady, isChartVisible
     * and the cursor and visibility setters.
     */
    private final MenuEntry owner;
    /**
     * Shown in the section in place of the chart by onChartUnavailable, until onChartReady puts
     * the chart back.
     */
    private final MessagePanel toolbar = new MessagePanel(TagConstants.CHART_UNAVAILABLE.getText());
    private final ToolTipWindow chartPanel;
    private ChartView chartView;
    /**
     * Kept so closeChart can remove the same listener the constructor added.
     */
    private final WindowAdapter closeListener;
    /**
     * Null until the first start; setContract, onChartReady and the chart model getters
     * dereference it, so they need start to have run.
     */
    private LayoutListener chartPresenter;
    private TwsChartSettings chartSettings;
    /**
     * True from a start that got past its guards until stopChart; updateTime and stopChart check
     * it.
     */
    private boolean started = false;
    private boolean closed = false;
    /**
     * Last time given to updateTime, on the bar size's millisecond scale; stopChart resets it to
     * 0, and ChartRefreshTask only reapplies it when it is above 0.
     */
    private long lastTime;

    boolean isStarted() {
        return started;
    }

    boolean isReady() {
        return owner.isActive();
    }

    private AppContext getAppContext() {
        return AppContext.getInstance();
    }

    ChartWindowController(final MenuEntry owner, final ChartWindowConfig windowConfig, final TimeSalesPanel timeSalesPanel) {
        this.owner = owner;
        this.windowConfig = windowConfig;
        this.windowConfig.setEnabled(false);
        this.frame = timeSalesPanel;
        this.chart = new ChartActionManager(this);
        this.chartWindowSetting = new ChartWindowSetting();
        this.chartPanel = new ToolTipWindow(getAppContext(), this.frame.getSettingsName(), this);
        this.closeListener = new TargetMoveListener(this);
        this.frame.addWindowListener(this.closeListener);
    }

    /**
     * Unless checks are skipped, a running chart is stopped first and an empty contract then
     * aborts, leaving no chart; with checks skipped, a running chart makes start return at once
     * and the contract is not tested.
     */
    void start(final TwsChartSettings chartSettings, final Contract2 contract) {
        boolean skip = this.started;
        if (!TimeSalesPanel.skipChecks) {
            if (skip) {
                this.stopChart();
            }

            skip = Contract2.isEmpty(contract);
        }

        if (skip) {
            return;
        }

        // From here the presenter is built before anything reads it: its component goes into the
        // section, then initChart, the state listener and setContract, which reaches the
        // presenter's contract panel.
        this.started = true;
        this.chartSettings = chartSettings;
        this.chartPresenter = new LayoutListener(this.chartSettings, this);
        this.chartWindowSetting.setChartSettings(this.chartSettings);

        this.chartView = new ChartView(this);

        this.owner.setContent(this.chartPresenter.getChartComponent());

        this.chartPresenter.initChart();
        this.chartPresenter.addStateListener(this);
        this.setContract(contract);
        final TwsChartSettings settings = this.chartSettings;
        settings.getPrimaryGraph().setSelected(false);
        this.chartPresenter.updateLayout();
        this.chartPresenter.refreshChart();
    }

    /** True while the chart section is expanded above the table. */
    boolean isChartVisible() {
        return this.owner.isExpanded();
    }

    /** Expands or collapses the chart section; an expanded chart asks for its data. */
    void setChartVisible(final boolean visible) {
        this.owner.setExpanded(visible);
        this.frame.refreshLayout(visible);
        // Only expanding asks for data; collapsing leaves the chart as it is.
        if (visible) {
            this.frame.requestChartData();
        }
    }

    void setCursorVisible(final boolean visible) {
        this.owner.setActive(visible);
    }

    void updateTime(final long time) {
        // The time is stored before any guard, so a time set while no chart runs is kept for
        // ChartRefreshTask to apply once the chart is ready.
        this.lastTime = time;
        ChartWindowController window = this;
        if (!TimeSalesPanel.skipChecks) {
            // Unless checks are skipped, nothing more is done without a running chart, since
            // chartSettings and chartPresenter come from start.
            if (!window.started) {
                return;
            }
            window = this;
        }

        // A zero bar length makes the remainder below throw ArithmeticException.
        final long period = window.chartSettings.getPrimaryGraph().getBarSize().getMillis();
        // Rounds down to the bar start: for a 60000 ms bar and time 125000, start is 120000 and
        // the range set is 120000 to 180000.
        final long start = time - time % period;
        this.chartPresenter.setTimeRange(start, start + period);
    }

    void stopChart() {
        // Unless checks are skipped, does nothing without a running chart; otherwise it empties
        // the section, detaches the state listener, disposes the chart and clears started.
        // lastTime is reset on every path past the guard, so a queued ChartRefreshTask then does
        // nothing.
        ChartWindowController window = this;
        if (!TimeSalesPanel.skipChecks) {
            if (!window.started) {
                return;
            }
            this.owner.clearContent();
            this.chartPresenter.removeStateListener(this);
            this.chartPresenter.disposeChart();
            this.started = false;
            window = this;
        }

        window.lastTime = 0L;
    }

    void setTime(final long time) {
        this.frame.scrollToTime(time);
    }

    void closeChart() {
        // Unless checks are skipped, this runs once: closed is set before stopChart, so a
        // re-entrant or later call returns at the guard. The window listener is removed on every
        // path past the guard.
        ChartWindowController window = this;
        if (!TimeSalesPanel.skipChecks) {
            if (window.closed) {
                return;
            }
            this.closed = true;
            this.stopChart();
            this.chartPanel.destroyTip();
            window = this;
        }
        window.frame.removeWindowListener(this.closeListener);
    }

    /**
     * Host features this section does not offer return null, false or nothing, here and in the
     * similar methods below, so ChartWindowHost callers get null for dialogs, menus, titles and
     * controllers.
     */
    public ChartTypeGroup getSettingsDialog() {
        return null;
    }

    public ActionGroup getActionGroup() {
        return null;
    }

    public ChartActionManager getActionManager() {
        return this.chart;
    }

    public void setGridVisible(final boolean has_grid) {
    }

    public void setWhatIf(final boolean is_what_if) {
    }

    public void setToolbarVisible(final boolean visible) {
    }

    public void resetView() {
    }

    public ChartPopupMenu getChartTools() {
        return null;
    }

    public ChartWindowConfig getWindowConfig() {
        return this.windowConfig;
    }

    public ChartWindowSetting getWindowSetting() {
        return this.chartWindowSetting;
    }

    public void setLinked(final boolean isLinked) {
    }

    public ChartPresenter getPresenter() {
        return this.chartPresenter;
    }

    public JFrame getFrame() {
        return this.frame;
    }

    public ChartView getChartView() {
        return this.chartView;
    }

    public boolean isCrosshairShown() {
        return false;
    }

    public void onToggleCrosshair() {
    }

    public TwsChartSettings getChartSettings() {
        return this.chartSettings;
    }

    public String getTitle() {
        return null;
    }

    public void setTitle(final String title, final Color color) {
    }

    public void setOpacityEnabled(final boolean isOpacityEnabled) {
    }

    public boolean isFloating() {
        return false;
    }

    public TileChartsGroup getTileChartsGroup() {
        return null;
    }

    public ToolTipWindow getToolTipWindow() {
        return this.chartPanel;
    }

    public void onActivated() {
    }

    public void onDeactivated() {
    }

    public AbstractContent getContent() {
        return this.frame.getContent();
    }

    public void setContract(final Contract2 contract) {
        // Needs the presenter, so it must follow start, which itself calls it after initChart.
        this.chartPresenter.getContractPanel().setContract(contract);
    }

    public boolean isClosed() {
        return this.closed;
    }

    public LayoutSettings getLayoutSettings() {
        return null;
    }

    /** The chart panel the presenter runs, as ChartWindow's active chart. */
    public com.ib.chart.gui.ChartModel getChartModel() {
        return this.chartPresenter.getChartModel();
    }

    /** Builds the chart again from its settings when it runs. */
    public void rebuild() {
        // Uses the panel's current contract, which may differ from the one started with. Unless
        // checks are skipped, start first stops the running chart; with checks skipped, start
        // returns at once because started is true, so nothing is rebuilt.
        if (this.started) {
            this.start(this.chartSettings, TimeSalesPanel.getContractOf(this.frame));
        }
    }

    public void onAddArrow() {
    }

    public void onAddHorizontalMarker() {
    }

    public void onAddVerticalMarker() {
    }

    public void onEdit() {
    }

    public void onShowHotButtons() {
    }

    public boolean isHotButtonsShown() {
        return false;
    }

    @Override
    public void onChartReady() {
        // Clearing first replaces whatever the section held, such as the unavailable message, with
        // the chart component. The ChartRefreshTask is queued on the event thread, so lastTime is
        // applied after this callback returns.
        this.owner.clearContent();
        this.owner.setContent(this.chartPresenter.getChartComponent());
        SwingUtilities.invokeLater(new ChartRefreshTask(this));
    }

    @Override
    public void onChartUnavailable() {
        this.owner.clearContent();
        this.owner.setContent(this.toolbar);
    }

    public ChartActionManager getChart() {
        return this.chart;
    }

    /** The chart the panel's view draws, as ChartWindow's panel renderer. */
    public ChartModel getChartPanel() {
        return this.getChartModel().getGraphPanel().getController();
    }

    /** The time and sales chart has no button panel or scroll view of its own. */
    public PlotButtonPanel getButtonPanel() {
        return null;
    }

    /** The price axis panel of the chart, as ChartPanel4 gives for a chart window. */
    public ChartSidePanel getSidePanel() {
        return this.getChartModel().getChartData().getPriceAxis().getPanel();
    }

    public ChartScrollModel getView() {
        return null;
    }

    public ManagerContext getChartConfig() {
        return this.getAppContext().getChartConfig();
    }

    public ChartWindowSetting getChartWindowSetting() {
        return this.chartWindowSetting;
    }

    public boolean isContentModified() {
        return this.chartWindowSetting.isModified();
    }

    public Window getWindow() {
        return this.frame;
    }

    public int getWindowId() {
        return this.frame.getInstanceId();
    }

    /** The tip window shows the tooltips of what is under the pointer. */
    public TooltipHandler getMouseHandler() {
        return this.chartPanel;
    }

    public ChartController getController() {
        return null;
    }

    /** The panel's title line shows the message; the title line has one warning colour. */
    public void showMessage(final String message, final Color color) {
        // A null message shows nothing, and the colour argument is not used.
        if (message != null) {
            this.frame.showWarning(message);
        }
    }

    public void setDataReady(final boolean ready) {
    }

    public boolean isTradingEnabled() {
        return false;
    }

    public void refreshDashboard() {
    }

    static ToolTipWindow getChartPanel(final ChartWindowController controller) {
        return controller.chartPanel;
    }

    static long getTime(final ChartWindowController controller) {
        return controller.lastTime;
    }
}
