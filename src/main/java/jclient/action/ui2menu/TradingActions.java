package jclient.action.ui2menu;

import feature.selector.FeatureRule;

import jclient.ClientApp;

/**
 * The trading action set of a window, registered with its action registry.
 */
public class TradingActions {
  private final ClientApp client;

  public TradingActions(final ClientApp client) {
    this.client = client;
  }

  public ClientApp getClient() {
    return client;
  }

  /** Records the use of the feature, as the menus' feature items do. */
  static void selectFeature(final TradingActions actions, final FeatureRule rule) {
    actions.client.getFeatureTracker().record(rule);
  }
}
