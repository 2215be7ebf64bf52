/*
 * Wizard page that edits chart settings for one contract and then opens or extends a chart window.
 * The constructor builds settings from the shared preview-mode defaultConfig and hosts a
 * ChartSettingsFrame's content pane in a scroll pane. It also offers a show-only checkbox when a
 * window for the primary graph already exists. setSelectedGraphs supplies extra contracts.
 * applyChanges commits the frame and then either opens a new window with one graph copy per
 * selected contract, or, with show-only ticked, adds the missing contracts to the existing window,
 * queuing the final step on the Swing event thread.
 */
package com.ib.chart;

import feature.wizard.WizardEvent;
import feature.wizard.WizardPanel;

import solleza.settings.LayoutMode;
import solleza.settings.PanelMode;
import solleza.settings.ToolbarMode;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartWindowConfig;
import chart.settings.ChartWindowRegistry;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;
import trader.order.confirm.ConfirmPage;

public class ChartSettingsWizard extends WizardPanel implements ConfirmPage {
   /**
    * One static config is shared by every wizard: ChartSettingsFactory receives it and
    * DefaultChartWindow returns it, so a change here affects both. The static block sets a preview
    * layout, hides each listed bar, panel and overlay, and turns editing off.
    */
   private static final ChartWindowConfig defaultConfig = new ChartSettingSection$1();
   private final JCheckBox showOnlyCheckBox = new TagCheckBox(TagConstants.SHOW_ONLY);
   private ArrayList selectedGraphs;
   private final ChartSettingsFrame chartSettingsFrame;

   static {
      defaultConfig.setAppContext(AppContext.getInstance());
      defaultConfig.setLayoutMode(LayoutMode.PREVIEW);
      defaultConfig.setToolbarMode(ToolbarMode.NONE);
      defaultConfig.setMenuBarVisible(false);
      defaultConfig.setToolBarVisible(false);
      defaultConfig.setStatusBarVisible(false);
      defaultConfig.setLegendVisible(false);
      defaultConfig.setScrollBarVisible(false);
      defaultConfig.setTradingVisible(false);
      defaultConfig.setPanelMode(PanelMode.NONE);
      defaultConfig.setCrosshairVisible(false);
      defaultConfig.setHotButtonsVisible(false);
      defaultConfig.setButtonPanelVisible(false);
      defaultConfig.setDashboardVisible(false);
      defaultConfig.setTitleBarVisible(false);
      defaultConfig.setEditable(false);
   }

   /**
    * Returns the AppContext singleton; getChartSettingsStatic delegates here, and
    * ChartSettingsFrame takes the main window from it.
    */
   private static AppContext getCurrentSettings() {
      return AppContext.getInstance();
   }

   public Component getDialogComponent() {
      return this;
   }

   public WizardPanel getDialogWizard() {
      return this;
   }

   public ChartSettingsWizard(Contract2 contract) {
      super(TagConstants.CHART_SETTINGS.getText());

      TwsChartSettings chartSettings = ChartSettingsFactory.create(contract, defaultConfig);
      ChartWindowRegistry.initSettings(contract, chartSettings);
      this.chartSettingsFrame = new ChartSettingsFrame(chartSettings);
      
      Container main = SwingUtils.wrapInPanel(this.chartSettingsFrame.getRootPane().getContentPane());
      JScrollPane scrollPane = new JScrollPane(main);
      
      // 3 is BoxLayout.PAGE_AXIS, so the gap, scroll pane, gap and optional checkbox stack from
      // top to bottom.
      this.getBodyPanel().setLayout(new BoxLayout(this.getBodyPanel(), 3));
      this.getBodyPanel().add(SwingUtils.createGap());
      this.getBodyPanel().add(scrollPane);
      this.getBodyPanel().add(SwingUtils.createGap());
      // The checkbox is added only when ChartWindowRegistry already has a window for this primary
      // graph. applyChanges looks that window up again rather than keeping this reference.
      ChartWindow win = ChartWindowRegistry.findWindow(chartSettings.getPrimaryGraph());
      if(win != null) {
         this.getBodyPanel().add(SwingUtils.createIndented(this.showOnlyCheckBox, 10, 0));
         this.getBodyPanel().add(SwingUtils.createGap());
      }

      // One listener watches both the wrapper panel and the frame's content pane, so a size change
      // on either reaches it.
      SettingsResizeListener resizeListener = new SettingsResizeListener(this, main, scrollPane);
      main.addComponentListener(resizeListener);
      this.chartSettingsFrame.getRootPane().getContentPane().addComponentListener(resizeListener);
   }

   /**
    * Null disables and clears the checkbox, so applyChanges then always opens a new window. A
    * non-null list only enables the checkbox and keeps its current tick.
    */
   public void setSelectedGraphs(ArrayList graphs) {
      this.selectedGraphs = graphs;
      this.showOnlyCheckBox.setEnabled(this.selectedGraphs != null);
      if(this.selectedGraphs == null) {
         this.showOnlyCheckBox.setSelected(false);
      }

   }

   /**
    * Returns false when the frame's onOk fails. The window can be non-null after the lookup only
    * if selectedGraphs was non-null, so the existing-window branch always has a list to walk, and
    * the final false is reached only through a failed onOk.
    */
   public boolean applyChanges(JDialog dlg) {
      if(this.chartSettingsFrame.onOk()) {
         ChartWindow window = null;
         if(this.selectedGraphs != null && this.showOnlyCheckBox.isSelected()) {
            window = ChartWindowRegistry.findWindow(this.chartSettingsFrame.getPrimaryGraph());
         }

         if(window == null) {
            if(this.selectedGraphs != null) {
               int index = 0;

               // Each selected contract gets a copy of the frame's primary graph, stored under its
               // graph key. With contracts A and B, two entries are added, and a copy whose key is
               // already in the map replaces that entry.
               while(index < this.selectedGraphs.size()) {
                  Contract2 graphContract = (Contract2)this.selectedGraphs.get(index);
                  TwsGraphSettings settings = this.chartSettingsFrame.getPrimaryGraph().copyForContract(graphContract);
                  this.chartSettingsFrame.getChartSettings().getGraphs().put(settings.getGraphKey(), settings);
                  ++index;
               }
            }

            ChartWindowSetting windowSetting = new ChartWindowSetting();
            windowSetting.setChartSettings(this.chartSettingsFrame.getChartSettings());
            window = ChartWindowRegistry.openWindow(windowSetting);
            // If the registry opens no window, or if loadChart throws, false is returned and no
            // HideDialogShowWindowRunnable is queued.
            if(window == null) {
               return false;
            }

            try {
               window.getChartView().loadChart();
            } catch (ChartSettingsException e) {
               StringUtils.logError(e);
               return false;
            }

            // Queued with invokeLater, so it runs on the Swing event thread after applyChanges has
            // returned true.
            SwingUtilities.invokeLater(new HideDialogShowWindowRunnable(this, dlg, window));
            return true;
         }

         if(this.selectedGraphs != null) {
            // Copies here come from the existing window's own primary graph and settings, not from
            // the frame's edited ones.
            TwsChartSettings chartSettings = window.getChartView().getSettingsModel().getSettings();
            Iterator iterator = this.selectedGraphs.iterator();

            // Add each selected contract to the existing chart unless it is already shown
            while(iterator.hasNext()) {
               Contract2 contract = (Contract2)iterator.next();
               TwsGraphSettings graph = chartSettings.getPrimaryGraph().copyForContract(contract);
               // A contract whose graph key is already present is skipped; each new one refreshes
               // the graphs and appends a row to the contract table.
               TwsGraphSettings existing = chartSettings.getGraphs().get(graph.getGraphKey());
               if(existing == null) {
                  chartSettings.getGraphs().put(graph.getGraphKey(), graph);
                  window.getChartView().refreshGraphs();
                  window.getChartView().getContractTable().appendECRow(contract);
               }
            }

            SwingUtilities.invokeLater(new HideDialogShowWindowTask(this, dlg, window));
            return true;
         }
      }

      return false;
   }

   public void onWizardEvent(WizardEvent event) {
      this.fireWizardEvent(event);
   }

   static AppContext getChartSettingsStatic() {
      return getCurrentSettings();
   }

   static ChartWindowConfig getDefaultConfig() {
      return defaultConfig;
   }
}
