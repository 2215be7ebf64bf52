/*
 * Shared cursor constants for the chart's mouse tools, each built once from the default or a
 * predefined AWT cursor when the class loads.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;

/**
 * The cursors that the chart's mouse tools show.
 */
public class CursorTypes {
    public static final Cursor DEFAULT = Cursor.getDefaultCursor();
    public static final Cursor CROSSHAIR = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
    /**
     * DRAG and MOVE both use the predefined move cursor, so they look alike on screen.
     */
    public static final Cursor DRAG = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    public static final Cursor MOVE = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    /**
     * MARKER and DEFAULT_DRAG both use the predefined hand cursor.
     */
    public static final Cursor MARKER = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    /**
     * A marker drag shows a north resize cursor, and the alternate marker drag shows an east
     * resize cursor.
     */
    public static final Cursor MARKER_DRAG = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
    public static final Cursor ALTERNATE_MARKER_DRAG = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    public static final Cursor PAN = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
    public static final Cursor DEFAULT_DRAG = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    public static final Cursor ACTIVE_DRAG = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
}
