/*
 * Receives rows dropped onto a chart, keeps the first row's contract as the ticker, and publishes
 * a TickerDropEvents event carrying this handler so listeners can read getTicker and getHostItem.
 */
package com.ib.chart.gui;

import javax.swing.JComponent;

import feature.messages.ticker.TickerDropEvents;

import solleza.misc.HostItem;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import pelbetec.selection.Context;

import jtable.row.BaseRowTable;

import jutils.StringUtils;

import trader.common.data.RowTransferHandler;

public class ChartTransferHandler extends RowTransferHandler {

  private static final long serialVersionUID = 1L;

  private final HostItem hostItem;

  public HostItem getHostItem() {
    return hostItem;
  }

  private Contract2 ticker;

  public Contract2 getTicker() {
    return ticker;
  }

  @Override
  public Context contextOf(BaseRowTable table) {
    // The same context is returned for any table.
    return Context.CHART_TRADER__TABLE;
  }

  public ChartTransferHandler(HostItem item) {
    super(AppContext.getInstance());
    hostItem = item;
  }

  @Override
  protected void importRows(JComponent item, RowContext[] rows) {
    // Only the first row is read; the caller must pass at least one. Its snapshot is preferred
    // over the linkable path.
    if (rows[0].getSnapshot() != null) {
      ticker = rows[0].getSnapshot();
      TickerDropEvents.publish(this);
      return;
    }

    // A row with neither a snapshot nor a link is logged as an error, and the ticker keeps its
    // previous value.
    if (!rows[0].isLinkable()) {
      StringUtils.logError(
          new StringBuilder().append("we expect only tickers here").toString());
      return;
    } else {
      ticker = rows[0].getPrimarySnapshot();
      TickerDropEvents.publish(this);
    }
  }
}
