/*
 * Context-menu action that removes one text annotation from a chart plot when performed. The plot
 * and the annotation are fixed at construction, so each menu item deletes exactly the annotation
 * it was built for.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;
import belvalio.chart.TwsTextAnnotation;
import trader.action.TaggedAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class AnnotationDeleteAction extends TaggedAction {
    final ChartPlot plot;
    final TwsTextAnnotation annotation;
    final MarkerContextMenu mySettingsPanel;

    AnnotationDeleteAction(MarkerContextMenu mySettingsPanel, DescriptionTag tag, TitleButtonIcon icon, ChartPlot plot, TwsTextAnnotation annotation) {
        super(tag, icon);
        this.mySettingsPanel = mySettingsPanel;
        this.plot = plot;
        this.annotation = annotation;
    }

    @Override
    public void perform(ActionEvent event) {
        this.plot.removeMarker(this.annotation);
    }
}
