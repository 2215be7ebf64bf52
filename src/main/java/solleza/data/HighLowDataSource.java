package solleza.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import com.ib.support.indicator.PriceRange;

/**
 * The high/low series a chart draws, as the OHLC data of a dataset: x is a bar's start, y its
 * close. Bars without prices (placeholders before any real bar) count in no bounds. Observers are
 * told of each change with the index of the series, or null for all.
 */
public class HighLowDataSource extends Observable
{
  private final List series = new ArrayList();

  public void addSeries(HighLowDataSeries newSeries)
  {
    series.add(newSeries);
    fireChanged(null);
  }

  public int getSeriesCount()
  {
    return series.size();
  }

  public HighLowDataSeries getHighLowSeries(int index)
  {
    return index >= 0 && index < series.size() ? (HighLowDataSeries) series.get(index) : null;
  }

  public CandleSeries getCandleSeries(int index)
  {
    HighLowDataSeries s = getHighLowSeries(index);
    return s == null ? null : new CandleSeries(s);
  }

  public String getSeriesName(int index)
  {
    return getHighLowSeries(index).getSeriesName();
  }

  public Comparable getSeriesKey(int index)
  {
    return getHighLowSeries(index).getKey();
  }

  public long getSeriesTimestamp(int index)
  {
    return getHighLowSeries(index).getTimestamp();
  }

  public int getItemCount(int index)
  {
    HighLowDataSeries s = getHighLowSeries(index);
    return s == null ? 0 : s.getItemCount();
  }

  private HighLowDataItem item(int s, int i)
  {
    return getHighLowSeries(s).getItem(i);
  }

  /** Drops every series. */
  public void clearData()
  {
    series.clear();
    fireChanged(null);
  }

  /** Tells the observers that the series of this index changed. */
  public void refreshSeries(int index)
  {
    fireChanged(Integer.valueOf(index));
  }

  private void fireChanged(Object which)
  {
    setChanged();
    notifyObservers(which);
  }

  /**
   * Takes a new last price into the last bar of a series: it becomes the close and widens high
   * and low. False when the series has no bar with prices.
   */
  public boolean setValueAt(int index, double value)
  {
    HighLowDataSeries s = getHighLowSeries(index);
    if (s == null || s.getItemCount() == 0)
      return false;
    HighLowDataItem last = s.getItem(s.getItemCount() - 1);
    if (last.isEmpty())
      return false;
    HighLowDataItem tick = new HighLowDataItem(value, value, value, value, 0L, Integer.MAX_VALUE, 0, value,
        last.getDate(), last.getEndDate(), last.getEndDate(), last.isClosed(), last.getDuration(),
        last.getDuration(), 1);
    last.merge(tick);
    fireChanged(Integer.valueOf(index));
    return true;
  }

  public double getXValue(int s, int i)
  {
    return item(s, i).getTime();
  }

  public Number getX(int s, int i)
  {
    return Long.valueOf(item(s, i).getTime());
  }

  public double getYValue(int s, int i)
  {
    return item(s, i).getClose();
  }

  public Number getY(int s, int i)
  {
    return Double.valueOf(getYValue(s, i));
  }

  public double getHighValue(int s, int i)
  {
    return item(s, i).getHigh();
  }

  public Number getHigh(int s, int i)
  {
    return Double.valueOf(getHighValue(s, i));
  }

  public double getLowValue(int s, int i)
  {
    return item(s, i).getLow();
  }

  public Number getLow(int s, int i)
  {
    return Double.valueOf(getLowValue(s, i));
  }

  public double getOpenValue(int s, int i)
  {
    return item(s, i).getOpen();
  }

  public Number getOpen(int s, int i)
  {
    return Double.valueOf(getOpenValue(s, i));
  }

  public double getCloseValue(int s, int i)
  {
    return item(s, i).getClose();
  }

  public Number getClose(int s, int i)
  {
    return Double.valueOf(getCloseValue(s, i));
  }

  public Number getStart(int s, int i)
  {
    return Long.valueOf(item(s, i).getTime());
  }

  public Number getEnd(int s, int i)
  {
    return Long.valueOf(item(s, i).getTimeMillis());
  }

  public Number getMid(int s, int i)
  {
    HighLowDataItem it = item(s, i);
    return Long.valueOf((it.getTime() + it.getTimeMillis()) / 2);
  }

  public Number getVolume(int s, int i)
  {
    return Long.valueOf(item(s, i).getVolume());
  }

  public PriceBar getPriceBar(long index, int s)
  {
    HighLowDataItem it = item(s, (int) index);
    return it == null ? null : new PriceBar(it.getTime(), it.getOpen(), it.getHigh(), it.getLow(), it.getClose());
  }

  /** From the first start to the last end, or only to the last start without the interval; null when empty. */
  public PriceRange getDomainRange(boolean includeInterval)
  {
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    for (int s = 0; s < series.size(); s++)
    {
      for (int i = 0; i < getItemCount(s); i++)
      {
        HighLowDataItem it = item(s, i);
        if (it.isEmpty())
          continue;
        min = Math.min(min, it.getTime());
        max = Math.max(max, includeInterval ? it.getTimeMillis() : it.getTime());
      }
    }
    return min <= max ? new PriceRange(min, max) : null;
  }

  public double getDomainLowerBound(boolean includeInterval)
  {
    PriceRange r = getDomainRange(includeInterval);
    return r == null ? Double.NaN : r.getLow();
  }

  public double getDomainUpperBound(boolean includeInterval)
  {
    PriceRange r = getDomainRange(includeInterval);
    return r == null ? Double.NaN : r.getHigh();
  }

  /** From the lowest low to the highest high of the bars with prices; null when there are none. */
  public PriceRange getValueRange(boolean includeInterval)
  {
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    for (int s = 0; s < series.size(); s++)
    {
      for (int i = 0; i < getItemCount(s); i++)
      {
        HighLowDataItem it = item(s, i);
        if (it.isEmpty())
          continue;
        min = Math.min(min, it.getLow());
        max = Math.max(max, it.getHigh());
      }
    }
    return min <= max ? new PriceRange(min, max) : null;
  }

  public double getRangeLowerBound(boolean includeInterval)
  {
    PriceRange r = getValueRange(includeInterval);
    return r == null ? Double.NaN : r.getLow();
  }

  public double getRangeUpperBound(boolean includeInterval)
  {
    PriceRange r = getValueRange(includeInterval);
    return r == null ? Double.NaN : r.getHigh();
  }
}
