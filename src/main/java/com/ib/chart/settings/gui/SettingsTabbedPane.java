package com.ib.chart.settings.gui;

import veldaren.TwsTabbedPane;

/** The tabs of the chart settings dialog, one a pane. */
class SettingsTabbedPane extends TwsTabbedPane {
    final ChartSettingsDialog owner;

    SettingsTabbedPane(final ChartSettingsDialog owner) {
        this.owner = owner;
    }
}
