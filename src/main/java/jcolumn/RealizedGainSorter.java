package jcolumn;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.record.PositionView;

class RealizedGainSorter
  extends jcolumn.sort.PriceSortBase
{
  RealizedGainSorter() {}
  
  public double getSortValue(RowContext paramRowContext)
  {
    if (paramRowContext == null) {
      return Double.MAX_VALUE;
    }
    Contract2 localContract = paramRowContext.getSnapshot();
    if (localContract == null) {
      return Double.MAX_VALUE;
    }
    PositionView localPositionView = localContract.getMarketData().getView(paramRowContext.getVisualType());
    double d1 = localPositionView.getPrice();
    double d2 = localPositionView.getBid();
    // A missing row or snapshot, or an invalid price or bid, yields Double.MAX_VALUE for the sort.
    if ((!MarketData.isValid(d1)) || (!MarketData.isValid(d2))) {
      return Double.MAX_VALUE;
    }
    // Example: price 10.0, bid 9.5, multiplier 100 gives 50.0.
    return (d1 - d2) * localContract.getDetails().getMultiplier();
  }
}
