/*
 * Accepts a frame only if it is an order event for the filter's contract: the same contract object
 * always matches, and a non-spread contract also matches any contract with the same security type
 * and symbol.
 */
package norveza;

import jclient.ManagedFrame;
import jclient.Contract2;
import trader.common.TradeFilter;

class MatchingOrderFilter implements TradeFilter
{
  final Contract2 contract;
  final TradingContext context;

  MatchingOrderFilter(TradingContext context, Contract2 contract)
  {
    this.context = context;
    this.contract = contract;
  }

  public boolean matches(ManagedFrame frame)
  {
    if (!(frame instanceof OrderEvent))
      return false;

    Contract2 frameContract = ((OrderEvent)frame).getContract();
    if (frameContract == contract)
      return true;

    // A spread contract matches only its own instance.
    if (contract.isSpread())
      return false;

    if (frameContract.getSecType() != contract.getSecType())
      return false;

    return frameContract.getSymbol().equals(contract.getSymbol());
  }
}
