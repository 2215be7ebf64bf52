/*
 * Builds one diagnostics window with a tab per diagnostic page and a control row for manual or
 * timed refresh. showDiagnostics creates the frame lazily and shows it. The constructor adds tabs
 * in a fixed order, some only when a setting enables them. onRefresh asks each page to reload. The
 * auto-refresh flag and updateTimer start or stop a RefreshTimer thread that repeats refreshes at
 * the interval typed in the text field. The package-level static helpers at the end give
 * RefreshTimer and the frame's listener classes access to its private state.
 */
package feature.diagnostics;

import feature.diagnostics.alerts.AlertsPage;
import feature.diagnostics.book.BookPage;
import feature.diagnostics.constop.ConsTopPage;
import feature.diagnostics.contracts.ContractsPage;
import feature.diagnostics.deep.DeepPage;
import feature.diagnostics.dividends.DividendsPage;
import feature.diagnostics.esignal.ExchangesPage;
import feature.diagnostics.esignal.FuturesPage;
import feature.diagnostics.esignal.IndexesPage;
import feature.diagnostics.esignal.Level1Page;
import feature.diagnostics.esignal.Level2Page;
import feature.diagnostics.esignal.ServicesPage;
import feature.diagnostics.hmdssessions.HmdsSessionsPage;
import feature.diagnostics.marketdata.DataSubscriptionPage;
import feature.diagnostics.marketdata.PendingTopPage;
import feature.diagnostics.model.ModelsPage;
import feature.diagnostics.news.NewsPage;
import feature.diagnostics.news.NewsTagsPage;
import feature.diagnostics.olympiad.OlympiadPage;
import feature.diagnostics.orders.CompletedOrdersPage;
import feature.diagnostics.orders.OrdersPage;
import feature.diagnostics.routetable.RouteTablePage;
import feature.diagnostics.scanner.ScannerPage;
import feature.diagnostics.sec.SecPage;
import feature.diagnostics.snapshot.SnapshotTreePanel;
import feature.diagnostics.state.StatePanel;
import feature.diagnostics.top.AccessLevelPage;
import feature.diagnostics.top.FrozenTopPage;
import feature.diagnostics.top.TopPage;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import jclient.AppContext;

import jutils.BackgroundThread;

import trader.common.SwingUtils;

public class DiagnosticsFrame extends JFrame {
  private static final int DEFAULT_INTERVAL = 5;
  private static final int MIN_INTERVAL = 1;
  private static final int MAX_INTERVAL = 1000;
  /**
   * Shared frame reused by showDiagnostics; setInstance can replace or clear it.
   */
  private static DiagnosticsFrame instance;
  private TopPage topPanel = new TopPage();
  private DeepPage deepPanel = new DeepPage();
  private SnapshotTreePanel snapshotPanel = new SnapshotTreePanel();
  private ConsTopPage constopPanel = new ConsTopPage();
  private FrozenTopPage frozenTopPanel = new FrozenTopPage();
  /**
   * Shown under the "Pending Top Subs." tab, while the "Data Subscription" tab uses
   * dataSubscriptionPanelTop.
   */
  private PendingTopPage dataSubscriptionPanel = new PendingTopPage();
  private ContractsPage contractsPanel = new ContractsPage();
  private SecPage secPanel = new SecPage();
  private ModelsPage modelsPanel = new ModelsPage();
  private DividendsPage dividendsPanel = new DividendsPage();
  private RouteTablePage routeTablePanel = new RouteTablePage();
  private OrdersPage ordersPanel = new OrdersPage();
  private CompletedOrdersPage completedOrdersPanel = new CompletedOrdersPage();
  private HmdsSessionsPage hmdsPanel = new HmdsSessionsPage();
  private Level1Page esignalLevel1Panel = new Level1Page();
  private Level2Page esignalLevel2Panel = new Level2Page();
  private ExchangesPage esignalExchangesPanel = new ExchangesPage();
  private ServicesPage esignalServicesPanel = new ServicesPage();
  private IndexesPage esignalIndexesPanel = new IndexesPage();
  private FuturesPage esignalFuturesPanel = new FuturesPage();
  private ScannerPage scannerPanel = new ScannerPage();
  private BookPage bookPanel = new BookPage();
  private OlympiadPage olympiadPanel = new OlympiadPage();
  private NewsPage newsPanel = new NewsPage();
  private NewsTagsPage newsTagsPanel = new NewsTagsPage();
  private AlertsPage alertsPanel = new AlertsPage();
  private DataSubscriptionPage dataSubscriptionPanelTop = new DataSubscriptionPage();
  private StatePanel statePanel = new StatePanel();
  private AccessLevelPage topAccessPanel = new AccessLevelPage();
  /**
   * Its text is read by RefreshTimer on every pass as the interval in seconds.
   */
  private JTextField refreshIntervalField;
  /**
   * Checked by RefreshTimer before each pass; the loop ends once this is false.
   */
  private boolean autoRefresh;
  /**
   * Non-null only while a timer thread started by updateTimer is live; updateTimer also clears it.
   */
  private BackgroundThread refreshTimer;

  private AppContext getClient() {
    return AppContext.getInstance();
  }

  /**
   * Builds the frame only on the first call, so later calls show the same window with the pages it
   * already holds.
   */
  public static void showDiagnostics() {
    DiagnosticsFrame frame = instance;
    if (DiagnosticNode.flag == 0) {
      if (frame == null) {
        instance = new DiagnosticsFrame();
      }

      frame = instance;
    }

    frame.setVisible(true);
  }

  private DiagnosticsFrame() {
    int flag = feature.diagnostics.DiagnosticNode.flag;
    this.autoRefresh = false;
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("Top", this.topPanel);
    tabs.addTab("Deep", this.deepPanel);
    tabs.addTab("Snapshot", this.snapshotPanel);
    // Feature settings are read once here, so a setting changed later does not add or remove tabs
    // in this frame.
    boolean enabled = this.getClient().getSettings().isConsTopEnabled();
    if (flag == 0) {
      if (enabled) {
        tabs.addTab("ConsTop", this.constopPanel);
      }

      tabs.addTab("Frozen Top", this.frozenTopPanel);
      tabs.addTab("Top Access Level", this.topAccessPanel);
      tabs.addTab("Data Subscription", this.dataSubscriptionPanelTop);
      tabs.addTab("Pending Top Subs.", this.dataSubscriptionPanel);
      tabs.addTab("Hmds", this.hmdsPanel);
      tabs.addTab("Scanner Report", this.scannerPanel);
      enabled = this.getClient().isOlympiadEnabled();
    }

    if (flag == 0) {
      if (enabled) {
        tabs.addTab("Olympiad", this.olympiadPanel);
      }

      tabs.addTab("Route Table", this.routeTablePanel);
      tabs.addTab("Contracts", this.contractsPanel);
      tabs.addTab("Sec", this.secPanel);
      tabs.addTab("Models", this.modelsPanel);
      tabs.addTab("Dividends", this.dividendsPanel);
      tabs.addTab("Orders", this.ordersPanel);
      enabled = this.getClient().getSettings().isCompletedOrdersEnabled();
    }

    if (flag == 0) {
      if (enabled) {
        tabs.addTab("Completed Orders", this.completedOrdersPanel);
      }

      tabs.addTab("Alerts", this.alertsPanel);
      tabs.addTab("Book", this.bookPanel);
      tabs.addTab("News", this.newsPanel);
      tabs.addTab("NewsTags", this.newsTagsPanel);
      enabled = this.getClient().getSettings().isESignalEnabled();
    }

    // The six eSignal tabs appear only when the eSignal setting was on at construction.
    if (enabled) {
      tabs.addTab("eSignal level 1", this.esignalLevel1Panel);
      tabs.addTab("eSignal level 2", this.esignalLevel2Panel);
      tabs.addTab("eSignal exchanges", this.esignalExchangesPanel);
      tabs.addTab("eSignal services", this.esignalServicesPanel);
      tabs.addTab("eSignal indexes", this.esignalIndexesPanel);
      tabs.addTab("eSignal futures", this.esignalFuturesPanel);
    }

    tabs.addTab("TWS State", this.statePanel);

    // Controls go to the top of the frame's layout and the tab pane fills the centre, because add
    // without a constraint uses the centre slot.
    JPanel controls = this.buildControls();
    // Closing disposes the window instead of hiding it or exiting the application.
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    this.add(controls, "North");
    this.add(tabs);
    this.setSize(400, 800);
    this.setTitle("TWS Diagnostics");
    this.addWindowListener(new WindowHandler(this));
  }

  private JPanel buildControls() {
    JButton refreshButton = new JButton("Refresh");
    refreshButton.addActionListener(new RefreshListener(this));
    // Starts at 5 with a display width of two columns; width does not limit input, and
    // RefreshTimer enforces the range.
    JTextField intervalField = new JTextField("" + 5, 2);
    this.refreshIntervalField = intervalField;
    JCheckBox autoRefreshBox = new JCheckBox("Auto-Refresh");
    autoRefreshBox.addActionListener(new AutoRefreshListener(this, autoRefreshBox));
    JPanel row = SwingUtils.createRow(2);
    row.add(SwingUtils.createGap());
    row.add(refreshButton);
    row.add(SwingUtils.createWideGap());
    row.add(autoRefreshBox);
    row.add(SwingUtils.createGap());
    row.add(this.refreshIntervalField);
    row.add(SwingUtils.createGap());
    row.add(new JLabel("seconds"));
    this.refreshIntervalField.setText("" + 5);
    return SwingUtils.wrap(row, "West");
  }

  /**
   * Brings the thread in line with autoRefresh: if enabled and no timer exists it starts one; if
   * disabled it interrupts and drops the running one. Repeated calls are harmless, because each
   * branch checks refreshTimer first.
   */
  private void updateTimer() {
    int flag = feature.diagnostics.DiagnosticNode.flag;
    DiagnosticsFrame frame = this;
    if (flag == 0) {
      if (this.autoRefresh) {
        if (flag == 0) {
          if (this.refreshTimer == null) {
            this.refreshTimer = new RefreshTimer(this, "Dignostics-Timer");
            this.refreshTimer.start();
          }
        }
      }
    }

    if (!frame.autoRefresh) {
      BackgroundThread timer = this.refreshTimer;
      if (flag == 0) {
        if (timer == null) {
          return;
        }

        timer = this.refreshTimer;
      }

      // autoRefresh is already false here, so the timer's loop ends at its next check, or sooner
      // if waitFor returns false after the interrupt.
      timer.interrupt();
      // Cleared so that enabling auto-refresh again starts a fresh thread.
      this.refreshTimer = null;
    }

  }

  /**
   * Refreshes the pages behind the tabs, applying the same setting checks as the constructor to
   * the ConsTop, Completed Orders, eSignal and Olympiad pages. Unlike the constructor, it reads
   * the settings again on every call.
   */
  private void onRefresh() {
    int flag = feature.diagnostics.DiagnosticNode.flag;
    this.topPanel.refresh();
    this.deepPanel.refresh();
    this.snapshotPanel.refresh();
    boolean enabled = this.getClient().getSettings().isConsTopEnabled();
    if (flag == 0) {
      if (enabled) {
        this.constopPanel.refresh();
      }

      this.frozenTopPanel.refresh();
      this.topAccessPanel.refresh();
      this.dataSubscriptionPanel.refresh();
      this.contractsPanel.refresh();
      this.secPanel.refresh();
      this.modelsPanel.refresh();
      this.dividendsPanel.refresh();
      this.routeTablePanel.refresh();
      this.ordersPanel.refresh();
      enabled = this.getClient().getSettings().isCompletedOrdersEnabled();
    }

    if (flag == 0) {
      if (enabled) {
        this.completedOrdersPanel.refresh();
      }

      this.alertsPanel.refresh();
      this.dataSubscriptionPanelTop.refresh();
      enabled = this.getClient().getSettings().isESignalEnabled();
    }

    DiagnosticsFrame frame;
    if (flag == 0) {
      if (enabled) {
        this.esignalLevel1Panel.refresh();
        this.esignalLevel2Panel.refresh();
      }

      this.hmdsPanel.refresh();
      this.scannerPanel.refresh();
      this.bookPanel.refresh();
      frame = this;
      if (flag != 0) {
        frame.statePanel.refresh();
        return;
      }

      enabled = frame.getClient().isOlympiadEnabled();
    }

    if (enabled) {
      this.olympiadPanel.refresh();
    }

    this.newsPanel.refresh();
    this.newsTagsPanel.refresh();
    frame = this;
    // The state panel is always refreshed last.
    frame.statePanel.refresh();
  }

  /**
   * Returns the frame it stores, so a caller can assign and use it in one expression; storing null
   * makes the next showDiagnostics build a new frame.
   */
  static DiagnosticsFrame setInstance(DiagnosticsFrame frame) {
    instance = frame;
    return frame;
  }

  static void refresh(DiagnosticsFrame frame) {
    frame.onRefresh();
  }

  /**
   * Only stores the flag, so a caller must call updateTimer afterwards to start or stop the
   * thread.
   */
  static boolean setAutoRefresh(DiagnosticsFrame frame, boolean enabled) {
    frame.autoRefresh = enabled;
    return enabled;
  }

  static void updateTimer(DiagnosticsFrame frame) {
    frame.updateTimer();
  }

  static boolean isAutoRefresh(DiagnosticsFrame frame) {
    return frame.autoRefresh;
  }

  /**
   * Shared with RefreshTimer, which reads it from the timer thread and may rewrite it there.
   */
  static JTextField getRefreshIntervalField(DiagnosticsFrame frame) {
    return frame.refreshIntervalField;
  }
}
