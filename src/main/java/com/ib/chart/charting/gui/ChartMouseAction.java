/*
 * A menu action that keeps the mouse event, plot bounds and marker captured when the menu was
 * built and, when performed, passes them unchanged to the handler's editMarker. Because they are
 * stored, the edit acts on the press that opened the menu, not on wherever the pointer is when the
 * item is chosen.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsChartMarker;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class ChartMouseAction extends BaseAction {
    final ChartMouseHandler2 target;
    final MouseEvent mouseEvent;
    final Rectangle2D bounds;
    final TwsChartMarker marker;
    final /* synthetic */ MarkerContextMenu owner;

    ChartMouseAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartMouseHandler2 handler, MouseEvent mouseEvent, Rectangle2D bounds, TwsChartMarker marker) {
        super(tag, icon);
        this.owner = menu;
        this.target = handler;
        this.mouseEvent = mouseEvent;
        this.bounds = bounds;
        this.marker = marker;
    }

    @Override
    public void perform(ActionEvent event) {
        this.target.editMarker(this.mouseEvent, this.bounds, this.marker);
    }
}
