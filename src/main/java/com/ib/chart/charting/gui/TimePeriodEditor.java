package com.ib.chart.charting.gui;

import solleza.settings.TimePeriodData;

import javax.swing.JCheckBox;

/** A stored period row of the settings panel, which the panel refreshes and selects. */
interface TimePeriodEditor {

    TimePeriodData getTimePeriod();

    JCheckBox getCheckBox();

    /** Shows the row's state: its selection and what may be edited. */
    void apply();

    /** Selects the row's check box only when it is the given box. */
    void setCheckBox(JCheckBox checkBox);
}
