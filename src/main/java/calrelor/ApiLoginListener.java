package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the market data login's fields logs in, as the login button does. */
public class ApiLoginListener implements ActionListener {
    private final LoginSettingsDialog dialog;

    ApiLoginListener(LoginSettingsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onLogin();
    }
}
