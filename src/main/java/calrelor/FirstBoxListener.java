package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The log tab option: the API settings take it, and the log tab shows or goes. */
public class FirstBoxListener implements ActionListener {
    private final SettingsPanel panel;

    FirstBoxListener(SettingsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        SettingsPanel.getCurrentSettings().setLogTabEnabled(SettingsPanel.getFirstBox(panel).isSelected());
        SettingsPanel.getLogPanel(panel).updateLogTab();
    }
}
