package com.ib.chart.charting.gui;

/** A row of the settings panel; its actions act on the panel that owns it. */
abstract class SettingsRow {
    final SettingsPanel owner;

    SettingsRow(SettingsPanel owner) {
        this.owner = owner;
    }
}
