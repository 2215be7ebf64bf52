/*
 * A Swing login dialog lets the user choose a FIX or API account type, enter credentials and
 * adjust the local FIX server settings before the gateway connects. Its state is read from the
 * shared GatewaySettings returned by GatewayAdapter and from the default ini file. On login,
 * saveSettings writes that state back before credentials are handed to the order-routing and
 * market-data connections. Switching account type clears the content pane and reruns buildLayout,
 * so each section builder clears and refills its reused form panel. A submitted login hides the
 * dialog and shows the owning MainWindow; Cancel shuts that window down.
 */
package calrelor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import feature.configure.data_holders.EditableList;

import jfa.MapListModel;
import jfa.RandomAccessMap;

import ji18n.Language;

import belvalio.IniFile;

import veldaren.plaf.HeaderLabel;
import veldaren.plaf.PlafStyle;

import jutils.StringUtils;

import jxmlable.ListOfStrings;

import trader.common.SwingUtils;
import trader.common.document.IntegerField;

import obtator.feature.welcome.Splash;
import obtator.jclient.BaseLoginDialog;
import obtator.jclient.LoginFields;
import obtator.jclient.login.Credentials;
import obtator.jconnection.Endpoint;
import obtator.jutils.AppFlags;
import obtator.trader.common.url.Server;
import obtator.trader.common.url.ServerRegistry;
import obtator.trader.order.entry.FormPanel;

public class LoginSettingsDialog extends BaseLoginDialog {
   private final MainWindow mainWindow;
   /**
    * Backing store for the trusted IP list. initComponents fills it from the TrustedIPs ini entry
    * and saveSettings joins it back into that entry. As a field initializer it is set after
    * super() returns and before the constructor body runs, so createTrustedIpList can already use
    * it.
    */
   private final RandomAccessMap trustedIpModel = new RandomAccessMap(new ListOfStrings());
   private final JLabel accountTypeLabel;
   private final JRadioButton fixRadio;
   private final JRadioButton apiRadio;
   private final ButtonGroup accountTypeGroup;
   /**
    * Two separate credential field sets. getActiveLogin puts one of them in the main login form
    * according to the FIX radio, and in FIX mode addApiLoginSettings shows the API set as the
    * market-data login.
    */
   private final LoginFields fixLogin;
   private final LoginFields apiLogin;
   private final JCheckBox verboseCheckBox;
   private final JLabel localPortLabel;
   private final IntegerField portField;
   private final JLabel trustedIpsLabel;
   private final EditableList trustedIpsList;
   private final JScrollPane trustedIpsScroll;
   private final FormPanel localFixLayout;
   private final FormPanel apiLoginLayout;
   private final HeaderLabel loginSettingsHeader;
   private final HeaderLabel localFixHeader;
   private final HeaderLabel marketDataHeader;
   private final ActionListener keyListener;

   /**
    * Every settings read and write in this class goes through this GatewaySettings object rather
    * than through a copy held by the dialog.
    */
   protected GatewaySettings getGatewayState() {
      return GatewayAdapter.getSettings();
   }

   public boolean isAdvancedMode() {
      return false;
   }

   public LoginSettingsDialog(MainWindow mainWindow, String title, Credentials initialSettings) {
      super(title, initialSettings);
      this.accountTypeLabel = new JLabel();
      this.fixRadio = new JRadioButton();
      this.apiRadio = new JRadioButton();
      this.accountTypeGroup = new ButtonGroup();
      this.fixLogin = new LoginFields();
      this.apiLogin = new LoginFields();
      this.verboseCheckBox = new JCheckBox();
      this.localPortLabel = new JLabel();
      this.portField = IntegerField.create(5, true);
      this.trustedIpsLabel = new JLabel();
      // createTrustedIpList reads trustedIpModel, which field initialization has already set by
      // this point.
      this.trustedIpsList = this.createTrustedIpList();
      this.trustedIpsScroll = new JScrollPane(this.trustedIpsList.getList());
      this.localFixLayout = this.createFormPanel();
      this.apiLoginLayout = this.createFormPanel();
      this.loginSettingsHeader = new HeaderLabel("", PlafStyle.HEADER);
      this.localFixHeader = new HeaderLabel("", PlafStyle.HEADER);
      this.marketDataHeader = new HeaderLabel("", PlafStyle.HEADER);
      this.keyListener = new ApiLoginListener(this);
      this.mainWindow = mainWindow;
   }

   @Override
   protected void initWindow() {
      StringUtils.setupWindow(this, false);
   }

   @Override
   protected void initComponents() {
      // The flag is read once, so every later branch in this method follows a single value of it.
      boolean wasInitialized = MainWindow.initialized;
      super.initComponents();
      this.registerButton(this.trustedIpsList.getAddButton());
      this.registerButton(this.trustedIpsList.getEditButton());
      this.registerButton(this.trustedIpsList.getRemoveButton());
      // Grouping the radios makes selecting one deselect the other. With the flag false, the two
      // setSelected calls below leave exactly one radio selected.
      this.accountTypeGroup.add(this.fixRadio);
      this.accountTypeGroup.add(this.apiRadio);
      JRadioButton radioButton = this.fixRadio;
      // With the flag false, FIX is selected exactly when the gateway is not API-only. For
      // example, isApiOnly() true selects only the API radio.
      boolean isChecked = this.getGatewayState().isApiOnly();
      if (!wasInitialized) {
         isChecked = !isChecked;
      }

      radioButton.setSelected(isChecked);
      this.apiRadio.setSelected(this.getGatewayState().isApiOnly());
      MenuSelectionHandler listener = new MenuSelectionHandler(this);
      this.fixRadio.addActionListener(listener);
      this.apiRadio.addActionListener(listener);
      // The API fields fire keyListener, while the FIX fields and the port field fire the base
      // dialog's login listener.
      this.apiLogin.addActionListener(this.keyListener);
      this.fixLogin.addActionListener(this.getLoginListener());
      this.loginSettingsHeader.setMargin(new Insets(0, 0, 0, 0));
      this.marketDataHeader.setMargin(new Insets(0, 0, 0, 0));
      this.localFixHeader.setMargin(new Insets(0, 0, 0, 0));
      // Right-aligned, so the labels sit against their fields.
      this.trustedIpsLabel.setHorizontalAlignment(JLabel.RIGHT);
      this.localPortLabel.setHorizontalAlignment(JLabel.RIGHT);
      // Port and verbose state are seeded from the order-routing connection, the same object
      // saveSettings writes them to.
      this.portField.setValue(this.getGatewayState().getOrderRoutingConnection().getLocalPort());
      this.portField.addActionListener(this.getLoginListener());
      this.verboseCheckBox.setSelected(this.getGatewayState().getOrderRoutingConnection().isVerbose());
      // If the ini file cannot be loaded, getIniFile returns null and the trusted IP list keeps
      // its current items.
      IniFile ini = getIniFile();
      if (ini != null) {
         this.trustedIpModel.setItems(new Vector(StringUtils.tokenize(ini.getString("CalreLor", "TrustedIPs", ""))));
      }

      if (wasInitialized) {
         AppFlags.enabled = !AppFlags.enabled;
      }
   }

   @Override
   protected void initTexts() {
      super.initTexts();
      // Cancel is labeled Close because onCancel runs onWindowClosed, which shuts down the main
      // window rather than only dismissing this dialog.
      this.getCancelButton().setText(Language.get("Close"));
      this.accountTypeLabel.setText(Language.get("Select_account_type"));
      this.trustedIpsLabel.setText(Language.get("Trusted_IPs"));
      this.fixRadio.setText(Language.get("FIX"));
      this.apiRadio.setText(Language.get("TWS_API"));
      this.verboseCheckBox.setText(Language.get("Verbose_logging"));
      this.localPortLabel.setText(Language.get("Local_Port"));
      // The four leading spaces indent each header title.
      this.loginSettingsHeader.setTitle("    " + Language.get("Login_Settings"));
      this.marketDataHeader.setTitle("    " + Language.get("Market_Data_Connection"));
      this.localFixHeader.setTitle("    " + Language.get("Local_FIX_Server_Settings"));
      // Both field sets get their texts, including the set not currently on screen, so a later
      // account type switch shows translated labels.
      this.fixLogin.updateTexts();
      this.apiLogin.updateTexts();
   }

   /**
    * Builds the whole content from scratch, both at setup and after every account type switch.
    * With the flag false the sections stack in this order: account type row, login, connection and
    * options (all fields only), local FIX server (FIX mode and all fields), market-data login (FIX
    * mode only), then buttons. For example, API mode with all fields shown gives account type,
    * login, connection, options and buttons.
    */
   @Override
   protected void buildLayout() {
      boolean wasInitialized = MainWindow.initialized;
      JPanel mainPanel = new JPanel();
      // A vertical stack of sections; the account type row below is one row.
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));
      JPanel settingsPanel = new JPanel();
      settingsPanel.setLayout(new BoxLayout(settingsPanel, BoxLayout.LINE_AXIS));
      settingsPanel.setBorder(BorderFactory.createEmptyBorder(6, 15, 6, 15));
      settingsPanel.add(this.accountTypeLabel);
      settingsPanel.add(SwingUtils.createSpacer());
      settingsPanel.add(this.fixRadio);
      settingsPanel.add(SwingUtils.createSpacer());
      settingsPanel.add(this.apiRadio);
      settingsPanel.add(Box.createHorizontalGlue());
      mainPanel.add(settingsPanel);
      this.addLoginSettings(mainPanel);
      boolean showPreferences = this.isShowingAllFields();
      LoginSettingsDialog dialog;
      JRadioButton fixButton;
      if (!wasInitialized) {
         if (showPreferences) {
            this.addConnectionPanel(mainPanel);
            this.addOptionsPanel(mainPanel);
         }

         fixButton = this.fixRadio;
         if (wasInitialized) {
            return;
         }

         // showPreferences is reused here: from now on it means FIX is selected, which gates both
         // the local FIX section and the market-data login.
         showPreferences = fixButton.isSelected();
      }

      if (showPreferences) {
         dialog = this;
         if (!wasInitialized) {
            if (dialog.isShowingAllFields()) {
               this.addLocalFixSettings(mainPanel);
            }

            dialog = this;
         }

         // In FIX mode the main form holds the FIX fields, so the API fields appear here as a
         // second login for market data.
         dialog.addApiLoginSettings(mainPanel);
      }

      this.updateButtons();
      this.addButtonPanel(mainPanel);
      this.getFooter().setActive(true);
      // onAccountTypeChanged clears the content pane before calling this method. Without that
      // step, each rebuild would add another mainPanel.
      this.getContentPane().add(mainPanel);
   }

   private void addLocalFixSettings(JPanel mainPanel) {
      JPanel fixSettingsPanel = new JPanel(new BorderLayout());
      fixSettingsPanel.add(this.createHeader(this.localFixHeader), "North");
      JPanel trustedIpButtonsPanel = new JPanel();
      // Zero rows and one column stack Add, Edit and Remove vertically, with 6 pixels between
      // them.
      trustedIpButtonsPanel.setLayout(new GridLayout(0, 1, 0, 6));
      trustedIpButtonsPanel.add(this.trustedIpsList.getAddButton());
      trustedIpButtonsPanel.add(this.trustedIpsList.getEditButton());
      trustedIpButtonsPanel.add(this.trustedIpsList.getRemoveButton());
      // Top alignment keeps the label and the buttons level with the top of the taller list row.
      this.trustedIpsLabel.setAlignmentY(0.0F);
      trustedIpButtonsPanel.setAlignmentY(0.0F);
      // localFixLayout is a field that survives rebuilds, so it is cleared first to keep rows from
      // piling up on each account type switch.
      this.localFixLayout.removeAll();
      // The trailing empty JLabel fills the third column, so each row has the same three cells.
      this.localFixLayout.addRow(new Component[]{this.localPortLabel, this.portField, new JLabel()});
      this.localFixLayout.addRow(new Component[]{this.trustedIpsLabel, this.trustedIpsScroll, trustedIpButtonsPanel});
      fixSettingsPanel.add(this.localFixLayout);
      mainPanel.add(Box.createVerticalStrut(6));
      mainPanel.add(fixSettingsPanel, "Center");
   }

   private void addApiLoginSettings(JPanel mainPanel) {
      JPanel apiLoginSection = new JPanel(new BorderLayout());
      apiLoginSection.add(this.createHeader(this.marketDataHeader), "North");
      // Cleared for the same reason as localFixLayout: this panel is reused across layout
      // rebuilds.
      this.apiLoginLayout.removeAll();
      this.apiLoginLayout.addRow(new Component[]{this.apiLogin.getUserLabel(), this.apiLogin.getUserField(), new JLabel()});
      this.apiLoginLayout.addRow(new Component[]{this.apiLogin.getPasswordLabel(), this.apiLogin.getPasswordField(), new JLabel()});
      apiLoginSection.add(this.apiLoginLayout, "Center");
      mainPanel.add(Box.createVerticalStrut(6));
      mainPanel.add(apiLoginSection);
      mainPanel.add(Box.createVerticalStrut(6));
   }

   private void addLoginSettings(JPanel mainPanel) {
      boolean wasInitialized = MainWindow.initialized;
      JPanel loginSection = new JPanel(new BorderLayout());
      loginSection.add(this.createHeader(this.loginSettingsHeader), "North");
      // The shared login form is cleared and reset before any rows are added, because buildLayout
      // reruns this method on every account type switch.
      this.getLoginForm().removeAll();
      this.resetLoginForm();
      LoginSettingsDialog loginDialog = this;
      if (!wasInitialized) {
         // The mode row is added only when the base dialog reports a mode selector.
         if (loginDialog.hasModeSelector()) {
            this.getLoginForm().addRow(new Component[]{this.getModeLabel(), this.getModeSelector(), new JLabel()});
         }

         loginDialog = this;
      }

      // The user and password rows take the fields of whichever login getActiveLogin picks, so the
      // main form swaps between the FIX and API fields on each switch.
      LoginFields loginPanel = loginDialog.getActiveLogin();
      this.getLoginForm().addRow(new Component[]{loginPanel.getUserLabel(), loginPanel.getUserField(), new JLabel()});
      this.getLoginForm().addRow(new Component[]{loginPanel.getPasswordLabel(), loginPanel.getPasswordField(), new JLabel()});
      this.getLoginForm().addRow(new Component[]{this.getExtraLabel(), this.getExtraField(), new JLabel()});
      // The login button sits in the third cell of the option row.
      this.getLoginForm().addRow(new Component[]{this.getOptionLabel(), this.getOptionField(), this.getLoginButton()});
      if (!wasInitialized) {
         if (this.isShowingAllFields()) {
            loginDialog = this;
            if (!wasInitialized) {
               // The SSL row needs both all fields shown and an available SSL option. The verbose
               // checkbox row needs only all fields shown.
               if (loginDialog.showsSslOption()) {
                  this.getLoginForm().addRow(new Component[]{new JLabel(), this.combine(this.getSslCheckBox(), this.getSslInfo()), new JLabel()});
               }

               loginDialog = this;
            }

            loginDialog.getLoginForm().addRow(new Component[]{new JLabel(), this.verboseCheckBox, new JLabel()});
         }

         loginSection.add(this.getLoginForm(), "Center");
         loginSection.add(this.getMessagePanel(), "South");
         mainPanel.add(loginSection);
         mainPanel.add(Box.createVerticalStrut(6));
      }
   }

   @Override
   protected void initListeners() {
      super.initListeners();
      SwingUtils.bindDefaultButton(this.getLoginButton(), this.portField);
      this.fixLogin.setDefaultButton(this.getLoginButton());
      this.apiLogin.setDefaultButton(this.getLoginButton());
   }

   /**
    * Writes account type, local port, verbose logging and trusted IPs to both the gateway settings
    * and the ini file's CalreLor section, but only when the ini file loaded. The base-class option
    * saves that follow run even when it did not. Because onLogin calls this first, a loaded ini
    * means onLogin's later isApiOnly checks see the radio's current choice.
    */
   private void saveSettings() {
      IniFile ini = getIniFile();
      if (!MainWindow.initialized) {
         if (ini != null) {
            boolean isApiMode = this.apiRadio.isSelected();
            this.getGatewayState().setApiOnly(isApiMode);
            ini.setBoolean("CalreLor", "ApiOnly", isApiMode);
            this.getGatewayState().getOrderRoutingConnection().setLocalPort(this.getLocalPort());
            ini.setInt("CalreLor", "LocalServerPort", this.getLocalPort());
            this.getGatewayState().getOrderRoutingConnection().setVerbose(this.verboseCheckBox.isSelected());
            ini.setBoolean("CalreLor", "WriteDebug", this.verboseCheckBox.isSelected());
            ini.setString("CalreLor", "TrustedIPs", StringUtils.join(this.trustedIpModel.getItems()));
            saveIniFile(ini);
         }

         this.saveLoginOptions();
         this.saveConnectionOptions();
         this.saveUserOptions();
         this.saveDisplayOptions();
      }
   }

   /**
    * Points the market-data and order-routing connections at an endpoint, then persists the
    * result. With the flag false, a remote pick that ConnectionSettings contains is applied to
    * both connections as is. Otherwise each connection gets the registry server, or the default
    * endpoint when the registry holds Server.DEFAULT. It gets it only if it has no endpoint
    * configured yet or its current endpoint is one ConnectionSettings contains, so an endpoint
    * outside the known list is kept.
    */
   @Override
   protected void onConnectionSelected(boolean useRemote, Endpoint connection) {
      boolean wasInitialized = MainWindow.initialized;
      boolean matches;
      if (useRemote && connection != null) {
         matches = ConnectionSettings.contains(connection);
         if (!wasInitialized) {
            matches = matches ? true : false;
         }
      } else {
         matches = false;
      }

      boolean isRemote = matches;
      applied: {
         useDefaults: {
            if (!wasInitialized) {
               if (!isRemote) {
                  break useDefaults;
               }

               this.getGatewayState().getMarketDataConnection().setEndpoint(connection.getHost(), connection.getPort());
               this.getGatewayState().getOrderRoutingConnection().setEndpoint(connection.getHost(), connection.getPort());
            }

            if (!wasInitialized) {
               // This skips the registry/default block and goes straight to persisting.
               break applied;
            }
         }

         // customServer is 1 when the registry holds a non-default server. port starts as that flag and
         // is then replaced by a real port.
         int customServer = ServerRegistry.getInstance().getServer() != Server.DEFAULT ? 1 : 0;
         String host = customServer != 0 ? ServerRegistry.getInstance().getServer().getHost() : DefaultEndpoint.getHost();
         int port = customServer;
         if (!wasInitialized) {
            port = port != 0 ? ServerRegistry.getInstance().getServer().getPort() : DefaultEndpoint.getPort();
         }

         int endpointPort = port;
         ConnectionSettings marketDataConnection = this.getGatewayState().getMarketDataConnection();
         boolean knownEndpoint;
         ConnectionSettings orderRoutingConnection;
         checkLocal: {
            if (!wasInitialized) {
               // Example: with Server.DEFAULT in the registry and a configured market-data
               // endpoint that ConnectionSettings does not contain, knownEndpoint is false and
               // that endpoint is left unchanged.
               if (marketDataConnection.getEndpoint().isConfigured()) {
                  knownEndpoint = ConnectionSettings.contains(this.getGatewayState().getMarketDataConnection().getEndpoint());
                  if (wasInitialized) {
                     break checkLocal;
                  }

                  if (knownEndpoint) {
                     marketDataConnection = this.getGatewayState().getMarketDataConnection();
                     marketDataConnection.setEndpoint(host, endpointPort);
                  }
               } else {
                  marketDataConnection = this.getGatewayState().getMarketDataConnection();
                  marketDataConnection.setEndpoint(host, endpointPort);
               }
            } else {
               marketDataConnection.setEndpoint(host, endpointPort);
            }

            orderRoutingConnection = this.getGatewayState().getOrderRoutingConnection();
            if (wasInitialized) {
               orderRoutingConnection.setEndpoint(host, endpointPort);
               break applied;
            }

            // knownEndpoint is reused here to mean that the order-routing endpoint is configured.
            knownEndpoint = orderRoutingConnection.getEndpoint().isConfigured();
         }

         // Order routing is overwritten when it has no endpoint yet or its endpoint is a known
         // one, the same rule as for market data.
         if (!knownEndpoint || ConnectionSettings.contains(this.getGatewayState().getOrderRoutingConnection().getEndpoint())) {
            orderRoutingConnection = this.getGatewayState().getOrderRoutingConnection();
            orderRoutingConnection.setEndpoint(host, endpointPort);
         }
      }

      // The order-routing endpoint is saved as two ini keys, while the market-data endpoint goes
      // through IniFile.storeEndpoint.
      IniFile ini = getIniFile();
      if (!wasInitialized) {
         if (ini != null) {
            ini.setString("CalreLor", "RemoteHostOrderRouting", this.getGatewayState().getOrderRoutingConnection().getEndpoint().getHost());
            ini.setInt("CalreLor", "RemotePortOrderRouting", this.getGatewayState().getOrderRoutingConnection().getEndpoint().getPort());
            saveIniFile(ini);
         }

         IniFile.storeEndpoint(this.getGatewayState().getMarketDataConnection().getEndpoint());
      }

   }

   /**
    * The radio already shows the new account type here, so the login that was on screen before is
    * the other set. For example, FIX now selected means apiLogin was showing.
    */
   private void onAccountTypeChanged() {
      LoginSettingsDialog loginSettingsDialog = this;
      LoginFields previousLogin;
      if (!MainWindow.initialized) {
         if (loginSettingsDialog.fixRadio.isSelected()) {
            previousLogin = this.apiLogin;
         } else {
            loginSettingsDialog = this;
            previousLogin = loginSettingsDialog.fixLogin;
         }
      } else {
         previousLogin = loginSettingsDialog.fixLogin;
      }

      LoginFields loginPanel = previousLogin;
      // The key handler is moved rather than only added. That way the hidden fields stop reacting,
      // and Swing, which accepts duplicate listeners, does not collect a second copy when the user
      // toggles back.
      loginPanel.getUserField().removeKeyListener(this.getKeyHandler());
      loginPanel.getPasswordField().removeKeyListener(this.getKeyHandler());
      // Hidden so that any message shown for the previous fields does not carry over into the
      // rebuilt form.
      this.getMessagePanel().setVisible(false);
      // Needed because buildLayout adds a fresh main panel each time it runs.
      this.getContentPane().removeAll();
      this.buildLayout();
      this.invalidate();
      // pack resizes the dialog to the new set of sections, which differs between FIX and API
      // mode.
      this.pack();
      this.getUserField().requestFocusInWindow();
      this.getUserField().addKeyListener(this.getKeyHandler());
      this.getPasswordField().addKeyListener(this.getKeyHandler());
      this.refreshFocus();
   }

   @Override
   protected void onCancel() {
      this.onWindowClosed();
   }

   /**
    * Saves settings first, then collects and trims both credential pairs; the FIX pair is blank in
    * API-only mode. With the flag false it stops early when FIX credentials are given but the
    * local port is invalid, or when isLoginBlocked is true. Otherwise it opens the splash for
    * API-only logins, hands FIX credentials to order routing and API credentials to market data,
    * hides itself and shows the main window.
    */
   @Override
   protected void onLogin() {
      boolean wasInitialized = MainWindow.initialized;
      this.saveSettings();
      Credentials fixCredentials = !this.getGatewayState().isApiOnly() ? new Credentials(this.fixLogin.getUserName(), this.fixLogin.getPassword()) : new Credentials("", "");
      Credentials apiCredentials = new Credentials(this.apiLogin.getUserName(), this.apiLogin.getPassword());
      fixCredentials.trim();
      apiCredentials.trim();
      // The check is reused. First it is true when the FIX credentials are empty; then it holds
      // whether the local port is valid; then whether login is blocked.
      boolean check = fixCredentials.isEmpty();
      if (!wasInitialized) {
         // An API-only login, whose FIX credentials are blank, skips the port check.
         if (!check) {
            check = StringUtils.isValidPort(this.getLocalPort());
            if (!wasInitialized) {
               if (!check) {
                  JOptionPane.showMessageDialog(this, Language.get("Invalid_Local_Port"));
                  // The port field lives in the local FIX section, which buildLayout adds only
                  // when all fields are shown, so those fields are revealed before the field is
                  // focused.
                  boolean showingAll = this.isShowingAllFields();
                  if (!wasInitialized) {
                     if (!showingAll) {
                        this.onShowAllFields();
                     }

                     this.portField.requestFocusInWindow();
                  }

                  return;
               }

               check = this.isLoginBlocked();
            }
         } else {
            check = this.isLoginBlocked();
         }
      }

      GatewaySettings settings;
      if (!wasInitialized) {
         if (check) {
            return;
         }

         settings = this.getGatewayState();
         if (wasInitialized) {
            settings.getMarketDataConnection().setCredentials(apiCredentials);
            this.setVisible(false);
            this.mainWindow.showWindow();
            return;
         }

         check = settings.isApiOnly();
      }

      // By now the check holds isApiOnly, so the splash appears only for API-only logins, with the
      // API user name.
      if (check) {
         Splash.createSplash(this, this.getGatewayState().getWelcomeInfo(), apiCredentials.getUserName());
      }

      // Order routing receives fixCredentials even in API-only mode, where that pair is blank.
      this.getGatewayState().getOrderRoutingConnection().setCredentials(fixCredentials);
      settings = this.getGatewayState();
      settings.getMarketDataConnection().setCredentials(apiCredentials);
      this.setVisible(false);
      this.mainWindow.showWindow();
   }

   @Override
   protected void onUseSsl() {
      // Both connections take one SSL setting from the same checkbox.
      this.getGatewayState().getMarketDataConnection().getEndpoint().setSsl(this.getSslCheckBox().isSelected());
      this.getGatewayState().getOrderRoutingConnection().getEndpoint().setSsl(this.getSslCheckBox().isSelected());
   }

   @Override
   protected void onWindowClosed() {
      this.mainWindow.onWindowClosing();
   }

   /**
    * The list view and its handler work on a MapListModel built over trustedIpModel, the same map
    * that saveSettings reads.
    */
   private EditableList createTrustedIpList() {
      MapListModel trustedIpListModel = new MapListModel(this.trustedIpModel);
      TrustedIpListHandler listener = new TrustedIpListHandler(this, trustedIpListModel);
      EditableList ipList = new EditableList(trustedIpListModel, listener);
      // Four visible rows set the preferred height of the list's scroll pane.
      ipList.getList().setVisibleRowCount(4);
      return ipList;
   }

   // Negative values and Integer.MAX_VALUE both count as no port (0).
   private int getLocalPort() {
      boolean wasInitialized = MainWindow.initialized;
      // For example, a field value of -1 becomes 0, while 4001 stays 4001.
      int port = this.portField.getValue();
      int localPort = port;
      if (!wasInitialized) {
         localPort = port;
         if (port < 0) {
            localPort = 0;
         }
      }

      int checkedPort = localPort;
      if (!wasInitialized && localPort == Integer.MAX_VALUE) {
         checkedPort = 0;
      }

      return checkedPort;
   }

   /**
    * With the flag false, returns the FIX fields when the FIX radio is selected and the API fields
    * otherwise. addLoginSettings uses this choice to fill the main form.
    */
   @Override
   protected LoginFields getActiveLogin() {
      LoginSettingsDialog loginSettingsDialog = this;
      if (!MainWindow.initialized) {
         if (loginSettingsDialog.fixRadio.isSelected()) {
            return this.fixLogin;
         }

         loginSettingsDialog = this;
      }

      return loginSettingsDialog.apiLogin;
   }

   /**
    * Loads the default ini file. With the flag false it returns null when loading fails, and
    * callers take null as the cue to skip their ini reads and writes.
    */
   private static IniFile getIniFile() {
      String path = IniFile.getDefaultPath();
      IniFile ini = new IniFile();
      IniFile result = ini;
      if (!MainWindow.initialized) {
         result = ini.load(path, false) ? ini : null;
      }

      return result;
   }

   /**
    * Writes back to the default path. A null ini, which comes from a failed load, is ignored.
    */
   private static void saveIniFile(IniFile ini) {
      IniFile target = ini;
      if (!MainWindow.initialized) {
         if (ini == null) {
            return;
         }

         target = ini;
      }

      target.save(IniFile.getDefaultPath());
   }

   /**
    * Gives the base dialog the same GatewaySettings object this class edits.
    */
   @Override
   protected obtator.jclient.login.LoginModel getLoginModel() {
      return this.getGatewayState();
   }

   /**
    * A package-level entry point that lets other classes in this package trigger the private
    * layout rebuild.
    */
   static void accountTypeChanged(LoginSettingsDialog dialog) {
      dialog.onAccountTypeChanged();
   }
}
