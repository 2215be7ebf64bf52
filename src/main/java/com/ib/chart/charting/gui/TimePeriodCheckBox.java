package com.ib.chart.charting.gui;

import solleza.settings.TimePeriodData;

import javax.swing.JCheckBox;

import veldaren.plaf.JtsCheckBoxMenuItemUI;

/**
 * Check box for one time period. The flag value is chosen at construction and decides whether a
 * click applies the check box or the period.
 */
class TimePeriodCheckBox extends JCheckBox {
    private final TimePeriodData period;
    private final boolean flag;
    final SettingsPanel owner;

    private TimePeriodCheckBox(SettingsPanel panel, TimePeriodData period, boolean flag) {
        super();
        this.owner = panel;
        this.period = period;
        this.flag = flag;
        this.addActionListener(new TimePeriodActionListener(this, panel));
        this.setIcon(JtsCheckBoxMenuItemUI.CHECK_BOX_ICON);
        this.setSelected(false);
        this.setOpaque(false);
    }

    /**
     * The last argument is never used; this constructor only forwards the other three.
     */
    TimePeriodCheckBox(SettingsPanel panel, TimePeriodData period, boolean flag, FundamentalsView access) {
        this(panel, period, flag);
    }

    static boolean isFlag(TimePeriodCheckBox checkBox) {
        return checkBox.flag;
    }

    static TimePeriodData getPeriod(TimePeriodCheckBox checkBox) {
        return checkBox.period;
    }
}
