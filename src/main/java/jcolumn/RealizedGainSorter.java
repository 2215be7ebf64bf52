/*
 * Sort key giving the gap between the row's price and its bid, scaled by the contract's multiplier
 * and taken from the market-data view for the row's visual type.
 */
package jcolumn;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.record.PositionView;

class RealizedGainSorter
  extends jcolumn.sort.PriceSortBase
{
  RealizedGainSorter() {}
  
  public double getSortValue(RowContext row)
  {
    if (row == null) {
      return Double.MAX_VALUE;
    }
    Contract2 snapshot = row.getSnapshot();
    if (snapshot == null) {
      return Double.MAX_VALUE;
    }
    PositionView view = snapshot.getMarketData().getView(row.getVisualType());
    double price = view.getPrice();
    double bid = view.getBid();
    if ((!MarketData.isValid(price)) || (!MarketData.isValid(bid))) {
      // A missing row or snapshot returns before this check; an invalid price or bid also gives
      // Double.MAX_VALUE.
      return Double.MAX_VALUE;
    }
    // For example, price 10.5, bid 10.0 and multiplier 100 give 0.5 * 100 = 50.0.
    return (price - bid) * snapshot.getDetails().getMultiplier();
  }
}
