package com.ib.chart.gui;

import javax.swing.JPanel;

/**
 * The controls of a chart window: the panel of its chart settings controls, enabled and disabled
 * as a whole.
 */
public class ChartControls extends JPanel {
}
