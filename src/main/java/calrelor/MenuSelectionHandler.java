package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The FIX and API radio buttons of the login settings dialog: the dialog lays out the chosen login fields. */
public class MenuSelectionHandler implements ActionListener {
    final LoginSettingsDialog owner;

    MenuSelectionHandler(LoginSettingsDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        LoginSettingsDialog.accountTypeChanged(owner);
    }
}
