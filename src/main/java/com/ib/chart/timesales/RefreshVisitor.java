package com.ib.chart.timesales;

import trader.common.WindowVisitor;

import com.ib.chart.timesales.gui.TimeSalesPanel;

/**
 * Refreshes every open time and sales panel; it never stops the scan.
 */
public class RefreshVisitor implements WindowVisitor
{
  final TimeSalesWindowManager owner;

  public RefreshVisitor(TimeSalesWindowManager owner)
  {
    this.owner = owner;
  }

  public boolean visit(Object window)
  {
    if (window instanceof TimeSalesPanel) {
      ((TimeSalesPanel)window).refreshAll();
    }
    return false;
  }
}
