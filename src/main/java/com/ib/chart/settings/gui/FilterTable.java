package com.ib.chart.settings.gui;

public interface FilterTable {
}
