/*
 * Shows that AddReplaceContractDialog, when its message settings say not to show it, returns the
 * action those settings stored.
 */
package com.ib.chart.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;

import feature.messages.MessageSettings;

import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

class AddReplaceContractDialogTest {

    /** Replace chosen once with "hide message" ticked: the hidden dialog gives Replace again. */
    @Test
    void hiddenDialogGivesTheStoredReplace() throws Exception {
        AppContextTest.freshContext();
        MessageSettings messages = new MessageSettings(1);
        messages.setAction(AddReplaceContractDialog.REPLACE_ACTION);
        messages.setShowDialog(false);
        // No owner frame is given, and the dialog's answer comes straight from the settings.
        AddReplaceContractDialog dialog = new AddReplaceContractDialog((JFrame) null, messages, null);
        assertEquals(AddReplaceContractDialog.REPLACE_ACTION, dialog.showDialog());
        dialog.dispose();
    }
}
