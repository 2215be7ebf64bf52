/*
 * A chart window's toolbar. It holds a time-period combo and a bar-size combo that share one
 * settings provider, plus optional parts: a contract search field, a compare-to-index link, a
 * status note, an option side bar, and a bottom bar for trades and account summary. Which optional
 * parts exist depends on flavor.build(this); the private create* methods are reachable only
 * through the static helpers, so their fields may stay null. resetState reloads everything for the
 * current contract, and onSettingsChanged pushes combo changes to the chart. detach undoes the
 * listener registrations.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.ChartSymbolPanel;
import com.ib.chart.settings.gui.BarSizeComboModel;
import com.ib.chart.settings.gui.ChartSettingsProvider;
import com.ib.chart.settings.gui.GraphSettingsProvider;
import com.ib.chart.settings.gui.SettingsChangeListener;
import com.ib.chart.settings.gui.TimePeriodComboBox;
import com.ib.chart.settings.gui.TimePeriodComboModel;

import feature.search.recorder.Recordable;

import solleza.ChartUtils;
import solleza.settings.BarSize;
import solleza.settings.ChartSpan;
import solleza.settings.DataType;
import solleza.settings.TimePeriod;

import index.IndexDataLoader;
import index.IndexDataProcessor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

import jalrotor.SummaryPanel;
import jalrotor.trades.TradesPanels;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.ContractSearchModel;

import jfix.SecType;

import cybezo.ChartContractSearcher;
import cybezo.SearchListener;

import ji18n.Language;

import jsecdef.ContractSearcher;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import veldaren.AccountComboBox;
import veldaren.html.HtmlUtils;

import jutils.AccountScope;

import trader.action.MethodAction;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.order.entry.RowPanel;

public class ChartPanel2 extends JToolBar implements SettingsChangeListener, Recordable {

  private final static String HOW_TO_SHOW_KEY = "How_To_Show";
  private final static String TIME_PERIOD_KEY = "Time_Period";
  private final ChartWindowHost chart;
  private final ChartSettingsProvider settingsGui;
  private final GraphSettingsProvider graphSettingsProvider;
  private final ChartDashboard.Flavor flavor;
  private final ChartSymbolPanel chartingHelper;
  private final TimePeriodComboModel settingsPanel;
  private final AccountComboBox tradeButton;
  private IndexSelector searchField;
  private ContractSearchModel dataModel;
  private ContractSearcher dataSource;
  private SearchListener listener;
  private ChartOptionPanel sideBar;
  private MethodAction compareAction;
  private JTextPane compareLabel;
  private JTextPane statusLabel;
  /**
   * False while resetState reloads the models; during that time onSettingsChanged only updates the
   * custom period display and pushes nothing to the chart.
   */
  private boolean pendingRefresh;
  private final JPanel bottomBar;
  private final TimePeriodComboBox intervalSelector;
  private final BarSizeComboModel helpButton;
  private SummaryPanel accountPanel;
  private JPanel tradesPanel;
  private PropertyChangeListener compareActionListener;
  private final JPanel leftBar;
  private final JPanel mainPanel;

  private static ClientApp getUserSettings() {
    return ClientApp.getInstance();
  }

  public TimePeriodComboBox getPeriodSelector() {
    return intervalSelector;
  }

  /**
   * Final fields are assigned before flavor.build(this), because the build callbacks use them.
   * dataType is null when no graph settings exist yet. addListener makes onSettingsChanged fire on
   * bar-size model changes.
   */
  public ChartPanel2(ChartWindowHost host, ChartDashboard.Flavor flavor) {
    bottomBar = new RowPanel(2);
    leftBar = new JPanel();
    mainPanel = new JPanel(new BorderLayout());
    chart = host;
    this.flavor = flavor;
    settingsGui = new ToolbarChartSettingsProvider(this);
    graphSettingsProvider = new ToolbarGraphSettingsProvider(this);
    TwsGraphSettings graphSettings = graphSettingsProvider.getGraphSettings();
    DataType dataType = (graphSettings == null) ? null : graphSettings.getDataType();
    chartingHelper = new ChartSymbolPanel(host, this);
    settingsPanel = new TimePeriodComboModel(ClientApp.getInstance().isIndexDataEnabled(), false, true, dataType, settingsGui, chart.getWindowConfig());
    helpButton = new BarSizeComboModel(false, true, settingsGui, graphSettingsProvider, chart.getWindowConfig());
    setLayout(new BorderLayout());
    setOpaque(false);
    bottomBar.setOpaque(false);
    mainPanel.setOpaque(false);
    leftBar.setOpaque(false);
    leftBar.setLayout(new BoxLayout(leftBar, BoxLayout.LINE_AXIS));
    tradeButton = new AccountComboBox(helpButton);
    tradeButton.setToolTipText(Language.get("How_To_Show"));
    intervalSelector = new TimePeriodComboBox(settingsPanel);
    SwingUtils.equalizeHeights(new JComponent[] {
        intervalSelector, tradeButton
    });
    // Links the period model to the bar-size model.
    settingsPanel.setBarSizeModel(helpButton);
    helpButton.addListener(this);
    flavor.build(this);
    mainPanel.add(leftBar, "West");
    add(mainPanel, "Center");
  }

  private boolean isWindowActive() {
    return ChartWindow.isActive(chart, this);
  }

  /**
   * The null checks cover parts that only exist if the flavor created them.
   */
  public void detach() {
    settingsPanel.dispose();
    helpButton.removeListener(this);
    if (tradesPanel != null) {
      TradesPanels.release(tradesPanel);
    }
    if (compareAction != null) {
      compareAction.removePropertyChangeListener(compareActionListener);
    }
    if (dataModel != null) {
      dataModel.dispose();
    }
  }

  /**
   * The bottom bar is placed in this toolbar by createAccountPanel only when the trades panel is
   * not detached; otherwise the caller must host it.
   */
  public JComponent getContentComponent() {
    return bottomBar;
  }

  /**
   * Does nothing when there are no graph settings. For fixed-display data types the display combo
   * is disabled.
   */
  private void refreshSettings() {
    TwsGraphSettings graphSettings = graphSettingsProvider.getGraphSettings();
    if (graphSettings == null) {
      return;
    }
    DataType dataType = graphSettings.getDataType();
    settingsPanel.setDataType(dataType);
    tradeButton.setEnabled(!dataType.isFixedDisplay());
    updateStatusLabel(dataType);
  }

  /**
   * Outside the MINIMAL flavor, statusLabel must already exist from createCompareControls. The
   * note appears only for variant security types; the primary-variant note wins over the secondary
   * one, and the label is hidden when neither applies.
   */
  private void updateStatusLabel(DataType dataType) {
    if (flavor == ChartDashboard.Flavor.MINIMAL) {
      return;
    }
    boolean statusShown = false;
    if (graphSettingsProvider.getGraphSettings().getSecType().equals(SecType.VARIANT_TYPE)) {
      if (dataType.getPrimaryVariant() != null) {
        statusLabel.setText(HtmlUtils.toHtml(TagConstants.PRIMARY_VARIANT_NOTE.getText()));
        statusShown = true;
      } else if (dataType.getSecondaryVariant() != null) {
        statusLabel.setText(HtmlUtils.toHtml(TagConstants.SECONDARY_VARIANT_NOTE.getText()));
        statusShown = true;
      }
    }
    statusLabel.setVisible(statusShown);
  }

  @Override
  public Dimension getMinimumSize() {
    Dimension dimension = super.getMinimumSize();
    // A zero minimum width lets layouts squeeze the toolbar to nothing horizontally.
    dimension.width = 0;
    return dimension;
  }

  /**
   * Runs when the bar-size model changes. needsSync chooses between a full commit and refresh, a
   * period-only change, or a bar-size-only update of the chart data. Example with the same period,
   * a linked bar size, and 1 min changed to 5 min: intraday-ness is unchanged, so needsSync is
   * false and the else branch sets the chart data bar size without committing.
   */
  public void onSettingsChanged(BarSize barSize) {
    if (settingsPanel.getSelectedPeriod() == TimePeriod.CUSTOM) {
      intervalSelector.setPeriod(settingsGui.getChartSettings().getTimePeriod());
    }

    // A period change takes priority: only the contract model's period is set, and the bar size is
    // not committed.
    if (needsSync()) {
      if (!pendingRefresh) {
        return;
      }
      if (isPeriodChanged()) {
        chart.getMainPanel().getContractModel().setTimePeriod(settingsPanel.getSelectedPeriod());
        return;
      }
      TwsGraphSettings graphSettings = graphSettingsProvider.getGraphSettings();
      if (hasChangedSettings()) {
        // Switching between intraday and daily changes the chart span. The settings are then
        // re-filed in the map under their new key.
        if (settingsGui.getChartSettings().isSpanAdjustable() && graphSettings.getContract().getTypeSet().contains(SecType.SPAN_TYPE)) {
          // The key is built before the span changes, so the entry filed under the pre-change key
          // can be removed before re-adding under getKey().
          GraphKey oldKey = new GraphKey(graphSettings);
          graphSettings.setChartSpan(helpButton.getSelectedBarSize().isIntraday() ? ChartSpan.INTRADAY : ChartSpan.DAILY);
          settingsGui.getChartSettings().getGraphSettingsMap().remove(oldKey);
          settingsGui.getChartSettings().getGraphSettingsMap().put(graphSettings.getKey(), graphSettings);
        }
        helpButton.commit();
      } else {
        helpButton.commit();
      }
      // The side bar exists only if the flavor created it.
      if (sideBar != null) {
        ChartOptionPanel.applySettings(sideBar);
      }
      chart.getMainPanel().refreshChart();
    } else if (isRefreshNeeded() && pendingRefresh) {
      // The duration is converted from milliseconds with ChartUtils.MILLIS_PER_SECOND before being
      // set on the chart data.
      chart.getMainPanel().getChartData().setBarSize(helpButton.getSelectedBarSize().getDurationMillis() / ChartUtils.MILLIS_PER_SECOND);
    }
  }

  private void onShowHelp() {
    // compareLabel's enabled state starts from compareAction in createCompareControls, so a
    // disabled link opens nothing.
    if (compareLabel.isEnabled()) {
      CompareIndexDialog.open(chart.getMainPanel());
    }
  }

  /**
   * pendingRefresh is cleared first so callbacks triggered by reload and resetSelection don't push
   * half-loaded state; it is set back only after every part is refreshed.
   */
  public void resetState() {
    pendingRefresh = false;
    settingsPanel.reload();
    helpButton.resetSelection();
    if (sideBar != null) {
      ChartOptionPanel.reset(sideBar);
    }
    if (searchField != null) {
      Contract2 contract = chart.getMainPanel().getContractModel().getCurrentContract();
      // Composite contracts hide and disable the search field.
      boolean searchable = !Contract2.isComposite(contract);
      searchField.setEnabled(searchable);
      searchField.setVisible(searchable);
      if (searchable) {
        // The reference check avoids re-running the search when the field already shows this
        // contract object.
        if (searchField.getSelectedContract() != contract) {
          searchField.updateSearch(dataModel, contract);
          searchField.selectContract(contract, false);
        }
      }
    }
    refreshSettings();
    updateTradesPanel();
    chartingHelper.refreshText();
    pendingRefresh = true;
  }

  /**
   * The SHORT flavor has no trades area. The trades panel is created once, on the first call with
   * trading enabled. Disabling trading releases it and empties the whole bottom bar, including the
   * account panel, which is re-added when trading returns. Both panels follow the trading
   * session's active state.
   */
  private void updateTradesPanel() {
    if (flavor == ChartDashboard.Flavor.SHORT) {
      return;
    }
    boolean tradingEnabled = chart.isTradingEnabled();
    boolean enabled = chart.getTradingSession().isActive();
    if (tradingEnabled) {
      if (tradesPanel == null) {
        tradesPanel = TradesPanels.create();
        tradesPanel.setAlignmentY(JComponent.CENTER_ALIGNMENT);
        SwingUtils.equalizeHeights(new JComponent[] {
            tradesPanel
        });
        SwingUtils.copyHeight(intervalSelector, tradesPanel);
        bottomBar.add(tradesPanel);
        if (accountPanel != null) {
          bottomBar.add(accountPanel);
        }
      }
    } else if (tradesPanel != null) {
      TradesPanels.release(tradesPanel);
      tradesPanel = null;
      bottomBar.removeAll();
    }

    if (tradesPanel != null) {
      tradesPanel.setEnabled(enabled);
    }
    if (accountPanel != null) {
      accountPanel.setEnabled(enabled);
    }
    bottomBar.setVisible(tradingEnabled);
  }

  private boolean isPeriodChanged() {
    return !settingsGui.getChartSettings().getTimePeriod().equals(settingsPanel.getSelectedPeriod());
  }

  /**
   * Compares bar sizes by reference.
   */
  private boolean isRefreshNeeded() {
    return graphSettingsProvider.getGraphSettings().getBarSize() != helpButton.getSelectedBarSize();
  }

  /**
   * Syncing is needed if the period changed, or if the bar size differs and either the bar size is
   * not linked or the change crosses between intraday and daily.
   */
  private boolean needsSync() {
    boolean linked = settingsGui.getChartSettings().isBarSizeLinked();
    return isPeriodChanged() || (isRefreshNeeded() && (!linked || hasChangedSettings()));
  }

  private boolean hasChangedSettings() {
    // With no bar size selected, nothing counts as a change between intraday and daily.
    if (helpButton.getSelectedBarSize() == null) {
      return false;
    }
    return helpButton.getSelectedBarSize().isIntraday() != graphSettingsProvider.getGraphSettings().getBarSize().isIntraday();
  }

  private void checkIndexStatus() {
    // If index data has not loaded yet, the error check is left to IndexStatusListener and the
    // link stays as is.
    if (!IndexDataLoader.getInstance().isLoaded()) {
      IndexDataLoader.getInstance().addLoadListener(new IndexStatusListener(this));
      return;
    }
    if (IndexDataLoader.getInstance().getStatus() == IndexDataProcessor.STATUS.ERROR) {
      disableCompare();
    }
  }

  /**
   * compareAction is set only by createCompareControls, which must have run.
   */
  private void disableCompare() {
    compareAction.setEnabled(false);
    compareLabel.setVisible(false);
  }

  private void createSideBar() {
    sideBar = new ChartOptionPanel(this, null);
    leftBar.add(sideBar);
  }

  /**
   * The listener registered on compareAction is removed in detach. statusLabel starts empty;
   * updateStatusLabel fills it in or hides it.
   */
  private void createCompareControls() {
    Font font = SwingUtils.deriveFont(SwingUtils.getToolbarFont());
    compareLabel = HtmlUtils.getInstance().createLinkPane(Language.get("Compare_to_index"), font, new ChartActionListener(this));
    compareLabel.setOpaque(false);
    compareAction = chart.getChart().getCompareAction();
    compareLabel.setEnabled(compareAction.isEnabled());
    compareActionListener = new EnabledPropertyListener(this);
    compareAction.addPropertyChangeListener(compareActionListener);
    if (getUserSettings().isIndexDataEnabled()) {
      checkIndexStatus();
    }
    statusLabel = HtmlUtils.getInstance().createLinkPane("", font, new StatusLinkListener(this));
    statusLabel.setOpaque(false);
    leftBar.add(new PairedComponentPanel(compareLabel, SwingUtils.createSpacer()));
    leftBar.add(new PairedComponentPanel(statusLabel, SwingUtils.createSpacer()));
  }

  private void createAccountPanel() {
    // The account panel is only created here; updateTradesPanel adds it to the bottom bar once a
    // trades panel exists.
    boolean flag = ClientApp.getInstance().isAccountSummaryEnabled();
    if (flag) {
      accountPanel = new SummaryPanel(AccountScope.DEFAULT, ClientApp.getInstance().getAccountManager(), true);
      SwingUtils.setBordered(accountPanel, false);
    }
    flag = ClientApp.getInstance().getLayoutSettings().isTradesPanelDetached();
    if (!flag) {
      mainPanel.add(bottomBar, "South");
    }
  }

  private void addSpacer() {
    leftBar.add(SwingUtils.createSpacer());
  }

  private void createRightPanel() {
    MethodAction action = chart.getChart().getToolbarMenuAction();
    add(new ToolbarActionButton(action), "East");
  }

  private void createDataComponents() {
    // One listener serves both the searcher and the index selector.
    listener = new ContractSearchListener(this);
    dataSource = new ChartContractSearcher(getUserSettings(), listener);
    dataModel = new ContractSearchModel(dataSource);
    dataModel.setAutoSearch(true);
    searchField = new IndexSelector(chart.getWindowConfig(), listener);
    searchField.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, SwingUtils.GAP.width));
    searchField.setOpaque(false);
    searchField.setSearchModel(dataModel);
    leftBar.add(searchField);
  }

  /**
   * These package-level static helpers give collaborators access to private state and to the
   * create* steps.
   */
  static ChartWindowHost getHost(ChartPanel2 panel) {
    return panel.chart;
  }

  static void onIndexError(ChartPanel2 panel) {
    panel.disableCompare();
  }

  static void handleAction(ChartPanel2 panel) {
    panel.onShowHelp();
  }

  static MethodAction getSourceControl(ChartPanel2 panel) {
    return panel.compareAction;
  }

  static JTextPane getMirrorControl(ChartPanel2 panel) {
    return panel.compareLabel;
  }

  static boolean callIsWindowActive(ChartPanel2 panel) {
    return panel.isWindowActive();
  }

  static ChartSettingsProvider getSettingsGui(ChartPanel2 panel) {
    return panel.settingsGui;
  }

  static JPanel getLeftBar(ChartPanel2 panel) {
    return panel.leftBar;
  }

  static TimePeriodComboBox getIntervalSelectorFor(ChartPanel2 panel) {
    return panel.intervalSelector;
  }

  static void callAddSpacer(ChartPanel2 panel) {
    panel.addSpacer();
  }

  static AccountComboBox getTradeButton(ChartPanel2 panel) {
    return panel.tradeButton;
  }

  static void callCreateSideBar(ChartPanel2 panel) {
    panel.createSideBar();
  }

  static void callCreateCompareControls(ChartPanel2 panel) {
    panel.createCompareControls();
  }

  static void callCreateAccountPanel(ChartPanel2 panel) {
    panel.createAccountPanel();
  }

  static void callCreateRightPanel(ChartPanel2 panel) {
    panel.createRightPanel();
  }

  static void callCreateDataComponents(ChartPanel2 panel) {
    panel.createDataComponents();
  }

  static ChartSymbolPanel getChartingHelper(ChartPanel2 panel) {
    return panel.chartingHelper;
  }

  static com.ib.chart.gui.ChartPanel3 getModel(ChartPanel2 panel) {
    return panel.chart.getMainPanel();
  }
}
