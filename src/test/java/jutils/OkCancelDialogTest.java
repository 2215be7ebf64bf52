/*
 * Drives an OkCancelDialog subclass whose validity, onOk answer and cancel count the test
 * controls. It then clicks OK and Cancel and reads whether the dialog is still visible and whether
 * it counts as approved.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * OK closes the dialog as approved only while the state is valid and onOk agrees; Cancel calls
 * onCancel and closes it unapproved.
 */
class OkCancelDialogTest {
    /**
     * Test double: valid and accept choose what isValidState and onOk return, and cancels counts
     * the onCancel calls.
     */
    static class Dialog extends OkCancelDialog {
        boolean valid = true;
        boolean accept = true;
        int cancels;

        Dialog() {
            super(null, false);
        }

        public boolean isValidState() {
            return valid;
        }

        public boolean onOk() {
            return accept;
        }

        public void onCancel() {
            cancels++;
        }
    }

    @Test
    void okAndCancel() {
        Dialog d = new Dialog();
        d.setVisible(true);

        // An invalid state keeps the dialog open and unapproved, even though onOk would agree.
        d.valid = false;
        d.getOkButton().doClick();
        assertTrue(d.isVisible());
        assertFalse(d.isApproved());

        d.valid = true;
        // A valid state that onOk refuses also keeps the dialog open.
        d.accept = false;
        d.getOkButton().doClick();
        assertTrue(d.isVisible());

        d.accept = true;
        d.getOkButton().doClick();
        assertFalse(d.isVisible());
        assertTrue(d.isApproved());

        // Showing the dialog again clears the approval left by the earlier OK.
        d.setVisible(true);
        assertFalse(d.isApproved());
        // Cancel calls onCancel once and closes the dialog without approval.
        d.getCancelButton().doClick();
        assertFalse(d.isVisible());
        assertFalse(d.isApproved());
        assertEquals(1, d.cancels);
        d.dispose();
    }
}
