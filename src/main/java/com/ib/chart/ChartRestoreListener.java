/*
 * Reports a chart restore's success or its failure; NO_OP is a single shared default listener.
 */
package com.ib.chart;

import belvalio.chart.ChartRestoreException;

public interface ChartRestoreListener {
   ChartRestoreListener NO_OP = new NoOpChartListener();

   void onRestored();

   void onRestoreFailed(ChartRestoreException error);
}
