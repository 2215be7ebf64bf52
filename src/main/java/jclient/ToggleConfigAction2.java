/*
 * Flips the feature-enabled setting in the view's TraderConfig, reading the current state from
 * ConfigView.isEnabled rather than from the config.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;
import trader.configuration.data.TraderConfig;

class ToggleConfigAction2 extends SimpleAction {
  final ConfigView view;

  ToggleConfigAction2(ConfigView view, DescriptionTag description, TitleButtonIcon icon) {
    super(description, icon);
    this.view = view;
  }

  @Override
  public void perform(ActionEvent evt) {
    TraderConfig settings = view.getConfig();
    // The new value is the negation, so true becomes setFeatureEnabled(false); the event itself is
    // not read.
    settings.setFeatureEnabled(!ConfigView.isEnabled(view));
  }

}
