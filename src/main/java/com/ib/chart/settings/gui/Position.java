package com.ib.chart.settings.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Rebuilds a time period combo model's items when its recently used periods change.
 */
public class Position implements ChangeListener {
    final TimePeriodComboModel model;

    Position(TimePeriodComboModel model) {
        this.model = model;
    }

    public void stateChanged(ChangeEvent e) {
        TimePeriodComboModel.recentsChanged(model);
    }
}
