package com.ib.chart;

import javax.swing.JFrame;

/**
 * Holds the frame of a chart, for tasks that act on it later.
 */
public class ChartFrameHolder {
    private final JFrame frame;

    public ChartFrameHolder(JFrame frame) {
        this.frame = frame;
    }

    static JFrame getFrame(ChartFrameHolder holder) {
        return holder.frame;
    }
}
