package com.ib.chart.gui;

public interface ChartStateListener {
}
