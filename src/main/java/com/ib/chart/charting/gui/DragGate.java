package com.ib.chart.charting.gui;

/**
 * Lets a tool that drags an order hold other drags off while it runs.
 */
public interface DragGate {
    void setOpen(boolean open);
}
