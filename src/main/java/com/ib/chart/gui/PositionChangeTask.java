/*
 * When run, writes a FINER debug entry under the POSITION area, then refreshes the renderer of the
 * owning ChartPanel3.
 */
package com.ib.chart.gui;

import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

class PositionChangeTask implements Runnable {

  final ChartPanel3 owner;

  PositionChangeTask(ChartPanel3 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    DebugLog.log(
        ChartLogWriter.DebugArea.POSITION, Level.FINER, owner, "Position changed, updating chart");
    ChartPanel3.getChartRendererOf(owner).refresh();
  }
}
