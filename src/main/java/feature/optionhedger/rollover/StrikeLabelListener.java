/*
 * Registered on both the calls and puts radio buttons, so either change rewrites two texts: with
 * calls selected, the strike option reads lowest strike and percent above the market price; with
 * puts, it reads highest strike and percent below.
 */
package feature.optionhedger.rollover;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import ji18n.Language;

class StrikeLabelListener implements ItemListener {

	final RolloverPanel panel;

	StrikeLabelListener(final RolloverPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(final ItemEvent e) {
		RolloverPanel.getStrikeButton(panel).setText(
				RolloverPanel.getCallsButton(panel).isSelected() ? Language.getString("lowest_strike_that_is_at_least") : Language.getString("highest_strike_that_is_at_least"));
		RolloverPanel.getStrikeLabel(panel).setText(
				RolloverPanel.getCallsButton(panel).isSelected() ? Language.getString("percent_above_current_market_price") : Language.getString("percent_below_current_market_price"));
	}
}
