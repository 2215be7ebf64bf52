package obtator.jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import belvalio.IniFile;

import trader.common.SwingUtils;

import veldaren.plaf.FocusHelper;
import veldaren.plaf.HeaderLabel;
import veldaren.plaf.PlafStyle;

import obtator.belvalio.JtsSettings;
import obtator.ji18n.Language2;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.LoginModel;
import obtator.jconnection.ConnectionPeer;
import obtator.jconnection.Endpoint;
import obtator.jconnection.HostAddress;
import obtator.trader.common.url.Server;
import obtator.trader.common.url.ServerRegistry;
import obtator.trader.common.url.UrlHelper;
import obtator.trader.order.entry.FormPanel;

/**
 * A login window: the user name and password of the login a subclass makes active, the trading
 * mode, region and language, the SSL switch, the server to connect to and the start options of
 * jts.ini. The subclass lays the parts out in buildLayout; the window is built when it is first
 * shown, after the subclass's own fields exist. What the user chose is written back to jts.ini by
 * the save*Options methods.
 */
public abstract class BaseLoginDialog extends JFrame {
    private static final String USER_NAME_KEY = "username";
    private static final String PAPER_KEY = "paper";
    private static final String LOCALE_KEY = "Locale";
    private static final String USE_REMOTE_SETTINGS_KEY = "useRemoteSettings";

    private final Credentials initialSettings;
    private Properties loginOptions = new Properties();
    private FocusHelper focusHelper;
    private boolean built;
    private boolean showingAllFields;
    private final List buttons = new ArrayList();

    private final FormPanel loginForm;
    private final JLabel modeLabel = new JLabel();
    private final JComboBox modeSelector = new JComboBox();
    private final JLabel extraLabel = new JLabel();
    private final JTextField extraField = new JTextField(15);
    private final JLabel optionLabel = new JLabel();
    private final JTextField optionField = new JTextField(15);
    private final JButton loginButton = new JButton();
    private final JButton cancelButton = new JButton();
    private final JCheckBox sslCheckBox = new JCheckBox();
    private final JLabel sslInfo = new JLabel();
    private final JPanel messagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JLabel messageLabel = new JLabel();
    private final Footer footer = new Footer();
    private final HeaderLabel connectionHeader = new HeaderLabel("", PlafStyle.HEADER);
    private final JCheckBox remoteServerCheckBox = new JCheckBox();
    private final JLabel serverLabel = new JLabel();
    private final JTextField serverField = new JTextField(15);
    private final HeaderLabel optionsHeader = new HeaderLabel("", PlafStyle.HEADER);
    private final JCheckBox remoteSettingsCheckBox = new JCheckBox();
    private final JCheckBox osTitleBarCheckBox = new JCheckBox();
    private final ActionListener loginListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            onLogin();
        }
    };
    private final KeyListener keyHandler = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            updateButtons();
        }
    };

    public BaseLoginDialog(String title, Credentials initialSettings) {
        super(title);
        this.initialSettings = initialSettings != null ? initialSettings : new Credentials("", "");
        this.loginForm = createFormPanel();
        this.messagePanel.add(this.messageLabel);
        this.messagePanel.setVisible(false);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /**
     * The first showing builds the window: components, texts, layout, listeners, then the window
     * itself.
     */
    public void setVisible(boolean visible) {
        if (visible && !this.built) {
            this.built = true;
            initComponents();
            initTexts();
            buildLayout();
            initListeners();
            initWindow();
            refreshFocus();
        }
        super.setVisible(visible);
    }

    protected abstract void initWindow();

    protected abstract void buildLayout();

    protected abstract void onConnectionSelected(boolean useRemote, Endpoint connection);

    protected abstract void onCancel();

    protected abstract void onLogin();

    protected abstract void onUseSsl();

    protected abstract void onWindowClosed();

    /**
     * The user name and password fields the login uses now.
     */
    protected abstract LoginFields getActiveLogin();

    /**
     * What the login edits; saveLoginOptions puts the user name into it.
     */
    protected abstract LoginModel getLoginModel();

    /**
     * Fills the fields from jts.ini and the login options.
     */
    protected void initComponents() {
        JtsSettings ini = new JtsSettings();
        ini.loadFile(JtsSettings.defaultFilePath());
        this.modeSelector.removeAllItems();
        this.modeSelector.addItem(Language2.get("Live_Trading"));
        this.modeSelector.addItem(Language2.get("Paper_Trading"));
        this.modeSelector.setSelectedIndex(Boolean.valueOf(this.loginOptions.getProperty(PAPER_KEY)).booleanValue() ? 1 : 0);
        this.extraField.setText(ini.getString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.REGION_KEY, ""));
        this.optionField.setText(ini.getString(JtsSettings.LOGON_SECTION, LOCALE_KEY, ""));
        this.sslCheckBox.setSelected(ini.getBoolean(JtsSettings.LOGON_SECTION, JtsSettings.USE_SSL_KEY));
        ConnectionPeer peer = new ConnectionPeer();
        peer.setServer(ini.getString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.PEER_KEY, null));
        Server server = ServerRegistry.getInstance().getServer();
        boolean remote = peer.isValid() && !(peer.getHost().equals(server.getHost()) && peer.getPort() == server.getPort());
        this.remoteServerCheckBox.setSelected(remote);
        this.serverField.setText(peer.isValid() ? peer.toString() : server.getHost() + ":" + server.getPort());
        this.serverField.setEnabled(remote);
        this.remoteSettingsCheckBox.setSelected(ini.getBoolean(JtsSettings.LOGON_SECTION, USE_REMOTE_SETTINGS_KEY));
        this.osTitleBarCheckBox.setSelected(IniFile.isUseOSTitlePane(IniFile.getDefault()));
        registerButton(this.loginButton);
        registerButton(this.cancelButton);
        registerButton(this.footer.showAllButton);
    }

    protected void initTexts() {
        this.modeLabel.setText(Language2.get("Trading_Mode"));
        this.extraLabel.setText(Language2.get("Region"));
        this.optionLabel.setText(Language2.get("Language"));
        this.loginButton.setText(Language2.get("Log_In"));
        this.cancelButton.setText(Language2.get("Cancel"));
        this.sslCheckBox.setText(Language2.get("Use_SSL"));
        this.sslInfo.setText(Language2.get("Use_SSL_Info"));
        this.connectionHeader.setTitle("    " + Language2.get("Connection"));
        this.remoteServerCheckBox.setText(Language2.get("Use_remote_server"));
        this.serverLabel.setText(Language2.get("Server"));
        this.optionsHeader.setTitle("    " + Language2.get("Options"));
        this.remoteSettingsCheckBox.setText(Language2.get("Use_settings_on_server"));
        this.osTitleBarCheckBox.setText(Language2.get("Use_OS_title_bar"));
        this.footer.updateText();
    }

    /**
     * Buttons, the SSL switch, the server choice, typing in the login fields and closing the
     * window reach the hooks of the subclass.
     */
    protected void initListeners() {
        this.loginButton.addActionListener(this.loginListener);
        this.cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
        this.sslCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onUseSsl();
            }
        });
        ActionListener connectionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                serverField.setEnabled(remoteServerCheckBox.isSelected());
                onConnectionSelected(remoteServerCheckBox.isSelected(), getSelectedServer());
            }
        };
        this.remoteServerCheckBox.addActionListener(connectionListener);
        this.serverField.addActionListener(connectionListener);
        this.footer.showAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onShowAllFields();
            }
        });
        getUserField().addKeyListener(this.keyHandler);
        getPasswordField().addKeyListener(this.keyHandler);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onWindowClosed();
            }
        });
    }

    /**
     * The server typed in the connection panel; null when it is not "host:port".
     */
    private Endpoint getSelectedServer() {
        ConnectionPeer peer = new ConnectionPeer();
        peer.setServer(this.serverField.getText());
        return peer.isValid() ? new HostAddress(peer.getHost(), peer.getPort()) : null;
    }

    /**
     * An empty form with the margins of the dialog's sections.
     */
    protected FormPanel createFormPanel() {
        FormPanel form = new FormPanel();
        form.setBorder(BorderFactory.createEmptyBorder(6, 15, 6, 15));
        return form;
    }

    protected FormPanel getLoginForm() {
        return this.loginForm;
    }

    /**
     * Fills the stored user name into the active login when its user field is empty, so the login
     * that a rebuild shows starts with it.
     */
    protected void resetLoginForm() {
        LoginFields login = getActiveLogin();
        if (login.getUserName().length() == 0)
            login.getUserField().setText(this.initialSettings.getUserName());
        if (login.getPassword().length() == 0)
            login.getPasswordField().setText(this.initialSettings.getPassword());
    }

    /**
     * After a failed login: the password is cleared and the message hidden for the next try.
     */
    public void resetForRetry() {
        getPasswordField().setText("");
        this.messagePanel.setVisible(false);
        this.footer.setActive(true);
        updateButtons();
        refreshFocus();
    }

    /**
     * A button of the dialog gets the dialog's button look.
     */
    protected void registerButton(JButton button) {
        if (!this.buttons.contains(button)) {
            this.buttons.add(button);
            SwingUtils.registerButton(button);
            SwingUtils.prepare(button);
        }
    }

    protected ActionListener getLoginListener() {
        return this.loginListener;
    }

    protected KeyListener getKeyHandler() {
        return this.keyHandler;
    }

    protected JButton getLoginButton() {
        return this.loginButton;
    }

    protected JButton getCancelButton() {
        return this.cancelButton;
    }

    /**
     * The login can be tried once a user name is typed.
     */
    protected void updateButtons() {
        this.loginButton.setEnabled(getActiveLogin().getUserName().length() > 0);
    }

    protected JTextField getUserField() {
        return getActiveLogin().getUserField();
    }

    protected JPasswordField getPasswordField() {
        return getActiveLogin().getPasswordField();
    }

    /**
     * The cursor goes to the user name, or to the password once a name is there.
     */
    protected void refreshFocus() {
        if (getActiveLogin().getUserName().length() == 0)
            getUserField().requestFocusInWindow();
        else
            getPasswordField().requestFocusInWindow();
    }

    /**
     * True, with a message, while the active login lacks a user name or password.
     */
    protected boolean isLoginBlocked() {
        LoginFields login = getActiveLogin();
        if (login.getUserName().length() > 0 && login.getPassword().length() > 0) {
            this.messagePanel.setVisible(false);
            return false;
        }
        this.messageLabel.setText(Language2.get("Enter_user_name_and_password"));
        this.messagePanel.setVisible(true);
        pack();
        refreshFocus();
        return true;
    }

    public boolean isShowingAllFields() {
        return this.showingAllFields;
    }

    /**
     * Shows or hides the connection and option sections, and lays the dialog out again.
     */
    protected void onShowAllFields() {
        this.showingAllFields = !this.showingAllFields;
        getContentPane().removeAll();
        buildLayout();
        this.footer.updateText();
        invalidate();
        pack();
        refreshFocus();
    }

    /**
     * The trading mode is offered when the login options carry one.
     */
    protected boolean hasModeSelector() {
        return this.loginOptions.getProperty(PAPER_KEY) != null;
    }

    protected JLabel getModeLabel() {
        return this.modeLabel;
    }

    protected JComboBox getModeSelector() {
        return this.modeSelector;
    }

    protected JLabel getExtraLabel() {
        return this.extraLabel;
    }

    protected JTextField getExtraField() {
        return this.extraField;
    }

    protected JLabel getOptionLabel() {
        return this.optionLabel;
    }

    protected JTextField getOptionField() {
        return this.optionField;
    }

    /**
     * SSL is offered for a server outside the local network.
     */
    protected boolean showsSslOption() {
        Endpoint server = getSelectedServer();
        String host = server != null ? server.getHost() : ServerRegistry.getInstance().getServer().getHost();
        return !UrlHelper.isLanHost(host);
    }

    protected JCheckBox getSslCheckBox() {
        return this.sslCheckBox;
    }

    protected JLabel getSslInfo() {
        return this.sslInfo;
    }

    protected JPanel getMessagePanel() {
        return this.messagePanel;
    }

    protected Footer getFooter() {
        return this.footer;
    }

    /**
     * The two components side by side in one row.
     */
    protected JPanel combine(Component first, Component second) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.add(first);
        panel.add(Box.createHorizontalStrut(6));
        panel.add(second);
        return panel;
    }

    /**
     * A section header across the dialog.
     */
    protected JPanel createHeader(HeaderLabel header) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
        panel.add(header, BorderLayout.CENTER);
        return panel;
    }

    /**
     * The server the login connects to: the default one, or the one typed.
     */
    protected void addConnectionPanel(JPanel mainPanel) {
        JPanel section = new JPanel(new BorderLayout());
        section.add(createHeader(this.connectionHeader), BorderLayout.NORTH);
        FormPanel form = createFormPanel();
        form.addRow(new Component[]{new JLabel(), this.remoteServerCheckBox});
        form.addRow(new Component[]{this.serverLabel, this.serverField});
        section.add(form, BorderLayout.CENTER);
        mainPanel.add(section);
        mainPanel.add(Box.createVerticalStrut(6));
    }

    /**
     * The start options kept in jts.ini.
     */
    protected void addOptionsPanel(JPanel mainPanel) {
        JPanel section = new JPanel(new BorderLayout());
        section.add(createHeader(this.optionsHeader), BorderLayout.NORTH);
        FormPanel form = createFormPanel();
        form.addRow(new Component[]{this.remoteSettingsCheckBox});
        form.addRow(new Component[]{this.osTitleBarCheckBox});
        section.add(form, BorderLayout.CENTER);
        mainPanel.add(section);
        mainPanel.add(Box.createVerticalStrut(6));
    }

    /**
     * The cancel button at the right, then the footer.
     */
    protected void addButtonPanel(JPanel mainPanel) {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(6, 15, 6, 15));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(this.cancelButton);
        mainPanel.add(buttonPanel);
        mainPanel.add(this.footer);
    }

    public void setFocusHelper(FocusHelper focusHelper) {
        this.focusHelper = focusHelper;
    }

    /**
     * The user name and trading mode the login starts with (LoginDefaults.loadOptions).
     */
    public void setLoginOptions(Properties loginOptions) {
        this.loginOptions = loginOptions != null ? loginOptions : new Properties();
    }

    /**
     * The user name and, where offered, the trading mode go into the login options, the login
     * model and the Logon section.
     */
    protected void saveLoginOptions() {
        String userName = getActiveLogin().getUserName();
        this.loginOptions.setProperty(USER_NAME_KEY, userName);
        getLoginModel().setUserName(userName);
        JtsSettings.writeSetting(JtsSettings.LOGON_SECTION, USER_NAME_KEY, userName);
        if (hasModeSelector()) {
            String paper = String.valueOf(this.modeSelector.getSelectedIndex() == 1);
            this.loginOptions.setProperty(PAPER_KEY, paper);
            JtsSettings.writeSetting(JtsSettings.LOGON_SECTION, PAPER_KEY, paper);
        }
    }

    /**
     * The region and the SSL switch.
     */
    protected void saveConnectionOptions() {
        JtsSettings.setRegion(JtsSettings.defaultFilePath(), this.extraField.getText().trim());
        JtsSettings.writeSetting(JtsSettings.LOGON_SECTION, JtsSettings.USE_SSL_KEY, String.valueOf(this.sslCheckBox.isSelected()));
    }

    /**
     * Whether the user's settings are kept on the server.
     */
    protected void saveUserOptions() {
        new JtsSettings().setUseRemoteSettings(JtsSettings.defaultFilePath(), this.remoteSettingsCheckBox.isSelected());
    }

    /**
     * The language, read at the next start, and the title bar choice.
     */
    protected void saveDisplayOptions() {
        String locale = this.optionField.getText().trim();
        if (locale.length() > 0)
            JtsSettings.setLocale(JtsSettings.defaultFilePath(), locale);
        IniFile.setUseOSTitlePane(IniFile.getDefault(), this.osTitleBarCheckBox.isSelected());
    }

    /**
     * The bottom line of the dialog: the switch between the short form and all fields. It works
     * while the dialog is active.
     */
    public class Footer extends JPanel {
        final JButton showAllButton = new JButton();

        Footer() {
            super(new FlowLayout(FlowLayout.LEFT));
            setBorder(BorderFactory.createEmptyBorder(0, 10, 6, 10));
            this.showAllButton.setBorderPainted(false);
            this.showAllButton.setContentAreaFilled(false);
            add(this.showAllButton);
        }

        public void setActive(boolean active) {
            this.showAllButton.setEnabled(active);
            updateText();
        }

        void updateText() {
            this.showAllButton.setText(Language2.get(isShowingAllFields() ? "Fewer_Options" : "More_Options"));
        }
    }
}
