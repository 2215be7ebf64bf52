package com.ib.chart;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.gui.ChartController;
import com.ib.chart.gui.ChartRootPanel;
import com.ib.chart.gui.ToolTipWindow;
import com.ib.chart.settings.gui.ChartTypeGroup;
import com.ib.chart.settings.gui.TileChartsGroup;

import java.awt.Color;

import javax.swing.JFrame;

import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import trader.action.ActionModel;

/**
 * Every method here is a no-op that returns null, false or nothing, so a subclass overrides only
 * what it needs; callers of a bare instance must handle those null returns.
 */
public abstract class ChartWindowBase implements ChartWindowHost {
   public ChartActionManager getWindowHost() {
      return null;
   }

   public void setToolbarVisible(boolean visible) {
   }

   public void setStatusVisible(boolean visible) {
   }

   public void setHostVisible(boolean visible) {
   }

   public void refreshLayout() {
   }

   public ChartModel getChartPanel() {
      return null;
   }

   public ChartPopupMenu getChartToolbar() {
      return null;
   }

   public ManagerContext getChartSettingsModel() {
      return null;
   }

   public ChartWindowConfig getWindowConfig() {
      return null;
   }

   public ChartWindowSetting getWindowSetting() {
      return null;
   }

   /**
    * False here means a bare instance never reports unsaved changes.
    */
   public boolean isChartDirty() {
      return false;
   }

   public ActionModel getActionModel() {
      return null;
   }

   public ChartTypeGroup getColorSettingsModel() {
      return null;
   }

   public void setChartEnabled(boolean enabled) {
   }

   public ChartRootPanel getChartRootPanel() {
      return null;
   }

   public JFrame getParentFrame() {
      return null;
   }

   public ChartController getChartController() {
      return null;
   }

   /**
    * False here means a bare instance never reports itself as being edited.
    */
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

   public String getChartTitle() {
      return null;
   }

   public void setTitleColor(String title, Color borderColor) {
   }

   public void setGridVisible(boolean visible) {
   }

   public boolean isZoomed() {
      return false;
   }

   public boolean isLoaded() {
      return false;
   }

   public TileChartsGroup getSymbolSettings() {
      return null;
   }

   public ToolTipWindow getSelectionModel() {
      return null;
   }

   public void onSaveState() {
   }

   public void onRestoreState() {
   }

   public AbstractContent getChartSettingsSnapshot() {
      return null;
   }
}
