package com.ib.chart.execution;

import com.ib.chart.ChartSettingsHelper;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.settings.gui.ChartSettingsProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.chart.TwsChartSettings;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

/**
 * The executions of one chart: picks the session's executions of the chart's contract and gives
 * each plot of the chart a manager that draws them, while the chart shows its trades.
 */
public class ExecutionChartFactory {
    private final AppContext app;
    private final ChartSettingsProvider chartData;
    private final List managers = new ArrayList();
    private final ExecutionFilter filter = new ExecutionFilter() {
        public boolean accepts(ExecReportElement element) {
            Contract2 contract = getContract();
            return contract != null && element.getContract() != null
                    && element.getContract().getConid() == contract.getConid();
        }
    };
    private boolean showExecutions;
    private boolean disposed;

    public ExecutionChartFactory(AppContext app, ChartSettingsHelper settingsHelper, ChartSettingsProvider chartData) {
        this.app = app;
        this.chartData = chartData;
        this.showExecutions = settingsHelper.getSettings().isShowExecutions();
    }

    /** Keeps the manager, which the factory cleans up with the chart. */
    ExecutionChartManager register(ExecutionChartManager manager) {
        if (!disposed) {
            managers.add(manager);
        }
        return manager;
    }

    /** The chart's contract: that of its primary graph. */
    private Contract2 getContract() {
        TwsChartSettings settings = chartData.getChartSettings();
        return settings == null ? null : settings.getContract(settings.getPrimaryGraphName());
    }

    /** The manager that draws the chart's executions on the plot; the factory cleans it up with the chart. */
    public ExecutionChartManager createExecutionManager(ChartPlot plot, PlotController transform) {
        return register(new ExecutionChartManager(this, transform));
    }

    /** Keeps the executions of the chart's contract. */
    public ExecutionFilter getExecutionFilter() {
        return filter;
    }

    public boolean isShowExecutions() {
        return showExecutions && !disposed;
    }

    /** Shows or hides the executions from the plots' next redraw on. */
    public void setShowExecutions(boolean show) {
        showExecutions = show;
    }

    /** The session's executions of the chart's contract, in the order they came. */
    public List getExecutions() {
        List result = new ArrayList();
        for (Iterator it = app.getExecutions().getAll().iterator(); it.hasNext();) {
            ExecReportElement execution = (ExecReportElement) it.next();
            if (filter.accepts(execution)) {
                result.add(execution);
            }
        }
        return result;
    }

    /** Takes the drawn executions off the plots. */
    public void cleanup() {
        for (Iterator it = managers.iterator(); it.hasNext();) {
            ((ExecutionChartManager) it.next()).clear();
        }
    }

    /** The chart closes: the executions are taken off and no plot draws them again. */
    public void dispose() {
        cleanup();
        managers.clear();
        disposed = true;
    }
}
