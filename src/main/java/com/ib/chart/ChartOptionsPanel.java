package com.ib.chart;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import com.ib.chart.charting.ChartModel;

/**
 * The chart's options panel: its attach checkbox writes into the chart's window configuration.
 */
public class ChartOptionsPanel extends JPanel {
    final ChartModel host;
    private final JCheckBox checkBox = new JCheckBox();

    ChartOptionsPanel(ChartModel host, ChartWindow chartWindow) {
        this.host = host;
        add(checkBox);
        checkBox.addActionListener(new ChartCheckBoxListener(this, chartWindow));
    }

    static JCheckBox getCheckBox(ChartOptionsPanel panel) {
        return panel.checkBox;
    }
}
