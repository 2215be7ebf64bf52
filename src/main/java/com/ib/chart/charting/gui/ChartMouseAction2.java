/*
 * Menu action that starts the handler's default tool from the mouse event and data bounds captured
 * when the action was built. The stored event is used, not the one from the menu selection, so the
 * tool starts from the original click.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

class ChartMouseAction2 extends SimpleAction {
    final ChartMouseHandler2 handler;
    final MouseEvent event;
    final Rectangle2D bounds;
    final MarkerContextMenu host;

    ChartMouseAction2(MarkerContextMenu host, DescriptionTag tag, IconSource iconSource,
            ChartMouseHandler2 handler, MouseEvent event, Rectangle2D bounds)
    {
        super( tag, iconSource );
        this.host = host;
        this.handler = handler;
        this.event = event;
        this.bounds = bounds;
    }

    @Override
    public void perform( ActionEvent e) {
        handler.startDefaultTool( event, bounds);
    }

}
