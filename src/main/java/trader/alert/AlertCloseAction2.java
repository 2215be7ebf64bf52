package trader.alert;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the alert list dialog when its cancel button is pressed. */
public class AlertCloseAction2 implements ActionListener {
    final AlertListDialog owner;

    AlertCloseAction2(AlertListDialog dialog) {
        this.owner = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
