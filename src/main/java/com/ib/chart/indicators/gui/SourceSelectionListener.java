package com.ib.chart.indicators.gui;

public class SourceSelectionListener {
}
