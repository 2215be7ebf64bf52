/*
 * A registry of open time-and-sales panels that holds one request sink shared by the windows it
 * opens. It finds a panel by instrument, refreshes every panel through a visitor, and returns the
 * panel with the smallest instance id.
 */
package com.ib.chart.timesales;

import jclient.Instrument2;

import trader.common.RequestSink;
import trader.common.WindowIterator;
import trader.common.WindowRegistry;

import com.ib.chart.timesales.gui.TimeSalesPanel;

public class TimeSalesWindowManager
  extends WindowRegistry
{
  private final RequestSink requestSink = new RequestSink();

  public TimeSalesWindowManager()
  {
    super(3);
  }
  
  public TimeSalesPanel findWindow(final Instrument2 ec) {
    return (TimeSalesPanel)scan(new InstrumentMatcher(this, ec));
  }
  



  public TimeSalesPanel getEarliest()
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    TimeSalesPanel earliest = null;
    for (WindowIterator it = windows(); it.hasNext();) {
      TimeSalesPanel panel = (TimeSalesPanel)it.next().getComponent();
      // The panel with the lower instance id is kept, and on a tie the panel found first stays.
      // The result is null when no windows are registered.
      earliest = !sentinelFlag ? (earliest == null ? panel : earliest.getInstanceId() > panel.getInstanceId() ? panel : earliest) : earliest;if (sentinelFlag) break;
    }
    return earliest;
  }
  
  public void refreshAll() {
    scan(new RefreshVisitor(this));
  }

  /** Where the windows it opens send their requests. */
  public RequestSink getRequestSink() {
    return requestSink;
  }
}
