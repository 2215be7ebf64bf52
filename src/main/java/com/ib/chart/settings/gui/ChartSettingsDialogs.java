package com.ib.chart.settings.gui;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;

import trader.common.document.DocumentControl;

public class ChartSettingsDialogs {
    private JButton okButton;
    private JButton cancelButton;
    private JTextField pathField;
    private String currentName = "";
    private boolean editing;
    private boolean valid;
    private boolean focused;
    private boolean active;
    private DocumentControl dependentControl;
    private AbstractButton enableToggle;

    static JButton getOkButton(ChartSettingsDialogs dialogs) {
        return dialogs.okButton;
    }

    static JButton getCancelButton(ChartSettingsDialogs dialogs) {
        return dialogs.cancelButton;
    }

    static JTextField getPathField(ChartSettingsDialogs dialogs) {
        return dialogs.pathField;
    }

    static String getCurrentName(ChartSettingsDialogs dialogs) {
        return dialogs.currentName;
    }

    static boolean isEditing(ChartSettingsDialogs dialogs) {
        return dialogs.editing;
    }

    static boolean isValid(ChartSettingsDialogs dialogs) {
        return dialogs.valid;
    }

    static void setFocused(ChartSettingsDialogs dialogs, boolean focused) {
        dialogs.focused = focused;
    }

    static void setActive(ChartSettingsDialogs dialogs, boolean active) {
        dialogs.active = active;
    }

    static DocumentControl getDependentControl(ChartSettingsDialogs dialogs) {
        return dialogs.dependentControl;
    }

    static AbstractButton getEnableToggle(ChartSettingsDialogs dialogs) {
        return dialogs.enableToggle;
    }
}
