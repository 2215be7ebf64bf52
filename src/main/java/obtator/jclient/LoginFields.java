package obtator.jclient;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obtator.ji18n.Language2;

/**
 * The user name and password of one login, with their labels, for a login dialog to lay out.
 */
public class LoginFields {
    private final JLabel userLabel = new JLabel();
    private final JTextField userField = new JTextField(15);
    private final JLabel passwordLabel = new JLabel();
    private final JPasswordField passwordField = new JPasswordField(15);

    public LoginFields() {
        updateTexts();
    }

    public void updateTexts() {
        userLabel.setText(Language2.get("Username"));
        passwordLabel.setText(Language2.get("Password"));
    }

    /**
     * Enter in either field fires the listener.
     */
    public void addActionListener(ActionListener listener) {
        userField.addActionListener(listener);
        passwordField.addActionListener(listener);
    }

    /**
     * The button becomes the default of the window it is in: Enter presses it where the focused field has no
     * action of its own (the fields' own listeners, addActionListener, take their Enter).
     */
    public void setDefaultButton(final JButton button) {
        JRootPane root = SwingUtilities.getRootPane(button);
        if (root != null)
            root.setDefaultButton(button);
    }

    public JLabel getUserLabel() {
        return userLabel;
    }

    public JTextField getUserField() {
        return userField;
    }

    public JLabel getPasswordLabel() {
        return passwordLabel;
    }

    public JPasswordField getPasswordField() {
        return passwordField;
    }

    public String getUserName() {
        return userField.getText().trim();
    }

    public String getPassword() {
        return new String(passwordField.getPassword());
    }
}
