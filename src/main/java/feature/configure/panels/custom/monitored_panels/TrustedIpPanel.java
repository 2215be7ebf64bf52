/*
 * Keeps an editable copy of the API settings' trusted address list in a list model. loadData
 * refills the model from the settings, and the Add, Edit and Remove callbacks change only the
 * model. apply replaces the contents of the settings' list with the model's entries and then runs
 * the base apply.
 */
package feature.configure.panels.custom.monitored_panels;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.configure.ConfigNodeAction;
import feature.configure.data_holders.EditableList;
import feature.configure.panels.generic.ConfigRoot;

import ji18n.Language;

import jclient.AppContext;

/**
 * The addresses from which API clients may connect without confirmation: a list with Add, Edit
 * and Remove. The edits are kept in the panel and written to the API settings when applied.
 */
public class TrustedIpPanel extends ConfigRoot {
    private final AppContext app;
    private final DefaultListModel model = new DefaultListModel();

    public TrustedIpPanel(AppContext app) {
        setLayout(new BorderLayout());
        this.app = app;
        // Add and Edit both go through askAddress, so a cancelled or blank entry leaves the model
        // unchanged.
        EditableList list = new EditableList(model, new EditableList.Editor() {
            public void addItem() {
                String ip = askAddress("");
                if (ip != null) model.addElement(ip);
            }

            public void editItem(int index) {
                String ip = askAddress((String) model.get(index));
                if (ip != null) model.set(index, ip);
            }

            public void removeItem(int index) {
                model.remove(index);
            }
        });
        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
        buttons.add(list.getAddButton());
        buttons.add(list.getEditButton());
        buttons.add(list.getRemoveButton());
        add(new JScrollPane(list.getList()), BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
    }

    /**
     * The address typed by the user, trimmed; null when cancelled or left blank.
     */
    private String askAddress(String current) {
        Object ip = JOptionPane.showInputDialog(this, Language.getText("Trusted_IP"), Language.getText("Trusted_IP_Border"),
                JOptionPane.PLAIN_MESSAGE, null, null, current);
        if (ip == null || ip.toString().trim().length() == 0) return null;
        return ip.toString().trim();
    }

    private List trustedIps() {
        return app.getSettings().getApiSettings().getTrustedIps();
    }

    @Override
    protected void loadData() {
        // Clearing first discards edits not yet applied, and a missing settings list loads as an
        // empty model.
        model.clear();
        List ips = trustedIps();
        if (ips != null) {
            for (int i = 0; i < ips.size(); i++) model.addElement(ips.get(i));
        }
        super.loadData();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void apply(boolean force) throws ConfigNodeAction {
        List ips = trustedIps();
        // The settings' own list is cleared and refilled in place, so anything holding that list
        // sees the new entries; duplicates in the model are copied as they are.
        ips.clear();
        for (int i = 0; i < model.size(); i++) ips.add(model.get(i));
        super.apply(force);
    }
}
