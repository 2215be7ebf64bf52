/*
 * Chart settings dialog that gathers one or more settings panes and validates, refreshes, applies
 * or cancels them as a group. The windowed and per-window factories build a dialog holding only
 * the main pane, shown on its own. The per-chart factory also adds indicator and graph panes when
 * the advanced chart settings feature is on, and a drawing pane when the chart window also
 * supports drawing; with more than one pane they are laid out as tabs. OK runs validatePanes,
 * which also refreshes the panes and the chart, before each pane applies, and Cancel cancels each
 * pane. Each show method selects a pane first and then makes the dialog visible.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.DrawingSupport;
import com.ib.chart.gui.ChartGraphPane;
import com.ib.chart.gui.ChartPanel4;

import solleza.indicator.Indicator;
import solleza.indicator.StudyItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import jclient.ChartContract;
import jclient.ClientContext;
import jclient.Contract2;

import chart.settings.ChartWindowLauncher;

import ji18n.Language;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;

import veldaren.TabStyle;
import veldaren.TwsTabbedPane;

import jutils.BaseDialog;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.UiUtils;

import trader.common.HelpContext;
import trader.common.UiDecorator;
import trader.common.ValidationException;
import trader.common.tag.TagKeys;

public class ChartSettingsDialog extends BaseDialog {
   /**
    * Settings panes in tab order: the main pane first, then the drawing, indicator and graph panes
    * when present. Each one is handled as an IndexComparisonsPage.
    */
   private final List panes = new ArrayList();
   private final ChartSettingsPanel mainPane;
   private IndicatorSettingsPanel indicatorPane;
   private final DrawingSettingsPanel drawingPane;
   private ChartGraphPane graphPane;
   private final ChartPanel4 chartPanel;
   private TwsTabbedPane tabbedPane;
   /**
    * True for the main-pane-only dialogs; layoutButtons adds an Apply button only when this is
    * false.
    */
   private final boolean singleContract;

   public static ChartSettingsDialog createWindowed(JFrame frame, TwsChartSettings settings) {
      ChartWindowSetting setting = new ChartWindowSetting();
      setting.setChartSettings(settings);
      ChartWindow window = ChartWindowLauncher.createChartWindow(setting);
      // A null window from the launcher gives no dialog, so callers must check the result.
      return window != null ? new ChartSettingsDialog(frame, window, settings, true, false) : null;
   }

   public static ChartSettingsDialog createForWindow(ChartWindow cw, TwsChartSettings settings) {
      // The chart window is both the owner frame and the window whose settings are edited;
      // restored is false and updateOnly is true here.
      return new ChartSettingsDialog(cw, cw, settings, false, true);
   }

   public static ChartSettingsDialog createForChart(ChartPanel4 chartPanel) {
      return new ChartSettingsDialog(chartPanel);
   }

   private ChartSettingsDialog(JFrame frame, ChartWindow window, TwsChartSettings settings, boolean restored, boolean updateOnly) {
      super(frame, true, HelpContext.REAL_TIME_CHART, true);
      this.chartPanel = null;
      this.mainPane = new ChartSettingsPanel(this, window, settings, restored, updateOnly);
      this.indicatorPane = null;
      this.graphPane = null;
      this.drawingPane = null;
      this.panes.add(this.mainPane);
      this.singleContract = true;
      this.initPanes();
   }

   private ChartSettingsDialog(ChartPanel4 chartPanel) {
      super(chartPanel.getChartWindow2(), true, HelpContext.REAL_TIME_CHART, true);
      this.chartPanel = chartPanel;
      this.mainPane = new ChartSettingsPanel(this, chartPanel);
      this.panes.add(this.mainPane);
      if (ControlFlags.flag == 0) {
         if (isPanelEnabled()) {
            // Without drawing support the tabs hold only the main, indicator and graph panes.
            boolean drawingSupported = DrawingSupport.isSupported(chartPanel.getChartWindow2());
            if (!drawingSupported) {
               this.drawingPane = null;
            } else {
               this.drawingPane = new DrawingSettingsPanel(this, chartPanel);
               this.panes.add(this.drawingPane);
            }

            this.indicatorPane = new IndicatorSettingsPanel(this, chartPanel, chartPanel.getIndicatorModel());
            this.panes.add(this.indicatorPane);
            this.graphPane = new ChartGraphPane(this, chartPanel);
            this.panes.add(this.graphPane);
         } else {
            this.indicatorPane = null;
            this.graphPane = null;
            this.drawingPane = null;
         }
      } else {
         this.drawingPane = null;
      }

      this.singleContract = false;
      this.initPanes();
      UiDecorator.decorate((RootPaneContainer) this);
   }

   @Override
   public boolean onOk() {
      // Nothing is applied unless each enabled pane validates; true is returned only after the
      // panes have applied.
      boolean valid = this.validatePanes();
      if (ControlFlags.flag == 0) {
         if (valid) {
            Iterator iterator = this.panes.iterator();
            while (iterator.hasNext()) {
               IndexComparisonsPage pane = (IndexComparisonsPage) iterator.next();
               pane.apply();
               if (ControlFlags.flag != 0) {
                  break;
               }
            }
            return true;
         }

         valid = false;
      }

      return valid;
   }

   private boolean validatePanes() {
      Iterator iterator = this.panes.iterator();
      while (iterator.hasNext()) {
         IndexComparisonsPage pane = (IndexComparisonsPage) iterator.next();
         // Disabled panes are skipped, for example a drawing pane showing a contract other than
         // the main one.
         if (!pane.isEnabled()) {
            continue;
         }

         try {
            pane.validateInput();
         } catch (ValidationException e) {
            // With a single pane there is no tabbed pane, so there is nothing to select.
            if (this.panes.size() > 1) {
               this.tabbedPane.setSelectedComponent(pane.getComponent());
            }

            String message = e.getUserMessage();
            boolean hasMessage = UiUtils.isNotEmpty(message);
            if (ControlFlags.flag == 0) {
               if (hasMessage) {
                  UiUtils.showMessage(this, message);
               }

               hasMessage = false;
            }

            // The first failing pane ends validation; with ControlFlags.flag at zero the result is
            // false whether or not a message was shown.
            return hasMessage;
         }

         if (ControlFlags.flag != 0) {
            break;
         }
      }

      // Refresh on change is switched off before the panes refresh, and the chart then gets a
      // single onParameterChanged call at the end.
      if (this.chartPanel != null) {
         this.chartPanel.setRefreshOnChange(false);
      }

      // with several panes they are refreshed in a fixed order
      List orderedPanes;
      if (this.panes.size() > 1) {
         // Any of graphPane, indicatorPane or drawingPane may be null here; the null check below
         // skips them.
         orderedPanes = Arrays.asList(this.graphPane, this.indicatorPane, this.drawingPane, this.mainPane);
      } else {
         orderedPanes = this.panes;
      }

      Iterator ordered = orderedPanes.iterator();
      while (ordered.hasNext()) {
         IndexComparisonsPage pane = (IndexComparisonsPage) ordered.next();
         if (pane != null && pane.isEnabled()) {
            pane.refreshPanels();
         }
      }

      if (this.chartPanel != null) {
         DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, "Scraped all data",
                 new Object[]{"Restart", Boolean.valueOf(this.chartPanel.isRefreshOnChange())});
         this.chartPanel.onParameterChanged();
      }

      // Without the advanced feature, the index-data update and re-enabling step below is skipped.
      if (!isPanelEnabled()) {
         return true;
      }

      Iterator all = this.panes.iterator();
      while (all.hasNext()) {
         IndexComparisonsPage pane = (IndexComparisonsPage) all.next();
         pane.onIndexDataUpdated();
         // This re-enables every pane except the drawing pane, which keeps the state updateContract gave it.
         this.setPaneEnabled(pane, pane != this.drawingPane || pane.isEnabled());
         if (ControlFlags.flag != 0) {
            break;
         }
      }

      return true;
   }

   @Override
   public void onCancel() {
      Iterator iterator = this.panes.iterator();

      while (iterator.hasNext()) {
         IndexComparisonsPage pane = (IndexComparisonsPage) iterator.next();
         pane.cancel();
         if (ControlFlags.flag != 0) {
            break;
         }
      }

   }

   @Override
   protected void layoutButtons(JPanel panel) {
      UiDecorator.decorateButton(this.getMainPaneButton());
      UiDecorator.decorateButton(this.getCancelButton());
      // Buttons are laid out as the main pane button, then Apply (multi-pane dialog with the
      // advanced feature only), then Cancel.
      panel.add(this.getMainPaneButton());
      if (ControlFlags.flag == 0) {
         if (isPanelEnabled()) {
            if (ControlFlags.flag != 0) {
               return;
            }

            if (!this.singleContract) {
               JButton button = (new ApplyButtonAction(this, TagKeys.APPLY)).createButton();
               this.registerButton(button);
               panel.add(button);
            }
         }

         panel.add(this.getCancelButton());
      }
   }

   public void showMainPane() {
      this.selectPane(this.mainPane);
      this.setVisible(true);
   }

   /**
    * Shows the main pane with the contract added to the chart's contracts; without a contract it
    * opens for one to be entered.
    */
   public void showAddContract(Contract2 contract) {
      if (contract != null) {
         this.mainPane.addContract(contract);
      }
      this.showMainPane();
   }

   /**
    * These show methods expect the pane to exist. A null pane, such as with no drawing support or
    * a single pane, is reported on select and fails on the call that follows.
    */
   public void showIndicatorPane() {
      this.selectPane(this.indicatorPane);
      this.setVisible(true);
   }

   public void showIndicatorFor(ChartContract contract) {
      this.selectPane(this.indicatorPane);
      this.indicatorPane.selectContract(contract);
      this.setVisible(true);
   }

   public void showIndicatorFor(GraphKey key) {
      this.selectPane(this.indicatorPane);
      this.indicatorPane.selectGraph(key);
      this.setVisible(true);
   }

   public void showGraphPane() {
      this.selectPane(this.graphPane);
      this.setVisible(true);
   }

   /** Index comparisons are graphs of the chart: they are edited on the graph pane. */
   public void showCompareToIndex() {
      this.selectPane(this.graphPane);
      this.setVisible(true);
   }

   public void showGraph(GraphKey key) {
      this.selectPane(this.graphPane);
      this.graphPane.selectGraph(key);
      this.setVisible(true);
   }

   public void showAddIndicator(Indicator indicator) {
      this.selectPane(this.indicatorPane);
      this.indicatorPane.addIndicator(indicator);
      this.setVisible(true);
   }

   public void showDrawingPane() {
      this.selectPane(this.drawingPane);
      this.setVisible(true);
   }

   public void showDrawingFor(StudyItem item) {
      this.selectPane(this.drawingPane);
      this.drawingPane.selectItem(item);
      this.setVisible(true);
   }

   public void showDrawingFor(GraphKey key) {
      this.selectPane(this.drawingPane);
      this.drawingPane.selectGraph(key);
      this.setVisible(true);
   }

   public void updateContract(ChartContract contract) {
      if (ControlFlags.flag == 0) {
         if (this.drawingPane != null) {
            // The drawing pane is enabled only when this is the very object the main pane returns,
            // because the test compares references. Passing the main contract enables it, and any
            // other contract, even an equal copy, disables it.
            this.setPaneEnabled(this.drawingPane, contract == this.mainPane.getMainContract());
         }

         if (this.indicatorPane == null) {
            return;
         }
      }

      // The indicator pane follows each contract change, whatever state the drawing pane is left
      // in.
      this.indicatorPane.updateContract(contract);
   }

   private void setPaneEnabled(IndexComparisonsPage pane, boolean enabled) {
      pane.setEnabled(enabled);
      // Single-pane dialogs have no tabbed pane, so only the pane's own state changes.
      if (ControlFlags.flag == 0 && this.tabbedPane == null) {
         return;
      }

      int index = this.tabbedPane.indexOfComponent(pane.getComponent());
      // indexOfComponent returns -1 for a component that is not a tab.
      if (index > -1) {
         this.tabbedPane.setEnabledAt(index, enabled);
      }

   }

   private void initPanes() {
      // Example: a per-chart dialog with the feature and drawing support has four panes and gets
      // tabs named by each pane's title. A windowed dialog has one pane, whose component and title
      // fill the dialog directly.
      if (this.panes.size() > 1) {
         this.tabbedPane = new SettingsTabbedPane(this);
         this.tabbedPane.setTabStyle(TabStyle.STANDARD, null);
         Iterator iterator = this.panes.iterator();
         while (iterator.hasNext()) {
            IndexComparisonsPage pane = (IndexComparisonsPage) iterator.next();
            if (ControlFlags.flag != 0) {
               break;
            }

            if (pane != null) {
               this.tabbedPane.add(pane.getTitle(), pane.getComponent());
            }
         }

         this.setContent(this.tabbedPane);
         this.setTitle(Language.get("Chart_Settings"));
      } else if (this.panes.size() != 1) {
         UiUtils.reportError("Should have at least 1 settings pane");
      } else {
         IndexComparisonsPage pane = (IndexComparisonsPage) this.panes.get(0);
         this.setContent(pane.getComponent());
         this.setTitle(pane.getTitle());
      }

      this.pack();
      // A dialog owned by the chart's window opens beside it; any other dialog is centered on the
      // screen.
      if (this.chartPanel != null && this.getOwner() == this.chartPanel.getChartWindow2()) {
         UiUtils.positionNearOwner(this);
         return;
      }

      this.centerOnScreen();
   }

   private void selectPane(IndexComparisonsPage pane) {
      if (this.tabbedPane != null && pane != null) {
         // A disabled pane is never selected; the attempt is only logged.
         if (pane.isEnabled()) {
            this.tabbedPane.setSelectedComponent(pane.getComponent());
            if (ControlFlags.flag == 0) {
               return;
            }
         }

         DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.INFO, this, new Object[]{pane.getTitle(), "Cannot select, is disabled"});
         if (ControlFlags.flag == 0) {
            return;
         }
      }

      // A null pane is reported. In a single-pane dialog a non-null pane needs no selection, so
      // nothing happens.
      if (pane == null) {
         UiUtils.reportError("Received no pane");
      }

   }

   private static boolean isPanelEnabled() {
      // The feature is read again on each call rather than fixed when the dialog is built.
      return ClientContext.instance().features().isAdvancedChartSettings();
   }

   /**
    * Package-level hook into validatePanes. It runs the full method, including the pane and chart
    * refresh, not just the checks.
    */
   static boolean runValidation(ChartSettingsDialog dialog) {
      return dialog.validatePanes();
   }

   /**
    * Package-level access to the indicator pane, which is null when the advanced feature is off.
    */
   static IndicatorSettingsPanel getIndicatorPane(ChartSettingsDialog dialog) {
      return dialog.indicatorPane;
   }

   /** The main pane's symbol was resolved: the other panes go back to the main contract. */
   public void onSymbolSelected(jclient.scontract contract) {
      // The parameter is not used. Because the main contract itself is passed, updateContract
      // enables the drawing pane again.
      this.updateContract(this.mainPane.getMainContract());
   }

   /** The dialog's What_to_show choice changed: the main pane's time controls follow it. */
   void onWhatToShowBoxSelection() {
      this.mainPane.onWhatToShowBoxSelection();
   }
}
