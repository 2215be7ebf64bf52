/*
 * Menu action that opens the editor for a text annotation. It keeps the mouse event, bounds and
 * annotation captured when the menu was built, and passes them to the mouse handler's editMarker
 * when performed.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsTextAnnotation;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

class TextAnnotationAction extends SimpleAction {

    final ChartMouseHandler2 target;
    /**
     * editMarker receives this stored mouse event, not the action event passed to perform.
     */
    final MouseEvent event;
    final Rectangle2D bounds;
    final TwsTextAnnotation annotation;
    final MarkerContextMenu chart;

    TextAnnotationAction(MarkerContextMenu markerMenu, DescriptionTag name, IconSource icon, ChartMouseHandler2 handler, MouseEvent event,
            Rectangle2D bounds, TwsTextAnnotation annotation) {
        super(name, icon);
        this.chart = markerMenu;
        this.target = handler;
        this.event = event;
        this.bounds = bounds;
        this.annotation = annotation;
    }

    @Override
    public void perform(ActionEvent ev) {
        target.editMarker(this.event, bounds, annotation);
    }
}
