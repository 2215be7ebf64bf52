/*
 * Edits the eSignal feed's connection settings with one check box and four text fields. load
 * copies the values from ESignalSettings.load() into the fields. save parses the port, trims the
 * user name and host, and passes all five values to ESignalSettings.store. Between the two calls
 * the fields alone hold the edits.
 */
package feature.configure.panels.custom.monitored_panels;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import ji18n.Language;

import rallero.ESignalSettings;

/**
 * The eSignal data feed page: the feed's connection settings as jts.ini keeps them.
 */
public class EsignalPanel extends ConfigRoot {
    private final JCheckBox enabled = new JCheckBox(Language.getString("Esignal_Enabled"));
    private final JTextField userName = new JTextField(16);
    private final JPasswordField password = new JPasswordField(16);
    private final JTextField host = new JTextField(16);
    private final JTextField port = new JTextField(6);

    public EsignalPanel(GenericConfigNode node) {
        setNode(node);
        // Two columns with 5-pixel gaps: labels on the left, editors on the right. The empty label
        // beside the check box keeps the later pairs aligned.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(enabled);
        fields.add(new JLabel());
        fields.add(new JLabel(Language.getString("Esignal_User_Name")));
        fields.add(userName);
        fields.add(new JLabel(Language.getString("Esignal_Password")));
        fields.add(password);
        fields.add(new JLabel(Language.getString("Esignal_Host")));
        fields.add(host);
        fields.add(new JLabel(Language.getString("Esignal_Port")));
        fields.add(port);
        // Capping the maximum size at the preferred size keeps layouts that honour maximum sizes
        // from stretching the grid.
        fields.setMaximumSize(fields.getPreferredSize());
        add(fields);
    }

    @Override
    public void load() {
        ESignalSettings settings = ESignalSettings.load();
        enabled.setSelected(settings.isEnabled());
        userName.setText(settings.getUserName());
        password.setText(settings.getPassword());
        host.setText(settings.getHost());
        port.setText(String.valueOf(settings.getPort()));
    }

    /**
     * Writes the fields to jts.ini; a port that is not a number keeps the stored one.
     */
    @Override
    public void save(boolean applyChanges) throws ConfigNodeAction {
        int portNumber;
        try {
            portNumber = Integer.parseInt(port.getText().trim());
        }
        catch (NumberFormatException e) {
            // Example: a port field of "80a" or a blank one fails to parse, so the stored port is
            // kept; " 4001 " is trimmed first and parses to 4001.
            portNumber = ESignalSettings.load().getPort();
        }
        // The password is passed exactly as typed, untrimmed, unlike the user name and host.
        ESignalSettings.store(enabled.isSelected(), userName.getText().trim(), new String(password.getPassword()),
                host.getText().trim(), portNumber);
    }
}
