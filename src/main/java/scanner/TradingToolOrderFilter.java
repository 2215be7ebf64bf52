package scanner;

import norrivio.attribs.TradingToolId;

import jclient.Order;

import trader.common.order.OrderFilter;

import trader.order.OrderFilterType;

public class TradingToolOrderFilter extends OrderFilter {
  public TradingToolOrderFilter() {
    // Uses the DEFAULT filter type with a null second argument.
    super(OrderFilterType.DEFAULT, null);
  }

  /**
   * {@inheritDoc}
   *
   * @return false
   */
  @Override
  public boolean isUnconditional() {
    // Always returns false, while accepts still filters on the trading tool id.
    return false;
  }

  /**
   * @param order the order to check
   * @return true if the order comes from a trading tool
   */
  @Override
  public boolean accepts(final Order order) {
    return TradingToolId.isTradingTool(order.getOrderData().getTradingToolId());
  }
}
