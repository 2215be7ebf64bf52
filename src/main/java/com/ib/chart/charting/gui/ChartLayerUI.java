package com.ib.chart.charting.gui;

import org.jdesktop.jxlayer.plaf.ext.LockableUI;

/**
 * The layer over the chart's canvas. Once the chart is asked to close, the layer is locked: the
 * chart takes no more mouse or key input and shows the locked look until it goes.
 */
public class ChartLayerUI extends LockableUI {
    private final InteractiveChartPanel view;

    public ChartLayerUI(InteractiveChartPanel view) {
        this.view = view;
    }

    public void close() {
        setLocked(true);
        view.repaint();
    }
}
