package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * Menu action that gives the owner's annotation a solid arrowhead at the arrow end the owner
 * holds; ArrowStartAction gives the plain line one.
 */
class ArrowEndAction extends SimpleAction {
    final ArrowAnnotationActions owner;

    ArrowEndAction(ArrowAnnotationActions actions, DescriptionTag name, IconSource icon) {
        super(name, icon);
        owner = actions;
    }

    @Override
    public void perform(ActionEvent ev) {
        ArrowAnnotationActions.getPlot(owner).setArrow(
                ArrowAnnotationActions.getAnnotation(owner),
                ArrowAnnotationActions.getArrowEnd(owner),
                new ChartArrow(TwsChartAnnotation.ArrowType.SOLID));
    }
}
