package com.ib.chart.timesales;

import belvalio.chart.TwsGraphSettings;

/**
 * The realtime stream of a time and sales panel: quotes or trades of its contract from a start time on.
 */
public abstract class TimeSalesSubscription {
  /** Starts (or moves) the stream of the graph's contract to the given start time. */
  public abstract void subscribe(TwsGraphSettings graphSettings, long startTime);

  /** Stops the stream; the panel drops it afterwards. */
  public abstract void unsubscribe();

  /** Forgets what was streamed so far; the panel subscribes again after a reset. */
  public abstract void reset();
}
