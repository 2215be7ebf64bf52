/*
 * Destination callback that is always enabled and, once a destination is picked, sends the order
 * it was built with to that destination through the blotter, together with its ticket handler.
 */
package feature.blotter;

import feature.destination.Destination;
import feature.destination.DestinationCallback;

import jclient.Order;

class DestinationOrderTarget extends DestinationCallback {
  final Order order;
  final OrderTicketHandler handler;
  final Blotter owner;

  DestinationOrderTarget(final Blotter owner, Order order, OrderTicketHandler handler) {
    this.owner = owner;
    this.order = order;
    this.handler = handler;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void onDestination(Destination destination) {
    Blotter.sendToDestination(owner, order, handler, destination);
  }
}
