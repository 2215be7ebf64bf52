package com.ib.chart.execution;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.annotations.ExecutionAnnotation;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.PlotController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import chart.settings.ChartColorMgr;

/** Draws the chart's executions on one plot, each as an annotation on the primary price axis. */
public class ExecutionChartManager {
    /** Executions are placed on the price axis of the chart's first graph. */
    private static final int PRIMARY_AXIS_KEY = 0;

    private final ExecutionChartFactory factory;
    private final PlotController transform;
    private final List annotations = new ArrayList();

    public ExecutionChartManager(ExecutionChartFactory factory, PlotController transform) {
        this.factory = factory;
        this.transform = transform;
    }

    /** Adds an annotation for each execution, while the chart shows its trades. */
    public void drawExecutions(ChartColorMgr colorMgr, ChartPainter graphics) {
        annotations.clear();
        AnnotatedPlot target = transform.getPrimaryPlot();
        if (!factory.isShowExecutions() || target == null) {
            return;
        }
        for (Iterator it = factory.getExecutions().iterator(); it.hasNext();) {
            ExecutionInfo info = new ExecutionInfo((talrenex.ExecReportElement) it.next(), PRIMARY_AXIS_KEY);
            ExecutionAnnotation annotation = new ExecutionAnnotation(transform, colorMgr, graphics, info);
            target.addAnnotation(annotation);
            annotations.add(annotation);
        }
    }

    /** Takes the drawn executions off the plot. */
    public void clear() {
        AnnotatedPlot target = transform.getPrimaryPlot();
        for (Iterator it = annotations.iterator(); target != null && it.hasNext();) {
            target.removeAnnotation((ExecutionAnnotation) it.next());
        }
        annotations.clear();
    }
}
