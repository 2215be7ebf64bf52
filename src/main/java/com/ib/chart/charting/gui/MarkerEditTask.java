package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartCommand;
import com.ib.chart.charting.ChartEdit;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsChartMarker;

/**
 * The undo step of a marker moved on the plot: the marker as it was before the move and a copy of
 * it after the move take each other's place.
 */
public class MarkerEditTask extends ChartCommand implements ChartEdit {
    private final ChartPlot plot;
    private final TwsChartMarker moved;
    private final TwsChartMarker before;
    private final TwsChartMarker after;

    public MarkerEditTask(MarkerInteraction owner, TwsChartMarker after) {
        this.plot = owner.getPlot();
        this.moved = MarkerInteraction.accessMarker(owner);
        this.before = MarkerInteraction.accessDragMarker(owner);
        this.after = after;
    }

    /** The history keeps the copy: it takes the moved marker's place on the plot. */
    public void commit() {
        swap(moved, after);
    }

    public boolean execute() {
        swap(before, after);
        return true;
    }

    public boolean undo() {
        swap(after, before);
        return true;
    }

    private void swap(TwsChartMarker out, TwsChartMarker in) {
        plot.deleteMarker(out, false);
        plot.endMarkerEdit(in, false);
        plot.refresh();
    }
}
