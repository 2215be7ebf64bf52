package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the volume label below the price axis shows or hides the volume of the chart, as the
 * chart's Show/hide volume action does.
 */
public class VolumeLabelMouseHandler extends MouseAdapter {
    private final PriceAxisPanel panel;

    public VolumeLabelMouseHandler(PriceAxisPanel panel, ChartContainer owner) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.getChart().getHost().getChartModel().onShowHideVolume();
    }
}
