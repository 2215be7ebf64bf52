package com.ib.chart.gui;

public class ChartGui {
}
