/*
 * Item listener that relabels the strike settings each time the call or put choice changes. With
 * the calls radio selected, the labels speak of the lowest strike at least a percent above the
 * market and the column header shows the call tag. Otherwise they speak of the highest strike at
 * least a percent below the market and the header shows the put tag.
 */
package feature.optionhedger.write;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import ji18n.Language;

import trader.common.tag.TagConstants;

class StrikeModeListener
  implements ItemListener
{
  final WriteOptionsPanel owner;

  StrikeModeListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void itemStateChanged(ItemEvent e)
  {
    WriteOptionsPanel.getStrikeLabel(owner).setText(WriteOptionsPanel.getCallsRadio(owner).isSelected() ? Language.a("Use_lowest_strike_that_is_at_least") : Language.a("Use_highest_strike_that_is_at_least"));

    WriteOptionsPanel.getPercentLabel(owner).setText(WriteOptionsPanel.getCallsRadio(owner).isSelected() ? Language.a("percent_above_current_market_price") : Language.a("percent_below_current_market_price"));

    WriteOptionsPanel.getStrikeColumn(owner).setHeaderValue(WriteOptionsPanel.getCallsRadio(owner).isSelected() ? TagConstants.CALL_TAG.getValue() : TagConstants.PUT_TAG.getValue());
  }
}
