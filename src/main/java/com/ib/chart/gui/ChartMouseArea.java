package com.ib.chart.gui;

import java.awt.event.MouseEvent;

/**
 * Implements a click area on a chart.
 */
interface ChartMouseArea {
    /**
     * True when the event lies inside this area.
     */
    boolean contains2(MouseEvent event);

    void onClick();

    String getLabel2();
}
