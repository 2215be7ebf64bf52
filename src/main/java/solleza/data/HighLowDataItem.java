package solleza.data;

import java.util.Date;

import chart.settings.AdjustableChartColor;

import belvalio.chart.BarReplacementData;

/**
 * One bar of a high/low (candle) series: its prices, volume and trade figures, its time span, and
 * the marks a user can put on it. A placeholder bar holds no data of its own and shows the close of
 * the real bar before it. Bars order by their start time.
 */
public class HighLowDataItem extends BaseDataItem implements OhlcData, Comparable<HighLowDataItem>
{
  /** The colour a user gave a bar, if any. */
  public static class ItemStyle
  {
    private AdjustableChartColor color;

    public AdjustableChartColor getColor()
    {
      return color;
    }

    public void setColor(AdjustableChartColor color)
    {
      this.color = color;
    }
  }

  private double high;
  private double low;
  private double open;
  private double close;
  private long volume;
  private int count;
  private double averagePrice;
  private final Date start;
  private Date end;
  private boolean closed;
  private final long duration;
  private int status;
  private int sourceType;
  private boolean placeholder;
  private HighLowDataItem previous;
  private HighLowDataItem linkedItem;
  private boolean marked;
  private boolean locked;
  private boolean hidden;
  private boolean label;
  private boolean line;
  private boolean highlighted;
  private boolean flagged;
  private final ItemStyle style = new ItemStyle();
  private BarReplacementData replacement;

  /** A bar of quotes: its average is the time-weighted price. */
  public HighLowDataItem(double high, double low, double open, double close, double averagePrice, Date start, Date end,
      Date maxShow, boolean closed, long duration, long displayDuration, int barCount, long period)
  {
    this.high = high;
    this.low = low;
    this.open = open;
    this.close = close;
    this.averagePrice = averagePrice;
    this.start = start;
    this.end = end;
    this.closed = closed;
    this.duration = duration;
  }

  /** A bar of trades: with its volume, trade count and volume-weighted price. */
  public HighLowDataItem(double high, double low, double open, double close, long volume, int index, int count,
      double averagePrice, Date start, Date end, Date maxShow, boolean closed, long duration, long displayDuration,
      int barCount)
  {
    this(high, low, open, close, averagePrice, start, end, maxShow, closed, duration, displayDuration, barCount, duration);
    this.volume = volume;
    this.count = count;
  }

  /** A placeholder bar for the given span. */
  public static HighLowDataItem placeholder(Date start, Date end)
  {
    HighLowDataItem item = new HighLowDataItem(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE,
        Double.MAX_VALUE, Double.MAX_VALUE, start, end, end, true, end.getTime() - start.getTime(),
        end.getTime() - start.getTime(), 0, end.getTime() - start.getTime());
    item.placeholder = true;
    return item;
  }

  /** Takes the prices and volume of a later part of the same bar. */
  public void merge(HighLowDataItem later)
  {
    if (later.getHigh() > getHigh() || !isDefined())
      high = later.getHigh();
    if (later.getLow() < getLow() || !isDefined())
      low = later.getLow();
    if (!isDefined())
      open = later.getOpen();
    close = later.getClose();
    long totalVolume = volume + later.volume;
    if (totalVolume > 0)
      averagePrice = (getTotalValue() + later.getTotalValue()) / totalVolume;
    else
      averagePrice = later.averagePrice;
    volume = totalVolume;
    count += later.count;
    if (later.end != null && (end == null || later.end.after(end)))
      end = later.end;
    closed = later.closed;
    status = later.status;
  }

  public double getHigh()
  {
    return placeholder && previous != null ? previous.getClose() : high;
  }

  public double getLow()
  {
    return placeholder && previous != null ? previous.getClose() : low;
  }

  public double getOpen()
  {
    return placeholder && previous != null ? previous.getClose() : open;
  }

  public double getClose()
  {
    return placeholder && previous != null ? previous.getClose() : close;
  }

  @Override
  public boolean isDefined()
  {
    return getOpen() != Double.MAX_VALUE && getHigh() != Double.MAX_VALUE && getLow() != Double.MAX_VALUE
        && getClose() != Double.MAX_VALUE;
  }

  /** A bar without prices, or a placeholder with no real bar before it. */
  public boolean isEmpty()
  {
    return !isDefined();
  }

  public long getVolume()
  {
    return volume;
  }

  public int getCount()
  {
    return count;
  }

  public double getAveragePrice()
  {
    return averagePrice;
  }

  /** Volume times average price: the value traded in the bar. */
  public double getTotalValue()
  {
    return volume > 0 ? averagePrice * volume : 0;
  }

  public Date getDate()
  {
    return start;
  }

  public Date getEndDate()
  {
    return end;
  }

  public long getStartTime()
  {
    return start.getTime();
  }

  public long getTime()
  {
    return start.getTime();
  }

  public long getTimestamp()
  {
    return start.getTime();
  }

  /** The end of the bar in milliseconds. */
  public long getTimeMillis()
  {
    return end != null ? end.getTime() : start.getTime() + duration;
  }

  public long getDuration()
  {
    return duration;
  }

  public boolean isClosed()
  {
    return closed;
  }

  public int getStatus()
  {
    return status;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public void setSourceType(int sourceType)
  {
    this.sourceType = sourceType;
  }

  public boolean isPlaceholder()
  {
    return placeholder;
  }

  public boolean hasPrevious()
  {
    return previous != null;
  }

  public void setPrevious(HighLowDataItem previous)
  {
    this.previous = previous;
  }

  /** The close of the bar before, or this bar's open when there is none: the base of its trend. */
  public double getPreviousValue()
  {
    return previous != null ? previous.getClose() : getOpen();
  }

  public double getCurrentValue()
  {
    return getClose();
  }

  public boolean isLinked()
  {
    return linkedItem != null;
  }

  public void setLinkedItem(HighLowDataItem linkedItem)
  {
    this.linkedItem = linkedItem;
  }

  public boolean isMarked()
  {
    return marked;
  }

  public void setMarked(boolean marked)
  {
    this.marked = marked;
  }

  public boolean isLocked()
  {
    return locked;
  }

  public boolean isHidden()
  {
    return hidden;
  }

  public void setHidden(boolean hidden)
  {
    this.hidden = hidden;
  }

  public boolean hasLabel()
  {
    return label;
  }

  public void setLabel(boolean label)
  {
    this.label = label;
  }

  public boolean hasLine()
  {
    return line;
  }

  public void setLine(boolean line)
  {
    this.line = line;
  }

  public boolean isHighlighted()
  {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted)
  {
    this.highlighted = highlighted;
  }

  public boolean isFlagged()
  {
    return flagged;
  }

  public void setFlagged(boolean flagged)
  {
    this.flagged = flagged;
  }

  public ItemStyle getStyle()
  {
    return style;
  }

  public boolean hasCustomColor()
  {
    return style.getColor() != null;
  }

  public AdjustableChartColor getCustomColor()
  {
    return style.getColor();
  }

  public void applyReplacement(BarReplacementData replacement)
  {
    this.replacement = replacement;
  }

  public void clearReplacement()
  {
    this.replacement = null;
  }

  public int compareTo(HighLowDataItem other)
  {
    long a = getTime();
    long b = other.getTime();
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  @Override
  public String toString()
  {
    return "HighLowDataItem[" + start + " O=" + getOpen() + " H=" + getHigh() + " L=" + getLow() + " C=" + getClose()
        + " V=" + volume + (placeholder ? " placeholder" : "") + "]";
  }
}
