package optionmodel.order;

import jclient.Order;

import jibtypes.OrderType;

/**
 * Keeps the option model's information on option orders.
 */
public class OrderInfoUpdater
{
  /** Whether the order is one the option model follows: an order for an option or a futures option. */
  public static boolean appliesTo(Order order)
  {
    return order != null && OrderType.isOptionContract(order.getContract());
  }
}
