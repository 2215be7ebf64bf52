/*
 * Sort key giving the percent difference between the row's price and its bid, taken from the
 * market-data view for the row's visual type.
 */
package jcolumn;

import jclient.MarketData;
import jclient.RowContext;

class PercentChangeHighSorter
  extends jcolumn.sort.PriceSortBase
{
  PercentChangeHighSorter() {}
  
  public double getSortValue(RowContext row)
  {
    double price = row == null ? Double.MAX_VALUE : row.getSnapshot() == null ? Double.MAX_VALUE : row.getSnapshot().getMarketData().getView(row.getVisualType()).getPrice();
    double bid = row == null ? Double.MAX_VALUE : row.getSnapshot() == null ? Double.MAX_VALUE : row.getSnapshot().getMarketData().getView(row.getVisualType()).getBid();
    // A missing row or snapshot gives both values Double.MAX_VALUE; that value, like any invalid
    // price or bid, is checked here and returns Double.MAX_VALUE.
    if ((!MarketData.isValid(price)) || (!MarketData.isValid(bid))) {
      return Double.MAX_VALUE;
    }
    // For example, price 105 and bid 100 give (105 - 100) / 100 * 100 = 5.0.
    return (price - bid) / bid * 100.0D;
  }
}
