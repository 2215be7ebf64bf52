package com.ib.chart;

import com.ib.chart.gui.ChartToolBar;
import com.ib.chart.indicators.plugin.gui.IndicatorMenu;
import com.ib.chart.settings.gui.ActionToolbarGroup;

import chart.settings.ChartAction;

import jtoolbar.ToolBar;

import trader.common.TitleButtonIcon;

/**
 * A toolbar entry that opens a list of further actions (chart types, indicators, tiling...) and
 * calls no method of its own.
 */
public class ListChartAction extends ChartAction {

   public ListChartAction(int id, String key, TitleButtonIcon icon, String title) {
      super(id, key, icon, null, title);
   }

   /**
    * The indicators entry is the button of the window's indicator menu (it shows that menu's icon):
    * a press lists the registry's indicators, and an item adds its indicator to the active chart.
    * The button takes the menu's enabled flag when it is made and nothing else sets it, so the menu is enabled first, as the toolbar's other buttons are.
    */
   @Override
   public ToolBar createButton(ChartToolBar bar, ChartActionManager manager) {
      ActionToolbarGroup group = listGroup(manager.getHost());
      if (group != null)
         return group.getToolBar();
      if (this == ChartActions.MODIFY_OR_REMOVE && manager.getHost() instanceof ChartWindow)
         return ((ChartWindow) manager.getHost()).getModifyRemoveActions().getToolBar();
      if (this != ChartActions.INDICATORS)
         return super.createButton(bar, manager);
      IndicatorMenu menu = new IndicatorMenu(manager.getHost());
      menu.setEnabled(true);
      return menu.getMenu();
   }

   /**
    * The window's group that the chart type, tile and arrows entries list (the window holds them, as
    * the integrated ticket window holds its chart type and arrow groups): its toolbar button lists
    * the group's actions, and an item acts on the window.
    */
   private ActionToolbarGroup listGroup(ChartWindowHost host) {
      if (this == ChartActions.CHART_TYPE)
         return host.getSettingsDialog();
      if (!(host instanceof ChartWindow))
         return null;
      if (this == ChartActions.TILE_CHARTS)
         return ((ChartWindow) host).getChartSettingsGui();
      return this == ChartActions.ARROWS ? ((ChartWindow) host).getSettingsMenu() : null;
   }
}
