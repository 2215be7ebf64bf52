/*
 * Holds a fixed start time, end time and direction flag, plus first and last values and lower and
 * upper bounds that stay settable. The query builder reads the start, end and direction to build
 * history queries.
 */
package com.ib.chart.timesales;

public class TimeRange
{
  private final long startTime;
  private final long endTime;
  /**
   * When true, the series builder asks for queries in descending order, and otherwise in ascending
   * order.
   */
  private final boolean descending;
  /**
   * Unlike the three final fields, these four can change after construction and start at 0.
   */
  private long firstValue;
  private long lastValue;
  private long lowerBound;
  private long upperBound;
  
  public long getStartTime()
  {
    return startTime; } 
  public long getEndTime() { return endTime; } 
  public boolean isDescending() { return descending; }
  
  public long getLastValue() {
    return lastValue;
  }
  
  public long getFirstValue() {
    return firstValue;
  }
  
  public void setLastValue(long time) {
    lastValue = time;
  }
  
  public void setFirstValue(long first) {
    firstValue = first;
  }
  


  public TimeRange(long startTime, long endTime, boolean descending)
  {
    this.startTime = startTime;
    this.endTime = endTime;
    this.descending = descending;
  }

  /** The shown window's bounds, centred on the navigator's centre. */
  public void setLowerBound(long lowerBound) {
    this.lowerBound = lowerBound;
  }

  public void setUpperBound(long upperBound) {
    this.upperBound = upperBound;
  }
}
