/*
 * Localized check box for the chart settings dialog; toggling it calls the dialog's
 * onCheckBoxToggled through DialogButtonListener.
 */
package com.ib.chart.settings.gui;

import trader.common.tag.LocalizedCheckBox;

class DialogButton extends LocalizedCheckBox {
    final ChartSettingsDialog dialog;

    private DialogButton(ChartSettingsDialog dialog, String key) {
        super(key);
        this.dialog = dialog;
        this.addActionListener(new DialogButtonListener(this));
    }

    DialogButton(ChartSettingsDialog dialog, String key, LabeledRowLayout layout) {
        this(dialog, key);
    }
}
