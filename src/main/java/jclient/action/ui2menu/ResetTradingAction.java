/*
 * Swing action that first selects the RESET feature on its owning TradingActions and then runs the
 * reset, both through static calls that take the owner.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import feature.selector.FeatureCatalog;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ResetTradingAction extends SimpleAction {
  final TradingActions owner;

  ResetTradingAction(final TradingActions owner, DescriptionTag tag) {
    super(tag);
    this.owner = owner;
  }

  @Override
  public void perform(final ActionEvent actionevent) {
    // Selecting the feature comes before running the reset.
    TradingActions.selectFeature(owner, FeatureCatalog.RESET);
    TradingActions.runReset(owner);
  }
}
