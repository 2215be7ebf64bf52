package com.ib.chart.settings.gui;

import solleza.settings.BarSize;

/**
 * Told by a bar size combo model whenever its selected bar size changes.
 */
public interface FilterTable {
    void setBarSize(BarSize size);
}
