/*
 * Relays order events to an AccountInfo: updates go to updateOrder, added orders go to the
 * account's order handler, and resets are ignored.
 */
package jclient;

class TradeEventAdapter implements OrderListener {
  final AccountInfo owner;

  public void onOrderUpdate(Order ord, boolean noTrade) {
    this.owner.updateOrder( ord);
  }

  public void onOrderAdded(Order ord) {
    AccountInfo.getOrderHandler( this.owner).accept( ord);
  }

  TradeEventAdapter(AccountInfo owner) {
    this.owner = owner;
  }

    public void onReset() {}
}
