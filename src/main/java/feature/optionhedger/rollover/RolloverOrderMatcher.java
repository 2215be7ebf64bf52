/*
 * Matches rollover orders by inner id: an order matches only when its inner id equals
 * getInnerId(), as compared by StringUtils.safeEquals. The base matcher is built with
 * FundamentalsView.ROLLOVER and null.
 */
package feature.optionhedger.rollover;

import jclient.Order;

import jutils.StringUtils;

import trader.common.order.OrderMatcher;
import trader.order.FundamentalsView;

public class RolloverOrderMatcher extends OrderMatcher {
  public RolloverOrderMatcher() {
    super(FundamentalsView.ROLLOVER, null);
  }

  @Override
  public boolean matches(Order order) {
    String innerId = getInnerId();
    return StringUtils.safeEquals(order.getInnerId(), innerId);
  }
}
