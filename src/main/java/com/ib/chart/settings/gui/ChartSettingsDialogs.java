/*
 * Holds a name-editing dialog's state (OK and cancel buttons, a path field, the committed name,
 * and editing, valid, focused and active flags) and exposes it through static accessors that take
 * the instance. refreshState derives valid, editing and OK's enabled state from the field's
 * trimmed text. applyChanges checks that text, commits it as the current name and recomputes. Both
 * read pathField and okButton, so those must be set before either is called.
 */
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

    /**
     * The name typed in the path field becomes the current one; the pending change is applied.
     */
    static void applyChanges(ChartSettingsDialogs dialogs) {
        // Recomputes valid first, so the check below sees the text as it is now rather than as of
        // the last refresh.
        refreshState(dialogs);
        if (!dialogs.valid) {
            return;
        }
        dialogs.currentName = dialogs.pathField.getText().trim();
        dialogs.editing = false;
        dialogs.active = false;
        // The name now equals the trimmed text and active is cleared, so this refresh leaves
        // editing false.
        refreshState(dialogs);
    }

    /**
     * A name is valid when it is not empty; OK is enabled only for a valid name.
     */
    static void refreshState(ChartSettingsDialogs dialogs) {
        String name = dialogs.pathField.getText().trim();
        dialogs.valid = name.length() > 0;
        // Example: with current name "Daily", a field holding " daily " gives editing false, since
        // trimming and the case-insensitive comparison make them match; active true forces editing
        // true anyway.
        dialogs.editing = dialogs.active || !name.equalsIgnoreCase(dialogs.currentName);
        dialogs.okButton.setEnabled(dialogs.valid);
    }
}
