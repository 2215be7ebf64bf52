package com.ib.chart.charting.gui;

import solleza.settings.HowToShowOption;
import solleza.settings.TimePeriodData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the display option chosen in the period combo box to its period, then updates the panel.
 */
class PeriodSelectionListener implements ActionListener {
    final TimePeriodData period;
    final /* synthetic */ SettingsPanel owner;
    final /* synthetic */ TimePeriodCheckBox2 combo;

    PeriodSelectionListener(TimePeriodCheckBox2 comboBox, TimePeriodData period, SettingsPanel panel) {
        this.combo = comboBox;
        this.period = period;
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        HowToShowOption selectedItem = (HowToShowOption) this.combo.getSelectedItem();
        // The selected item is set on the period before setSelectedData is called, so the period is
        // applied with the new option.
        this.period.setHowToShow(selectedItem.getHowToShow());
        SettingsPanel.setSelectedData(this.combo.form, this.period);
        SettingsPanel.getOptionModel(this.combo.form).select(selectedItem);
        SettingsPanel.refreshPanel(this.combo.form);
    }
}
