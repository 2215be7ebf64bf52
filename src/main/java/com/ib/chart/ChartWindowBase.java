/*
 * Gives ChartWindowHost a do-nothing base: every query returns null, false or 0, every void method
 * has an empty body, and getWindow simply returns getFrame(). A subclass overrides only what it
 * needs, as DefaultChartWindow does with getWindowConfig alone. Callers holding such a subclass
 * must therefore cope with the null results of everything left unoverridden.
 */
package com.ib.chart;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.plot.PlotButtonPanel;
import com.ib.chart.charting.tooltip.TooltipHandler;
import com.ib.chart.gui.ChartController;
import com.ib.chart.gui.ChartPanel3;
import com.ib.chart.gui.ChartSidePanel;
import com.ib.chart.gui.ChartRootPanel;
import com.ib.chart.gui.ToolTipWindow;
import com.ib.chart.settings.gui.ChartTypeGroup;
import com.ib.chart.settings.gui.TileChartsGroup;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JFrame;

import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import trader.action.ActionModel;

public abstract class ChartWindowBase implements ChartWindowHost {
   /**
    * Returns null here, so code that reaches a chart through this base must check the result
    * before calling on it.
    */
   public ChartActionManager getChart() {
      return null;
   }

   public void setToolbarVisible(boolean visible) {
   }

   public void setStatusVisible(boolean visible) {
   }

   public void setButtonPanelVisible(boolean visible) {
   }

   public void setStatusBarVisible(boolean visible) {
   }

   public void setHostVisible(boolean visible) {
   }

   public void refreshLayout() {
   }

   /**
    * Returns com.ib.chart.charting.ChartModel, a different type from the
    * com.ib.chart.gui.ChartModel returned by getChartModel.
    */
   public ChartModel getChartPanel() {
      return null;
   }

   public ChartPopupMenu getChartTools() {
      return null;
   }

   public ManagerContext getChartConfig() {
      return null;
   }

   public ChartWindowConfig getWindowConfig() {
      return null;
   }

   public ChartWindowSetting getChartWindowSetting() {
      return null;
   }

   public ActionModel getActionModel() {
      return null;
   }

   public ChartTypeGroup getSettingsDialog() {
      return null;
   }

   public void setChartEnabled(boolean enabled) {
   }

   public ChartRootPanel getChartRootPanel() {
      return null;
   }

   public JFrame getFrame() {
      return null;
   }

   public ChartController getController() {
      return null;
   }

   public boolean isEditing() {
      return false;
   }

   public void onAddArrow() {
   }

   public void onAddHorizontalMarker() {
   }

   public void onAddVerticalMarker() {
   }

   public void onEdit() {
   }

   public void onShowHotButtons() {
   }

   public void onToggleCrosshair() {
   }

   public TwsChartSettings getChartSettings() {
      return null;
   }

   public String getTitle() {
      return null;
   }

   public void showMessage(String title, Color borderColor) {
   }

   public void setGridVisible(boolean visible) {
   }

   /**
    * isZoomed, isLoaded and isEditing all report false unless overridden.
    */
   public boolean isZoomed() {
      return false;
   }

   public boolean isLoaded() {
      return false;
   }

   public TileChartsGroup getChartSettingsGui() {
      return null;
   }

   public ToolTipWindow getTitleBar() {
      return null;
   }

   public void onSaveState() {
   }

   public void onRestoreState() {
   }

   public AbstractContent getContent() {
      return null;
   }

   public com.ib.chart.gui.ChartModel getChartModel() {
      return null;
   }

   public ChartPanel3 getMainPanel() {
      return null;
   }

   public PlotButtonPanel getButtonPanel() {
      return null;
   }

   public ChartSidePanel getSidePanel() {
      return null;
   }

   public ChartScrollModel getView() {
      return null;
   }

   /**
    * Built on getFrame rather than a field, so overriding getFrame changes this result too; in
    * this base both are null.
    */
   public Window getWindow() {
      return getFrame();
   }

   /**
    * Every instance reports 0 unless a subclass overrides this, so the value alone does not tell
    * such windows apart.
    */
   public int getWindowId() {
      return 0;
   }

   public TooltipHandler getMouseHandler() {
      return null;
   }

   public void setDataReady(boolean ready) {
   }

   /**
    * False here means a bare instance offers no trading from the chart.
    */
   public boolean isTradingEnabled() {
      return false;
   }

   public void refreshDashboard() {
   }

   public void rebuild() {
   }
}
