/*
 * Lays out the login form on a grid and passes its input to a LoginManager. submitLogin copies the
 * trimmed user name and the password into the LoginModel, then calls login. The manager turns the
 * fields and the button off and on through setLoginEnabled, and shows progress through setMessage.
 */
package obtator.teltelio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;

/**
 * The login panel: user name, password, the Login button and a message line. The button and
 * Enter in either field submit it.
 */
class FilterTable extends JPanel {
    private final LoginModel loginModel;
    private final LoginManager loginManager;
    private final JTextField userNameField = new JTextField(16);
    private final JPasswordField passwordField = new JPasswordField(16);
    private final JButton loginButton;
    private final JLabel messageLabel = new JLabel(" ");

    FilterTable(LoginModel loginModel, LoginManager loginManager, boolean paperTrading) {
        super(new GridBagLayout());
        this.loginModel = loginModel;
        this.loginManager = loginManager;
        this.loginButton = new JButton(new LoginAction(this, Language2.get("Login")));
        this.userNameField.setText(loginModel.getUserName());
        // One listener instance serves both fields, so Enter behaves the same in either.
        EnterKeyListener enterKeyListener = new EnterKeyListener(this);
        this.userNameField.addKeyListener(enterKeyListener);
        this.passwordField.addKeyListener(enterKeyListener);
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(4, 4, 4, 4);
        c.anchor = GridBagConstraints.WEST;
        int row = 0;
        // The paper trading label takes row 0 across both columns and pushes the rows below it
        // down by one.
        if (paperTrading) {
            c.gridx = 0;
            c.gridy = row++;
            c.gridwidth = 2;
            add(new JLabel(Language2.get("Paper_Trading")), c);
            // Reset so that the following cells span a single column again.
            c.gridwidth = 1;
        }
        c.gridx = 0;
        c.gridy = row;
        add(new JLabel(Language2.get("Username")), c);
        c.gridx = 1;
        add(this.userNameField, c);
        c.gridx = 0;
        c.gridy = ++row;
        add(new JLabel(Language2.get("Password")), c);
        c.gridx = 1;
        add(this.passwordField, c);
        // The button goes under the fields in column 1, aligned to the right.
        c.gridx = 1;
        c.gridy = ++row;
        c.anchor = GridBagConstraints.EAST;
        add(this.loginButton, c);
        c.gridx = 0;
        c.gridy = ++row;
        // The message line spans both columns, and the anchor returns to west after the button's
        // east.
        c.gridwidth = 2;
        c.anchor = GridBagConstraints.WEST;
        add(this.messageLabel, c);
    }

    /**
     * Hands the entered user name and password to the login manager.
     */
    static void submitLogin(FilterTable loginPanel) {
        // Trimmed so that spaces around the name are not stored; the password is stored as typed.
        loginPanel.loginModel.setUserName(loginPanel.userNameField.getText().trim());
        loginPanel.loginModel.setPassword(new String(loginPanel.passwordField.getPassword()));
        loginPanel.loginManager.login();
    }

    void setLoginEnabled(boolean enabled) {
        this.userNameField.setEnabled(enabled);
        this.passwordField.setEnabled(enabled);
        this.loginButton.setEnabled(enabled);
    }

    void setMessage(String message) {
        // A single space, not empty text, keeps the label one line high when there is no message.
        this.messageLabel.setText(message == null || message.length() == 0 ? " " : message);
    }

    String getMessage() {
        // Gives a single space, not an empty string, when no message is shown.
        return this.messageLabel.getText();
    }
}
