package feature.oats.dialog;

import javax.swing.JComponent;

public class AccountDialog extends JComponent {
    public AccountDialog(DialogHost dialog) {
    }
}
