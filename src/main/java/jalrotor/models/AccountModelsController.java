/*
 * Builds a list editor for an account's models and fills it through ModelManager.loadModels, with
 * both flags true on every load. createEditor must run first: it sets the account shown and, for
 * MULTIPLE, fills the account combo and wires it up. Results come back through onLoaded, which
 * switches to the event thread and drops replies for any account no longer shown.
 */
package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AccountModels;

/**
 * The account models page of the configuration: the models of an account, as the session's model
 * manager loads them; with a choice of account for the MULTIPLE editor, the session's own account
 * for SINGLE.
 */
public class AccountModelsController implements LoadCallback {
    private final ModelManager manager;
    private final DefaultListModel modelList = new DefaultListModel();
    private final JComboBox accountCombo = new JComboBox();
    private String account;

    public AccountModelsController(AccountModels models) {
        this.manager = models.getManager();
    }

    public Component createEditor(AccountModelsEditor.EditorType type) {
        JPanel panel = new JPanel(new BorderLayout());
        if (type == AccountModelsEditor.EditorType.MULTIPLE) {
            List accounts = manager.getAvailableAccounts();
            for (int i = 0; i < accounts.size(); i++) {
                accountCombo.addItem(accounts.get(i));
            }
            accountCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showAccount((String) accountCombo.getSelectedItem());
                }
            });
            panel.add(accountCombo, BorderLayout.NORTH);
            // This is the first listed account, or null when there is none. No load starts here,
            // so the list stays empty until reload or a combo change.
            account = (String) accountCombo.getSelectedItem();
        } else {
            account = manager.getActiveAccount();
        }
        panel.add(new JScrollPane(new JList(modelList)), BorderLayout.CENTER);
        return panel;
    }

    /** Loads the models of the shown account again from the server. */
    public void reload() {
        showAccount(account);
    }

    private void showAccount(String accountName) {
        account = accountName;
        // Clearing first shows an empty list while the load runs; a null account leaves the list
        // empty.
        modelList.clear();
        if (accountName != null) {
            manager.loadModels(accountName, this, true, true);
        }
    }

    public void onLoaded(final String accountName, final List models) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A late reply for an earlier account is dropped: after switching from A to B, a
                // reply for A fails the equals check.
                if (accountName == null || !accountName.equals(account) || models == null)
                    return;
                modelList.clear();
                for (int i = 0; i < models.size(); i++) {
                    modelList.addElement(models.get(i));
                }
            }
        });
    }
}
