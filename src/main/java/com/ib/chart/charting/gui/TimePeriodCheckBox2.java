package com.ib.chart.charting.gui;

import solleza.settings.BarSize;
import solleza.settings.HowToShowOption;
import solleza.settings.HowToShowTypes;
import solleza.settings.TimePeriodData;

import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * The how to show choice of a stored period row: the bar sizes its period allows. Choosing one
 * applies it to the period (PeriodSelectionListener).
 */
class TimePeriodCheckBox2 extends JComboBox {
    final SettingsPanel form;

    TimePeriodCheckBox2(SettingsPanel panel, JCheckBox checkBox, TimePeriodData period) {
        this.form = panel;
        for (Iterator i = SettingsPanel.getPeriodList(panel, period.getTimePeriod()).iterator(); i.hasNext();) {
            HowToShowOption option = new HowToShowOption(HowToShowTypes.fromId(((BarSize) i.next()).getId()));
            addItem(option);
            if (option.getHowToShow() == period.getHowToShow()) {
                setSelectedItem(option);
            }
        }
        setFont(SettingsPanel.getLabelFont());
        addActionListener(new PeriodSelectionListener(this, period, panel));
    }
}
