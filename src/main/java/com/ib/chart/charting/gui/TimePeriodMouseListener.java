package com.ib.chart.charting.gui;

import solleza.settings.TimePeriodData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a period row's label chooses that period, as its check box does. */
class TimePeriodMouseListener extends MouseAdapter {
    final PeriodRow row;
    final SettingsPanel owner;
    final TimePeriodData period;

    TimePeriodMouseListener(PeriodRow row, SettingsPanel panel, TimePeriodData period) {
        this.row = row;
        this.owner = panel;
        this.period = period;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (!this.row.getCheckBox().isEnabled()) return;
        this.row.getCheckBox().doClick();
    }
}
