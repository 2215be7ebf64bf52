/*
 * Menu action that clears one end's arrow from a chart annotation on a given plot when it is
 * performed. The plot, the annotation and the end to clear are fixed at construction, so each menu
 * entry carries its own target.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowEnd;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

import com.ib.chart.charting.plot.ChartPlot;

class ArrowEndAction2 extends SimpleAction {
    final ChartPlot plot;
    final TwsChartAnnotation annotation;
    final ArrowEnd arrowEnd;
    final MarkerContextMenu host;

    ArrowEndAction2(MarkerContextMenu host, DescriptionTag tag, IconSource icon, ChartPlot plot, TwsChartAnnotation annotation, ArrowEnd arrowEnd)
    {
        super( tag, icon);
        this.host = host;
        this.plot = plot;
        this.annotation = annotation;
        this.arrowEnd = arrowEnd;
    }

    @Override
    public void perform( ActionEvent event) {
        plot.clearArrow( annotation, arrowEnd);
    }
}
