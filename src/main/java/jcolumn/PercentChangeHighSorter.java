package jcolumn;

import jclient.MarketData;
import jclient.RowContext;

class PercentChangeHighSorter
  extends jcolumn.sort.PriceSortBase
{
  PercentChangeHighSorter() {}
  
  public double getSortValue(RowContext paramRowContext)
  {
    // A null row or snapshot makes both values Double.MAX_VALUE before the validity check.
    double d1 = paramRowContext == null ? Double.MAX_VALUE : paramRowContext.getSnapshot() == null ? Double.MAX_VALUE : paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getPrice();
    double d2 = paramRowContext == null ? Double.MAX_VALUE : paramRowContext.getSnapshot() == null ? Double.MAX_VALUE : paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getBid();
    if ((!MarketData.isValid(d1)) || (!MarketData.isValid(d2))) {
      return Double.MAX_VALUE;
    }
    // Example: price 110, bid 100 gives 10.0; a bid of 0 would give an infinite result.
    return (d1 - d2) / d2 * 100.0D;
  }
}
