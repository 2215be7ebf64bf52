/*
 * Callback that, for each plot it is applied to, passes that plot, the shared iterator and the
 * target painter to ChartModel.visitNext.
 */
package com.ib.chart.charting;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartAction2;

import java.util.Iterator;

class PlotIteratorVisitor implements ChartAction2 {
    final Iterator iterator;
    final ChartPainter target;

    PlotIteratorVisitor(Iterator iterator, ChartPainter target) {
        this.iterator = iterator;
        this.target = target;
    }

    public void apply(AnnotatedPlot plot) {
        ChartModel.visitNext(this.iterator, plot, this.target);
    }
}
