/*
 * Swing action that asks the owner's client for its price updater and tells it to update prices,
 * fetching the client again on each perform and ignoring the event.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class UpdatePricesAction extends SimpleAction {
  final TradingActions owner;

  UpdatePricesAction(final TradingActions owner, DescriptionTag tag) {
    super(tag);
    this.owner = owner;
  }

  @Override
  public void perform(final ActionEvent actionevent) {
    owner.getClient().getPriceUpdater().onUpdatePrices();
  }
}
