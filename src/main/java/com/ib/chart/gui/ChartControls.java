package com.ib.chart.gui;

import javax.swing.JPanel;

import belvalio.chart.GraphKey;

import solleza.settings.GraphType;

/**
 * The controls of a chart window: the panel of its chart settings controls, enabled and disabled
 * as a whole.
 */
public class ChartControls extends JPanel {

    private GraphType graphType;
    private GraphKey graphKey;

    /** The graph type the controls show, for the graph of the key (null: the chart's main graph). */
    public void updateGraphType(GraphType type, GraphKey key, boolean repaintNow) {
        this.graphType = type;
        this.graphKey = key;
        if (repaintNow) {
            repaint();
        }
    }

    /** The plots offer their close buttons while the controls are enabled. */
    public boolean isCloseEnabled() {
        return isEnabled();
    }
}
