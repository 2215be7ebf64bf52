package com.ib.chart.settings.gui;

import javax.swing.JComponent;

public class ColorRowsPanel extends JComponent {
}
