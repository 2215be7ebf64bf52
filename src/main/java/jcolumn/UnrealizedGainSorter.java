/*
 * Sort key giving the gap between the row's price and its ask, scaled by the contract's multiplier
 * and taken from the market-data view for the row's visual type.
 */
package jcolumn;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.record.PositionView;

class UnrealizedGainSorter
  extends jcolumn.sort.PriceSortBase
{
  UnrealizedGainSorter() {}
  
  public double getSortValue(RowContext row)
  {
    if (row == null) {
      return Double.MAX_VALUE;
    }
    Contract2 contract = row.getSnapshot();
    if (contract == null) {
      return Double.MAX_VALUE;
    }
    PositionView view = contract.getMarketData().getView(row.getVisualType());
    double price = view.getPrice();
    double ask = view.getAsk();
    // A missing row or contract returns before this check; an invalid price or ask also gives
    // Double.MAX_VALUE.
    if ((!MarketData.isValid(price)) || (!MarketData.isValid(ask))) {
      return Double.MAX_VALUE;
    }
    // For example, price 9.5, ask 10.0 and multiplier 100 give -0.5 * 100 = -50.0.
    return (price - ask) * contract.getDetails().getMultiplier();
  }
}
