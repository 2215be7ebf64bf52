/*
 * Toolbar group for how charts are tiled in a window: grid, horizontal, vertical or custom, at
 * indices 0 to 3. The current index comes straight from the window setting's tile mode, so those
 * mode values must line up with the action order.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;

import ji18n.Language;

import belvalio.chart.ChartWindowSetting;
import trader.action.ActionItem;
import trader.common.IconRegistry;

public class TileChartsGroup extends ActionToolbarGroup {
   public static final String tag = "Tile_Charts";
   public static final String title;
   /**
    * These labels are used as plain, untranslated action titles.
    */
   private static final String customLabel = "Custom";
   private static final String gridLabel = "Grid";
   private static final String horizontalLabel = "Horizontal";
   private static final String verticalLabel = "Vertical";
   private final ChartWindow chartWindow;

   @Override
   protected String getTitle() {
      return "Tile_Charts";
   }

   @Override
   protected String getTooltip() {
      return title;
   }

   public TileChartsGroup(ChartWindow chartWindow) {
      this.actions = new ActionItem[4];
      this.chartWindow = chartWindow;
      this.actions[0] = new ScannerController(this, "Grid", IconRegistry.TILE_GRID_ICON, 0);
      this.actions[1] = new HorizontalTileAction(this, "Horizontal", IconRegistry.TILE_HORIZONTAL_ICON, 1);
      this.actions[2] = new VerticalTileAction(this, "Vertical", IconRegistry.TILE_VERTICAL_ICON, 2);
      this.actions[3] = new CustomTileAction(this, "Custom", IconRegistry.TILE_CUSTOM_ICON, 3);
   }

   @Override
   protected int getDefaultIndex() {
      ChartWindowSetting setting = this.chartWindow.getSetting();
      // Without a window setting the group falls back to the first action, index 0.
      if (setting == null) {
         return 0;
      }

      setting = this.chartWindow.getSetting();
      return setting.getTileMode();
   }

   /**
    * Package-level access to the window for helper classes.
    */
   static ChartWindow chartWindowOf(TileChartsGroup group) {
      return group.chartWindow;
   }

   static {
      title = Language.get("Tile_Charts");
   }
}
