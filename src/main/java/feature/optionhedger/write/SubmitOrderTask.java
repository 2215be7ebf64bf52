/*
 * Runnable scheduled by CreateOrdersListener. When run, it builds a sell action from its stored
 * plan and submits that action's request for the stored quote through the host's hotkeys, with the
 * default order source.
 */
package feature.optionhedger.write;

import feature.optionhedger.SellPlan;

import jclient.Contract2;

import pelbetec.SellAction;

import trader.order.OrderSource;

class SubmitOrderTask
  implements Runnable
{
  final SellPlan order;
  final Contract2 quote;
  final CreateOrdersListener outer;

  SubmitOrderTask(CreateOrdersListener outer, SellPlan order, Contract2 quote)
  {
    this.outer = outer;
    this.order = order;
    this.quote = quote;
  }

  public void run() {
    SellAction action = WriteOptionsPanel.createSellActionFor(outer.owner, order);
    WriteOptionsPanel.getHost(outer.owner).getHotkeys().submit(action.getRequest(), null, quote, OrderSource.DEFAULT_SOURCE);
  }
}
