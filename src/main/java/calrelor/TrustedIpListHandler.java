package calrelor;

import java.util.Vector;

import javax.swing.JOptionPane;

import feature.configure.data_holders.EditableList;

import jfa.MapListModel;

import ji18n.Language;

import jutils.StringUtils;

/**
 * Add, Edit and Remove of the login dialog's trusted IPs: an address typed must be a valid IP; the
 * list is saved to jts.ini with the other settings at the login.
 */
public class TrustedIpListHandler implements EditableList.Editor {
    private final LoginSettingsDialog dialog;
    private final MapListModel model;

    TrustedIpListHandler(LoginSettingsDialog dialog, MapListModel model) {
        this.dialog = dialog;
        this.model = model;
    }

    public void addItem() {
        String ip = askAddress("");
        if (ip != null) {
            Vector items = model.getMap().getValues();
            items.add(ip);
            model.getMap().setItems(items);
        }
    }

    public void editItem(int index) {
        String ip = askAddress((String) model.getElementAt(index));
        if (ip != null) {
            Vector items = model.getMap().getValues();
            items.set(index, ip);
            model.getMap().setItems(items);
        }
    }

    public void removeItem(int index) {
        Vector items = model.getMap().getValues();
        items.remove(index);
        model.getMap().setItems(items);
    }

    /** The address typed, trimmed; null when cancelled, blank or not an IP address (the user is told). */
    private String askAddress(String current) {
        Object ip = JOptionPane.showInputDialog(dialog, Language.get("Trusted_IPs"), dialog.getTitle(),
                JOptionPane.PLAIN_MESSAGE, null, null, current);
        if (ip == null || ip.toString().trim().length() == 0)
            return null;
        if (!StringUtils.isValidIp(ip.toString().trim())) {
            JOptionPane.showMessageDialog(dialog, Language.get("Invalid_IP") + " " + ip);
            return null;
        }
        return ip.toString().trim();
    }
}
