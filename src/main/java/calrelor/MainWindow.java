/*
 * The gateway's main frame. It restores its size from the ini file, owns the login dialog and,
 * once shown, builds a service status panel and a tabbed log under File, Configure and Help menus.
 * Service updates arrive as an index into serverNames and reach the status panel under the
 * localized name. Log lines are posted to the event queue when the log panel exists and go to
 * StringUtils.log otherwise. Trusted IPs are read lazily from the same ini section the login
 * dialog writes. Closing saves the window size, shuts the gateway down and queues a shutdown task.
 */
package calrelor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

import jclient.AppContext;

import ji18n.Language;

import rallero.AllServiceStatus;

import belvalio.IniFile;

import veldaren.ActionSubMenu;
import veldaren.AppMenuBar;
import veldaren.plaf.FocusHelper;
import veldaren.plaf.PlafStyle;

import jutils.StringUtils;

import jxmlable.ListOfStrings;

import torviria.TargetMoveListener;

import trader.common.HeaderBorder;

import obtator.jclient.login.Credentials;

public class MainWindow extends JFrame implements MenuContext {
   private static final Border lineBorder = BorderFactory.createLineBorder(Color.black);
   /**
    * The index order matters: 0 order routing server, 1 API server, 2 order routing client, 3 API
    * client, 4 market data, 5 historical data. The status setters below pass these indexes, and an
    * index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
    */
   private static final String[] serverNames = new String[]{"Gateway_Order_Routing_Server", "Gateway_API_Server", "Gateway_Order_Routing_Client", "Gateway_API_Client", "Gateway_Market_Data", "Gateway_Historical_Data"};
   private static final String TITLE = Language.get("IB_Gateway");
   private static final OutputStream sink = new LogOutputStream();
   private final LoginSettingsDialog loginDialog;
   private final ListOfStrings trustedIps = new ListOfStrings();
   private ServiceStatusPanel statusPanel;
   private LogTabbedPanel logPanel;
   private StartupHelper startupHelper;
   private final trader.action.BaseAction apiAction;
   private static final String WIDTH_KEY = "MainWindow.Width";
   private static final String HEIGHT_KEY = "MainWindow.Height";
   /**
    * Starts false, and both this frame and the login dialog branch on it throughout. The comments
    * here trace the path taken with it false unless they say otherwise.
    */
   public static boolean initialized;

   /**
    * Only loads state and creates the login dialog; the frame's layout is built later, by
    * showWindow.
    */
   public MainWindow(String title, GatewayOwner owner, IniFile iniFile, Properties properties) {
      this.apiAction = new ConfigureAction(this, trader.common.tag.TagConstants.SETTINGS);
      this.restoreWindowSize(owner);
      this.setTitle(title);
      Credentials loginSettings = jclient.login.LoginDefaults.loadCredentials(iniFile, properties);
      this.loginDialog = new LoginSettingsDialog(this, TITLE, loginSettings);
      this.loginDialog.setFocusHelper(new FocusHelper());
      this.loginDialog.setLoginOptions(jclient.login.LoginDefaults.loadOptions(iniFile, properties));
   }

   /**
    * Runs on every showWindow call but, with the flag false, builds the layout only once: an
    * existing logPanel means it has already run.
    */
   private void initLayout() {
      MainWindow mainWindow = this;
      if (!initialized) {
         if (this.logPanel != null) {
            return;
         }

         this.addWindowListener(new MainWindowListener(this));
         this.logPanel = new LogTabbedPanel();
         mainWindow = this;
      }

      mainWindow.statusPanel = new ServiceStatusPanel();
      ActionSubMenu fileMenu = new ActionSubMenu(trader.common.tag.TagConstants.FILE);
      fileMenu.add(new LogicChangeListener(this, trader.common.tag.TagConstants.EXIT));
      ActionSubMenu viewMenu = new ActionSubMenu(trader.common.tag.TagConstants.CONFIGURE);
      // The settings action starts disabled; onLoginSuccess enables it.
      this.apiAction.setEnabled(false);
      viewMenu.add(this.apiAction);
      ActionSubMenu helpMenu = new ActionSubMenu(trader.common.tag.TagConstants.HELP);
      helpMenu.add(new LayoutListener(this, Language.get("About_IB_Gateway")));
      AppMenuBar menuBar = new AppMenuBar();
      menuBar.add(fileMenu);
      menuBar.add(viewMenu);
      menuBar.add(helpMenu);
      this.getRootPane().setJMenuBar(menuBar);
      this.statusPanel.setBorder(new HeaderBorder("Gateway_Connection_Status", PlafStyle.HEADER));
      JPanel mainPanel = new JPanel(new BorderLayout());
      mainPanel.add("North", this.statusPanel);
      mainPanel.add("Center", this.logPanel);
      this.getContentPane().add("Center", mainPanel);
      StringUtils.setupWindow(this, false);
   }

   /**
    * Fills any missing width and height keys in the loaded ini from the owner's values, which
    * default to 700 and 550, then sizes the frame from the ini. For example, an ini without
    * MainWindow.Width and an owner returning 900 gives a width of 900. These filled-in keys are
    * not saved here.
    */
   private void restoreWindowSize(GatewayOwner owner) {
      boolean wasInitialized = initialized;
      IniFile ini = new IniFile();
      // width first holds whether the ini loaded (1 or 0) and is replaced by the stored width
      // below.
      int width = ini.load(IniFile.getDefaultPath(), false) ? 1 : 0;
      if (!wasInitialized) {
         IniFile source;
         String section;
         String key;
         readWidth: {
            if (width != 0) {
               String stored = ini.getValue("CalreLor", "MainWindow.Width");
               if (!wasInitialized) {
                  if (stored == null) {
                     ini.setInt("CalreLor", "MainWindow.Width", owner.getInt("MainWindow.Width", 700));
                  }

                  source = ini;
                  section = "CalreLor";
                  key = "MainWindow.Height";
                  if (wasInitialized) {
                     break readWidth;
                  }

                  stored = source.getValue(section, key);
               }

               if (stored == null) {
                  ini.setInt("CalreLor", "MainWindow.Height", owner.getInt("MainWindow.Height", 550));
               }
            }

            source = ini;
            section = "CalreLor";
            key = "MainWindow.Width";
         }

         width = source.getInt(section, key, 700);
      }

      this.setSize(width, ini.getInt("CalreLor", "MainWindow.Height", 550));
   }

   public LoginSettingsDialog getLoginDialog() {
      return this.loginDialog;
   }

   public void clearLog() {
      this.logPanel.refreshOptions();
   }

   public void setOrderRoutingClientStatus(boolean status) {
      this.setServiceStatus(2, status, 0);
   }

   public void setOrderRoutingServerStatus(boolean status, int connections) {
      this.setServiceStatus(0, status, connections);
   }

   public void setApiServerStatus(boolean status) {
      this.setServiceStatus(1, status, 0);
   }

   public void setServiceStatus(int serviceIndex, boolean active, int connections) {
      String serviceName = Language.get(serverNames[serviceIndex]);
      this.statusPanel.updateCount(serviceName, active, connections);
   }

   /**
    * Like setServiceStatus, but updates the connection state instead. With the flag false, an
    * inactive service also queues a StatusChangeTask through runLater.
    */
   public void updateServiceStatus(int serviceIndex, boolean active, int connections) {
      String serviceName = Language.get(serverNames[serviceIndex]);

      MainWindow mainWindow = this;
      if (!initialized) {
         this.statusPanel.updateConnection(serviceName, active, connections);
         if (active) {
            return;
         }

         mainWindow = this;
      }

      mainWindow.runLater();
   }

   public void setServiceStatusDetails(int serviceIndex, String status, AllServiceStatus detailedStatus) {
      String serviceName = Language.get(serverNames[serviceIndex]);
      this.statusPanel.updateDetail(serviceName, status, detailedStatus);
   }

   public void runLater() {
      StringUtils.execute(new StatusChangeTask(this));
   }

   public boolean isTrustedIp(String ip) {
      return this.getTrustedIps().contains(ip);
   }

   /**
    * Loaded lazily. While the list is empty, each call rereads TrustedIPs from the ini file,
    * splits it on commas and keeps only the entries isValidIp accepts. Once it holds any entries,
    * later ini changes are not reread.
    */
   public ListOfStrings getTrustedIps() {
      boolean wasInitialized = initialized;
      if (!wasInitialized) {
         if (!this.trustedIps.isEmpty()) {
            return this.trustedIps;
         }

         IniFile ini = new IniFile();
         if (!ini.read(IniFile.getDefaultPath())) {
            return this.trustedIps;
         }

         StringTokenizer tokenizer = new StringTokenizer(ini.getString("CalreLor", "TrustedIPs", ""), ",");

         while (tokenizer.hasMoreTokens()) {
            String ip = tokenizer.nextToken();
            boolean validIp = StringUtils.isValidIp(ip);
            if (!wasInitialized && validIp) {
               this.trustedIps.add(ip);
            }

            if (wasInitialized) {
               break;
            }
         }
      }

      return this.trustedIps;
   }

   public void showErrorMessage(String message) {
      JOptionPane.showMessageDialog(this, message, TITLE, JOptionPane.ERROR_MESSAGE);
   }

   public JFrame getFrame() {
      return this;
   }

   /**
    * Builds the layout on first use, queues a StartupTask and, on the first call, creates the
    * StartupHelper. With the flag false, later calls refresh the existing helper instead.
    */
   public void showWindow() {
      boolean wasInitialized = initialized;
      this.initLayout();
      StringUtils.execute(new StartupTask(this, StringUtils.currentContext(), null));
      StartupHelper startupHelper = this.startupHelper;
      if (!wasInitialized) {
         if (this.startupHelper == null) {
            this.startupHelper = new StartupHelper(this);
            if (wasInitialized) {
               startupHelper = this.startupHelper;
               startupHelper.refresh();
            }
         } else {
            startupHelper = this.startupHelper;
            startupHelper.refresh();
         }
      } else {
         startupHelper.refresh();
      }

      this.setVisible(true);
   }

   /**
    * Unforced messages go to the log panel through the event queue once that panel exists. Forced
    * messages, and any sent before the layout is built, go to StringUtils.log.
    */
   public void logMessage(String message, boolean forced) {
      if (!forced && this.logPanel != null) {
         // invokeLater keeps the log panel update on the event dispatch thread, as Swing requires.
         EventQueue.invokeLater(new PlotView(this, message));
         if (!initialized) {
            return;
         }
      }

      StringUtils.log(message);
   }

   /**
    * Stack traces reach the log panel only in debug mode and after the layout exists; otherwise
    * the exception is not recorded here.
    */
   public void logException(Exception exception) {
      if (StringUtils.isDebugEnabled() && this.logPanel != null) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         PrintStream tracer = new PrintStream(out);
         exception.printStackTrace(tracer);
         this.logPanel.appendLog(out.toString());
      }
   }

   /**
    * Prepares the settings manager and opens the settings dialog, returning quietly when there is
    * no app context or no dialog. If the dialog covers the whole main window, it is moved 20
    * pixels right and down from the window's corner. For example, a window at (100, 50) places the
    * dialog at (120, 70).
    */
   private void onConfigure() {
      boolean wasInitialized = initialized;
      AppContext context = GatewayAdapter.getAppContext();
      if (!wasInitialized) {
         if (context == null) {
            return;
         }

         GatewayAdapter.getAppContext().getSettingsManager().prepare();
         context = GatewayAdapter.getAppContext();
      }

      JDialog settingsDialog = context.getSettingsManager().openDialog(this);
      JDialog dialog = settingsDialog;
      if (!wasInitialized) {
         if (settingsDialog == null) {
            return;
         }

         dialog = settingsDialog;
      }

      // x is first a flag for full overlap and is then replaced by the window's x position.
      int x = dialog.getBounds().contains(this.getBounds()) ? 1 : 0;
      if (!wasInitialized) {
         if (x == 0) {
            return;
         }

         x = (int)this.getLocation().getX();
      }

      dialog.setLocation(x + 20, (int)this.getLocation().getY() + 20);
   }

   public void onWindowClosing() {
      // The size is saved before shutdown; ShutdownTask is then queued through executeLater.
      this.saveWindowSize();
      GatewayAdapter.shutdown();
      StringUtils.executeLater(new ShutdownTask(this));
   }

   public void close() {
      this.onWindowClosing();
   }

   public void onConnectionChanged(TargetMoveListener dialog) {
   }

   /**
    * Enables the settings action, then, with the flag false, hides the login dialog if there is
    * one.
    */
   public void onLoginSuccess() {
      this.apiAction.setEnabled(true);
      LoginSettingsDialog loginSettingsDialog = this.loginDialog;
      if (!initialized) {
         if (loginSettingsDialog == null) {
            return;
         }

         this.loginDialog.setVisible(true);
         loginSettingsDialog = this.loginDialog;
      }

      loginSettingsDialog.setVisible(false);
   }

   /**
    * Writes the size only when the ini file already reads; no file is created here.
    */
   private void saveWindowSize() {
      Dimension size = this.getSize();
      IniFile ini = new IniFile();
      String filename = IniFile.getDefaultPath();
      boolean fileExists = ini.read(filename);
      if (!initialized && fileExists) {
         ini.setInt("CalreLor", "MainWindow.Width", size.width);
         ini.setInt("CalreLor", "MainWindow.Height", size.height);
         ini.save(filename);
      }
   }

   /** The thin black border the status panels draw around their labels. */
   static Border getLineBorder() {
      return lineBorder;
   }

   /** The Configure > Settings item's work. */
   static void configure(MainWindow mainWindow) {
      mainWindow.onConfigure();
   }

   static LogTabbedPanel getLogPanel(MainWindow mainWindow) {
      return mainWindow.logPanel;
   }
}
