/*
 * Shows a non-modal dialog where the user asks the server for an audit of one account's page,
 * either as a summary or in detail. The account and page fields start from the app's current
 * account and active page. Each audit button hands the trimmed field values, read at click time,
 * to an AuditRunnable. startAudit submits an AuditRequest through the app context. On success the
 * status line reports the request; otherwise an error dialog task is queued on the event thread.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ji18n.Language;
import jconnection.AuditType;
import jfix.AuditRequest;

/**
 * The audit of an account's page: the server is asked for its summary or its details; the state of
 * the request shows on the dialog's status line, a failure in a message of its own.
 */
public class AuditDialog extends JDialog {
    private final ClientApp app;
    private final JTextField account = new JTextField(14);
    private final JTextField tab = new JTextField(14);
    /**
     * A single space rather than an empty string keeps the label's text height, so pack() leaves
     * room for later status messages.
     */
    private final JLabel status = new JLabel(" ");

    public AuditDialog(ClientApp app) {
        super(app, Language.get("Audit"), false);
        this.app = app;
        account.setText(app.getAccount());
        AccountInfo page = app.getActivePage();
        // With no active page, the page field starts empty.
        tab.setText(page == null ? "" : page.getPageName());

        // Zero rows lets the grid grow row by row, so each label sits beside its field in two
        // columns.
        JPanel fields = new JPanel(new GridLayout(0, 2, 8, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        fields.add(new JLabel(Language.get("Account")));
        fields.add(account);
        fields.add(new JLabel(Language.get("Page")));
        fields.add(tab);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(auditButton("Summary", true));
        buttons.add(auditButton("Details", false));
        JButton close = new JButton(Language.get("Close"));
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        buttons.add(close);

        status.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(status, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        // Placed after pack() because centering on the app uses the packed size.
        setLocationRelativeTo(app);
    }

    private JButton auditButton(String key, final boolean summary) {
        JButton button = new JButton(Language.get(key));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // run() is called directly, so the audit starts on the event thread that handled
                // the click.
                new AuditRunnable(AuditDialog.this, account.getText().trim(), tab.getText().trim(), summary).run();
            }
        });
        return button;
    }

    /** Sends the audit request over the session's connection; without one the error shows. */
    static void startAudit(AuditDialog owner, String accountName, String tabName, AuditType type) {
        // A false result from submit is treated as having no connection.
        if (owner.app.getAppContext().submit(new AuditRequest(accountName, tabName, type))) {
            showMessage(owner, Language.get("Audit_Requested"));
        } else {
            // Deferred so the error dialog opens after the events already queued.
            SwingUtilities.invokeLater(new AuditErrorDialogTask(owner, Language.get("Not_Connected")));
        }
    }

    /** The dialog's status line. */
    static void showMessage(AuditDialog dialog, String text) {
        // Sets the label text directly, so the call belongs on the event thread as Swing requires.
        dialog.status.setText(text);
    }
}
