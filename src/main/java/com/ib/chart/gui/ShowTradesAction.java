package com.ib.chart.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * An action labelled by the given tag; performing it asks the menu's chart window to show trades.
 */
class ShowTradesAction extends SimpleAction {
  final ChartTraderMenu menu;

  ShowTradesAction(ChartTraderMenu menu, DescriptionTag tag) {
    super(tag);
    this.menu = menu;
  }

  @Override
  public void perform(ActionEvent e) {
    ChartTraderMenu.getChartWindow(this.menu).onShowTrades();
  }
}
