/*
 * Brings up the time and sales panel for one instrument when run: it reuses the panel the
 * factory's registry already shows for the instrument, else creates one from the application's
 * time and sales settings, then opens it.
 */
package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import java.util.TimeZone;

import jclient.Contract2;
import jclient.Instrument2;

import trader.common.RequestSink;

/**
 * Opens the time and sales window of an instrument: the open one for it, else a new one.
 */
public class OpenWindowTask implements Runnable {
  private final TimeSalesWindow factory;
  private final Instrument2 instrument;
  private final RequestSink sink;

  public OpenWindowTask(TimeSalesWindow factory, Instrument2 instrument, RequestSink sink) {
    this.factory = factory;
    this.instrument = instrument;
    this.sink = sink;
  }

  public void run() {
    TimeSalesPanel panel = ((TimeSalesWindowManager) factory.getRegistry()).findWindow(instrument);
    if (panel == null) {
      panel = factory.createComponent(null, TimeSalesPanel.TITLE,
          factory.getAppContext().getSettings().chartSettings().timeSalesSettings(), null);
    }
    // An instrument that is not a Contract2 opens as Contract2.EMPTY, always in the default time
    // zone.
    panel.openFor(instrument instanceof Contract2 ? (Contract2) instrument : Contract2.EMPTY, TimeZone.getDefault());
  }
}
