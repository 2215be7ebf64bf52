package jcolumn;

import jclient.RowContext;

import trader.common.ContractText;

class BidAskSpreadSorter
  extends jcolumn.sort.PriceSortBase
{
  BidAskSpreadSorter() {}
  
  public double getSortValue(RowContext paramRowContext)
  {
    if (paramRowContext == null) {
      return Double.MAX_VALUE;
    }
    // A null row or snapshot sorts as Double.MAX_VALUE; otherwise the value is the spread of the
    // view's bid and ask.
    return paramRowContext.getSnapshot() != null ? ContractText.spread(false, paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getBid(), paramRowContext.getSnapshot().getMarketData().getView(paramRowContext.getVisualType()).getAsk()) : Double.MAX_VALUE;
  }
}
