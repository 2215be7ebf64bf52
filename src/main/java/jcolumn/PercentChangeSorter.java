package jcolumn;

import jclient.MarketData;
import jclient.RowContext;

class PercentChangeSorter
  extends jcolumn.sort.PriceSortBase
{
  PercentChangeSorter() {}
  
  public double getSortValue(RowContext paramRowContext)
  {
    // A null row or snapshot makes both values Double.MAX_VALUE before the validity check.
    double d1 = paramRowContext == null ? Double.MAX_VALUE : paramRowContext.getSnapshot() == null ? Double.MAX_VALUE : paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getPrice();
    double d2 = paramRowContext == null ? Double.MAX_VALUE : paramRowContext.getSnapshot() == null ? Double.MAX_VALUE : paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getAsk();
    if ((!MarketData.isValid(d1)) || (!MarketData.isValid(d2))) {
      return Double.MAX_VALUE;
    }
    // Example: price 105, ask 100 gives 5.0; an ask of 0 would give an infinite result.
    return (d1 - d2) / d2 * 100.0D;
  }
}
