package com.ib.chart.settings.gui;

import solleza.settings.BarSize;

/**
 * Receives the bar size a bar size combo model selects.
 */
public interface SettingsChangeListener extends FilterTable {
    void onSettingsChanged(BarSize result);

    default void setBarSize(BarSize size) {
        onSettingsChanged(size);
    }
}
