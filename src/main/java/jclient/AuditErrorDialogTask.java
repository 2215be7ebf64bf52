/*
 * Runnable that opens a message dialog titled with the translated "Audit_Error" text and showing
 * the stored message.
 */
package jclient;

import ji18n.Language;

class AuditErrorDialogTask implements Runnable {

    final String message;

    final AuditDialog owner;

    AuditErrorDialogTask(AuditDialog owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        MessageDialog dialog = new MessageDialog(Language.translate("Audit_Error"),
                message);
        dialog.setVisible(true);
    }
}
