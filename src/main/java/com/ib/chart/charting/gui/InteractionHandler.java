package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * A mouse interaction on the chart's plot area. The chart panel passes its mouse events on, each
 * with the screen data area, and shows the handler's cursor.
 */
public interface InteractionHandler {

    Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();

    void mousePressed(MouseEvent event, Rectangle2D data);

    void mouseReleased(MouseEvent event, Rectangle2D data);

    void mouseClicked(MouseEvent event, Rectangle2D data);

    void mouseDragged(MouseEvent event, Rectangle2D data);

    void mouseMoved(MouseEvent event, Rectangle2D data);

    void mouseExited();

    /** Whether a press of a button other than the left one is meant for this handler. */
    boolean accepts(MouseEvent event, Rectangle2D data);

    /** Whether a gesture is under way, so the chart repaints on every move. */
    boolean isInteracting();

    boolean needsRepaint();

    Cursor getCursor();

    /** The cursor of the tool the handler runs at the moment. */
    Cursor getToolCursor();
}
