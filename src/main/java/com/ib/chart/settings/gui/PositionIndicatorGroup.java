/*
 * Toolbar group that chooses how the chart shows its position indicator: none, line, field or
 * custom, at indices 0 to 3. getDefaultIndex reads the chart panel's settings back into an index.
 * setIndicatorType, reached through applyIndicatorType, writes the type and the show flag and then
 * refreshes the panel.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;

import chart.settings.ChartWindowConfig.PositionIndicatorType;

import ji18n.Language;

import belvalio.chart.TwsChartSettings;
import trader.action.ActionItem;

public class PositionIndicatorGroup extends ActionToolbarGroup {
   /**
    * Tag key. getTitle returns the same literal.
    */
   public static final String tag = "Position_Indicator";
   public static final String title;
   private static final String noneLabel;
   private static final String lineLabel;
   private static final String fieldLabel;
   private static final String customLabel;
   private final ChartWindow chartWindow;

   @Override
   protected String getTitle() {
      return "Position_Indicator";
   }

   @Override
   protected String getTooltip() {
      return title;
   }

   public PositionIndicatorGroup(ChartWindow chartWindow) {
      this.actions = new ActionItem[4];
      this.chartWindow = chartWindow;
      // Index order must match getDefaultIndex: 0 none, 1 line, 2 field, 3 custom.
      this.actions[0] = new HorizontalMarkerAction(this, noneLabel, null, 0);
      this.actions[1] = new MetricsPanel(this, lineLabel, null, 1);
      this.actions[2] = new SectionPanel(this, fieldLabel, null, 2);
      this.actions[3] = new CustomPositionAction(this, customLabel, null, 3);
   }

   public boolean isIndicatorShown() {
      return this.chartWindow.getChartPanel().getSettings().isShowPositionIndicator();
   }

   // A null type hides the position indicator
   private void setIndicatorType(PositionIndicatorType type) {
      // Stays false for a null type, so the stored type is kept but the indicator is hidden.
      boolean shown = false;
      TwsChartSettings settings = this.chartWindow.getChartPanel().getSettings();
      if (type != null) {
         settings.setPositionIndicatorType(type);
         shown = true;
      }

      settings.setShowPositionIndicator(shown);
      // Refresh only after both settings are written, so the panel redraws with the new state.
      this.chartWindow.getChartPanel().refresh();
   }

   @Override
   protected int getDefaultIndex() {
      TwsChartSettings settings = this.chartWindow.getChartPanel().getSettings();
      PositionIndicatorType type = settings.getPositionIndicatorType();
      int index = 0;
      // A hidden indicator maps to 0 whatever type is stored. A shown indicator whose type is none
      // of the three listed also maps to 0.
      if (settings.isShowPositionIndicator()) {
         if (type == PositionIndicatorType.LINE) {
            index = 1;
         } else if (type == PositionIndicatorType.FIELD) {
            index = 2;
         } else if (type == PositionIndicatorType.CUSTOM) {
            index = 3;
         }
      }

      return index;
   }

   static void applyIndicatorType(PositionIndicatorGroup group, PositionIndicatorType type) {
      group.setIndicatorType(type);
   }

   static {
      title = Language.get("Position_Indicator");
      noneLabel = Language.get("None");
      lineLabel = Language.get("Line");
      fieldLabel = Language.get("Field");
      customLabel = Language.get("Custom");
   }
}
