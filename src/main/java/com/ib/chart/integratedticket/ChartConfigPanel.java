package com.ib.chart.integratedticket;

import javax.swing.JComponent;

public class ChartConfigPanel extends JComponent
{
}
