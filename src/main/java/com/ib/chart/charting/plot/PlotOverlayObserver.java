package com.ib.chart.charting.plot;

import java.util.Observable;
import java.util.Observer;

/**
 * Watches the ButtonsMgr for a PlotButtonPanel and redraws the chart on each notification, but
 * only while the panel's plot context is active.
 */
class PlotOverlayObserver
implements Observer {
    final PlotButtonPanel panel;

    PlotOverlayObserver(PlotButtonPanel plotButtonPanel) {
        this.panel = plotButtonPanel;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (PlotButtonPanel.getContext(this.panel).isActive()) {
            PlotButtonPanel.getContext(this.panel).getChart().refresh();
        }
    }
}
