package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The client log option: the API settings take it, and the clients' tabs show their logs or stop. */
public class SecondBoxListener implements ActionListener {
    private final SettingsPanel panel;

    SecondBoxListener(SettingsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        SettingsPanel.getCurrentSettings().setClientLogEnabled(SettingsPanel.getSecondBox(panel).isSelected());
        SettingsPanel.getLogPanel(panel).updateClientTabs();
    }
}
