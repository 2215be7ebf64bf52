package feature.configure.panels.custom.driver_panels;

import java.awt.event.ActionEvent;

import feature.configure.panels.generic.ConfigPanel2;

import trader.action.AbstractAction;
import trader.common.tag.DescriptionTag;

/**
 * The order panel's Reset_Short_Sell button: forgets the short sale choices kept in the
 * settings. With nothing left to reset the button is disabled.
 */
public class ResetShortSellAction extends AbstractAction
{
  final ConfigPanel2 owner;

  ResetShortSellAction(ConfigPanel2 owner, DescriptionTag tag)
  {
    super(tag);
    this.owner = owner;
  }

  @Override
  public void onAction(ActionEvent event)
  {
    getAppContext().getSettings().getShortSaleSettings().clear();
    setEnabled(false);
  }
}
