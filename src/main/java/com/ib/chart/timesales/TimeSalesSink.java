/*
 * Declares the callbacks a time-and-sales consumer receives: price ticks as header, rows and
 * footer tagged with an id, whole records, time ranges, setters for start, end, price and count,
 * plus clear and flush.
 */
package com.ib.chart.timesales;

import solleza.xml.PriceTick;

public abstract interface TimeSalesSink
{
  public abstract void onRows(PriceTick tick, long id);
  
  public abstract void onHeader(PriceTick tick, long id);
  
  public abstract void onFooter(PriceTick tick, long id);
  
  public abstract void setStart(long start);
  
  public abstract void setPrice(double price);
  
  public abstract void clear();
  
  public abstract void setCount(int count);
  
  public abstract void addRecord(TimeSalesRecord record, long id);
  
  public abstract void addRange(long start, long end);
  
  public abstract void flush();
  
  public abstract void setEnd(long end);
}
