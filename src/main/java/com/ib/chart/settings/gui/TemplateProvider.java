package com.ib.chart.settings.gui;

import chart.settings.ChartWindowConfig;

/** Gives the settings of the chart template being edited: its window settings, which keep what it shows. */
public interface TemplateProvider {
    ChartWindowConfig getSettings();
}
