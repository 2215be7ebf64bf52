package com.ib.chart.timesales;

import jclient.Contract2;
import jclient.Instrument2;

import trader.common.WindowVisitor;

import com.ib.chart.timesales.gui.TimeSalesPanel;

/**
 * Stops on the open time and sales panel that shows the instrument (the same contract id).
 */
public class InstrumentMatcher implements WindowVisitor
{
  final TimeSalesWindowManager owner;
  final Instrument2 ec;

  public InstrumentMatcher(TimeSalesWindowManager owner, Instrument2 ec)
  {
    this.owner = owner;
    this.ec = ec;
  }

  public boolean visit(Object window)
  {
    if (!(window instanceof TimeSalesPanel) || ec == null) {
      return false;
    }
    Contract2 contract = ((TimeSalesPanel)window).getContract();
    return contract != null && contract.getConId() == ec.getConId();
  }
}
