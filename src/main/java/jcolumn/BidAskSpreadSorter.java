/*
 * Sort key for rows by bid-ask spread. ContractText.spread computes it from the bid and ask of the
 * row's market-data view for its visual type.
 */
package jcolumn;

import jclient.RowContext;

import trader.common.ContractText;

class BidAskSpreadSorter
  extends jcolumn.sort.PriceSortBase
{
  BidAskSpreadSorter() {}
  
  public double getSortValue(RowContext row)
  {
    if (row == null) {
      // A missing row or a missing snapshot gives the key Double.MAX_VALUE.
      return Double.MAX_VALUE;
    }
    return row.getSnapshot() != null ? ContractText.spread(false, row.getSnapshot().getMarketData().getView(row.getVisualType()).getBid(), row.getSnapshot().getMarketData().getView(row.getVisualType()).getAsk()) : Double.MAX_VALUE;
  }
}
