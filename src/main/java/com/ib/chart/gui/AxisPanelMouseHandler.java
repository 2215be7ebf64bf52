package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the price axis panel runs the subplot header painted under the pointer.
 */
public class AxisPanelMouseHandler extends MouseAdapter {
    private final PriceAxisPanel panel;

    public AxisPanelMouseHandler(PriceAxisPanel panel, ChartContainer owner) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ChartMouseArea area = PriceAxisPanel.findHitAreaFor(panel, e);
        if (area != null) {
            area.onClick();
        }
    }
}
