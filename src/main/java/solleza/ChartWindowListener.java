/*
 * Callback contract for a chart window: it receives query events (beginning, each data item, end),
 * status, warning and notice text, load, redraw and session exit, and exposes its symbol, bar
 * count, model, view, time range and window.
 */
package solleza;

import java.awt.Window;

import solleza.data.ChartDataItem;

import jclient.record.DelayedPolicy;

import rallero.RequestListener;

public interface ChartWindowListener extends RequestListener, DelayedPolicy{

  String getSymbol();

  int getBarCount();

  ChartModel getChartModel();

  ChartView getChartView();

  void onStatusUpdate(String text, String type);

  void onWarning(String text);

  void onBeginningOfQuery();

  void onDataItem(ChartDataItem item);

  void onEndAllQuery();

  void onNotice(String message);

  void refreshView();

  long getStartTime();

  long getEndTime();

  SecurityRef getChartContext();

  boolean isLoaded();

  void onDataLoaded();

  void onUpdateRequired();

  void onSessionExit();

  void onRedraw();

  Window getWindow();
}
