/*
 * Toolbar action that picks one arrow choice in an ArrowActionGroup. When fired, it sets the
 * chart's annotation arrow type, marks this action's arrowIndex as selected in the owning group,
 * and then asks the chart to add an arrow.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowType;

import trader.common.TitleButtonIcon;

class ArrowAnnotationAction2 extends IndexedAction {
    final int arrowIndex;
    final ArrowActionGroup ownerPanel;

    ArrowAnnotationAction2(ArrowActionGroup panel, String title, TitleButtonIcon titleButtonIcon, int index, int arrowIndex) {
        super(title, titleButtonIcon, index);
        ownerPanel = panel;
        this.arrowIndex = arrowIndex;
    }

    @Override
    public void performAction(ActionEvent actionEvent) {
        // The arrow type is always SOLID, whatever arrowIndex is; arrowIndex only drives the
        // group's selection. onAddArrow runs last, after the type and selection are set.
        ArrowActionGroup.getChart(ownerPanel).getAnnotationSettings().setArrowType(TwsChartAnnotation.ArrowType.SOLID);
        ownerPanel.setSelectedIndex(arrowIndex);
        ArrowActionGroup.getChart(ownerPanel).onAddArrow();
    }
}
