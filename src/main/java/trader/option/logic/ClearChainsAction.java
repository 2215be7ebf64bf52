/*
 * Menu action that removes the chain rows and then updates which chain actions are enabled.
 */
package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ClearChainsAction extends SimpleAction {

	final OptionChainLogic logic;

	ClearChainsAction( OptionChainLogic a_logic, DescriptionTag a_tag) {
		super( a_tag);
		logic = a_logic;
	}

	@Override
	public void perform( ActionEvent evt) {
		// clearChains is private, so this static helper is the route into it.
		OptionChainLogic.clearChainsStatic( logic);
	}
}
