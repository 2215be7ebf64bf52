/*
 * Swing action that passes its owning TradingActions to the static runFirst entry point when
 * performed; the action event itself is not used.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class FirstTradingAction extends SimpleAction {
  final TradingActions owner;

  FirstTradingAction(final TradingActions owner, DescriptionTag tag) {
    super(tag);
    this.owner = owner;
  }

  @Override
  public void perform(final ActionEvent actionevent) {
    TradingActions.runFirst(owner);
  }
}
