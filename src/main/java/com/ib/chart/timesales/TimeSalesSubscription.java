package com.ib.chart.timesales;

import belvalio.chart.TwsGraphSettings;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * The realtime stream of a time and sales panel: quotes or trades of its contract from a start time on.
 * No file shows a realtime stream's message, so subscribing only logs what was asked; the panel's table
 * shows the loaded history, and there is nothing to stop or forget.
 */
public abstract class TimeSalesSubscription {
  private final Contract2 contract;
  private final String streamed;

  protected TimeSalesSubscription(Contract2 contract, String streamed) {
    this.contract = contract;
    this.streamed = streamed;
  }

  /** Starts (or moves) the stream of the graph's contract to the given start time. */
  public void subscribe(TwsGraphSettings graphSettings, long startTime) {
    StringUtils.info("No realtime stream of " + streamed + " for " + contract + " from " + startTime);
  }

  /** Stops the stream; the panel drops it afterwards. */
  public void unsubscribe() {
  }

  /** Forgets what was streamed so far; the panel subscribes again after a reset. */
  public void reset() {
  }
}
