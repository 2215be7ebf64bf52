package com.ib.chart.charting.gui;

import solleza.settings.TimePeriodData;

import javax.swing.JCheckBox;

import veldaren.plaf.JtsCheckBoxMenuItemUI;

/**
 * Check box for one time period. The flag, chosen at construction, is set for the settings panel's
 * custom period box and decides whether a click applies the check box or the period.
 */
class TimePeriodCheckBox extends JCheckBox {
    private final TimePeriodData period;
    private final boolean flag;
    final SettingsPanel owner;

    private TimePeriodCheckBox(SettingsPanel panel, TimePeriodData period, boolean custom) {
        super();
        this.owner = panel;
        this.period = period;
        this.flag = custom;
        this.addActionListener(new TimePeriodActionListener(this, panel));
        this.setIcon(JtsCheckBoxMenuItemUI.CHECK_BOX_ICON);
        this.setSelected(false);
        this.setOpaque(false);
    }

    /**
     * The last argument is never used; this constructor only forwards the other three.
     */
    TimePeriodCheckBox(SettingsPanel panel, TimePeriodData period, boolean custom, FundamentalsView access) {
        this(panel, period, custom);
    }

    static boolean isFlag(TimePeriodCheckBox checkBox) {
        return checkBox.flag;
    }

    static TimePeriodData getPeriod(TimePeriodCheckBox checkBox) {
        return checkBox.period;
    }
}
