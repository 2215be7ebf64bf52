package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartCommand;
import com.ib.chart.charting.ChartEdit;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsChartMarker;

/**
 * The undo step of an annotation moved as a copy: the original is hidden and the moved copy shown
 * in its place; undo shows the original again.
 */
public class VisibilityToggle extends ChartCommand implements ChartEdit {
    private final ChartPlot plot;
    private final TwsChartMarker original;
    private final TwsChartMarker shown;

    /** With no marker given, the one shown is the interaction's moved copy. */
    public VisibilityToggle(MarkerInteraction owner, TwsChartMarker shown) {
        this.plot = owner.getPlot();
        this.original = MarkerInteraction.accessDragMarker(owner);
        this.shown = shown != null ? shown : MarkerInteraction.accessMarker(owner);
    }

    public void commit() {
        execute();
    }

    public boolean execute() {
        swap(original, shown);
        return true;
    }

    public boolean undo() {
        swap(shown, original);
        return true;
    }

    private void swap(TwsChartMarker out, TwsChartMarker in) {
        plot.deleteMarker(out, false);
        plot.endMarkerEdit(in, false);
        plot.refresh();
    }
}
