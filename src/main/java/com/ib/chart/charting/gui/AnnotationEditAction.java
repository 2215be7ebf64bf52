/*
 * Context-menu action that opens the editor for one text annotation. It keeps the owning menu and
 * resolves the chart through MarkerContextMenu.getChartOf on that menu at perform time, rather
 * than holding the chart itself.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.TwsTextAnnotation;
import trader.action.TaggedAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class AnnotationEditAction extends TaggedAction {
    final TwsTextAnnotation annotation;
    final MarkerContextMenu mySettingsPanel;

    AnnotationEditAction(MarkerContextMenu mySettingsPanel, DescriptionTag tag, TitleButtonIcon icon, TwsTextAnnotation annotation) {
        super(tag, icon);
        this.mySettingsPanel = mySettingsPanel;
        this.annotation = annotation;
    }

    @Override
    public void perform(ActionEvent event) {
        MarkerContextMenu.getChartOf(mySettingsPanel).editAnnotation(annotation);
    }
}
