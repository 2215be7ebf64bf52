package com.ib.chart.gui;

import java.awt.event.ActionEvent;

import chart.settings.ChartToolbarItem;

import trader.action.SimpleAction;
import trader.common.tag.TagConstants;

/**
 * A HIDE-labelled action for one toolbar item. Performing it marks the item disabled and then
 * rebuilds the toolbar's chart.
 */
class ToolbarItemAction extends SimpleAction {
  final ChartToolBar toolBar;
  private final ChartToolbarItem item;

  public ToolbarItemAction(ChartToolBar toolBar, ChartToolbarItem item) {
    super(TagConstants.HIDE);
    this.toolBar = toolBar;
    this.item = item;
  }

  @Override
  public void perform(ActionEvent event) {
    item.setItemEnabled(false);
    ChartToolBar.getChartOf(this.toolBar).rebuild();
  }
}
