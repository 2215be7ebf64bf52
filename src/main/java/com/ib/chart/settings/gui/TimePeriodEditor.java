package com.ib.chart.settings.gui;

import javax.swing.plaf.basic.BasicComboBoxEditor;

import solleza.settings.TimePeriod;

/**
 * Text editor of the time period combo box.
 */
public class TimePeriodEditor extends BasicComboBoxEditor {

    /**
     * @return true when the typed text reads as a time period, such as "2 D"
     */
    public boolean isInputValid() {
        return TimePeriod.parse(editor.getText()) != null;
    }
}
