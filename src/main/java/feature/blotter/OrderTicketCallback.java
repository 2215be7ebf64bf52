/*
 * Order listener that reacts only to fills: when it is told of one, it asks the blotter to submit
 * the linked ticket, using the order and counter order it was built with. Creation and removal are
 * ignored.
 */
package feature.blotter;

import jclient.Order;

import trader.order.OrderListener;

class OrderTicketCallback implements OrderListener {
  final Order order;
  final Order counterOrder;
  final LinkedTicketHandler ticketHandler;
  final boolean autoSend;
  final Blotter owner;

  OrderTicketCallback(Blotter owner,
      Order order,
      Order counterOrder,
      LinkedTicketHandler ticketHandler,
      boolean autoSend) {
    this.owner = owner;
    this.order = order;
    this.counterOrder = counterOrder;
    this.ticketHandler = ticketHandler;
    this.autoSend = autoSend;
  }

  @Override
  public void onCreated(Order order) {

  }

  @Override
  public void onFilled(Order order) {
    // this.order is used, not the method parameter, so the ticket is linked to the order given at
    // construction whatever order the event names.
    Blotter.submitLinkedTicket(owner, this.order, counterOrder, ticketHandler, autoSend);
  }

  @Override
  public void onRemoved(Order order) {

  }
}
