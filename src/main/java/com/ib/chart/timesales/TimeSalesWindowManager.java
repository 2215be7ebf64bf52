package com.ib.chart.timesales;

import jclient.Instrument2;

import trader.common.RequestSink;
import trader.common.WindowIterator;
import trader.common.WindowRegistry;

import com.ib.chart.timesales.gui.TimeSalesPanel;

/**
 * Registry of open time and sales panels.
 */
public class TimeSalesWindowManager
  extends WindowRegistry
{
  private final RequestSink requestSink = new RequestSink();

  public TimeSalesWindowManager()
  {
    // Passes 3 to the base registry.
    super(3);
  }
  
  public TimeSalesPanel findWindow(final Instrument2 ec) {
    return (TimeSalesPanel)scan(new InstrumentMatcher(this, ec));
  }
  



  /**
   * Returns the panel with the lowest instance id, i.e. the oldest one, or null when none are
   * open.
   */
  public TimeSalesPanel getEarliest()
  {
    boolean bool = TimeSalesRecord2.sentinelFlag;
    TimeSalesPanel nm = null;
    for (WindowIterator lit = windows(); lit.hasNext();) {
      TimeSalesPanel n = (TimeSalesPanel)lit.next().getComponent();
      nm = !bool ? (nm == null ? n : nm.getInstanceId() > n.getInstanceId() ? n : nm) : nm;if (bool) break;
    }
    return nm;
  }
  
  public void refreshAll() {
    scan(new RefreshVisitor(this));
  }

  /** Where the windows it opens send their requests. */
  public RequestSink getRequestSink() {
    return requestSink;
  }
}
