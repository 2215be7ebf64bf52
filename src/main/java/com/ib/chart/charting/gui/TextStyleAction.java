package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsTextAnnotation;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that opens the text annotation dialog (font, border, colors) for one text
 * annotation; once it closes, the plot draws the annotation as it now is.
 */
class TextStyleAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartPlot plot;
    final TwsTextAnnotation annotation;

    TextStyleAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartPlot plot, TwsTextAnnotation annotation) {
        super(tag, icon);
        this.owner = menu;
        this.plot = plot;
        this.annotation = annotation;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartModel chart = MarkerContextMenu.getChartOf(owner);
        new TextAnnotationDialog(chart.getChartWindow(), chart.getColorManager(), annotation).setVisible(true);
        plot.updateMarker(annotation, false);
    }
}
