package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import cybezo.data.series.SeriesScrollModel;

/**
 * A click on the lock label locks or unlocks the price axis of the chart the container scrolls.
 */
public class LockLabelMouseHandler extends MouseAdapter {
    private final ChartContainer owner;

    public LockLabelMouseHandler(PriceAxisPanel panel, ChartContainer owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        SeriesScrollModel series = ChartContainer.getScrollBar(owner);
        series.setPriceAxisLocked(!series.isPriceAxisLocked());
        owner.onLockToggled();
    }
}
