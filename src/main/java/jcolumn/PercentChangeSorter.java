/*
 * Sort key giving the percent difference between the row's price and its ask, taken from the
 * market-data view for the row's visual type.
 */
package jcolumn;

import jclient.MarketData;
import jclient.RowContext;

class PercentChangeSorter
  extends jcolumn.sort.PriceSortBase
{
  PercentChangeSorter() {}
  
  public double getSortValue(RowContext row)
  {
    double price = row == null ? Double.MAX_VALUE : row.getSnapshot() == null ? Double.MAX_VALUE : row.getSnapshot().getMarketData().getView(row.getVisualType()).getPrice();
    double ask = row == null ? Double.MAX_VALUE : row.getSnapshot() == null ? Double.MAX_VALUE : row.getSnapshot().getMarketData().getView(row.getVisualType()).getAsk();
    // A missing row or snapshot, or an invalid price or ask, makes the key Double.MAX_VALUE.
    if ((!MarketData.isValid(price)) || (!MarketData.isValid(ask))) {
      return Double.MAX_VALUE;
    }
    // For example, price 98 and ask 100 give (98 - 100) / 100 * 100 = -2.0.
    return (price - ask) / ask * 100.0D;
  }
}
