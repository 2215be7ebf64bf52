/*
 * Menu action that resets the chain table, clearing its flags, overline and rows, then updates the
 * chain action states.
 */
package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ResetChainsAction extends SimpleAction {

	final OptionChainLogic logic;

	ResetChainsAction( OptionChainLogic a_logic, DescriptionTag a_tag) {
		super( a_tag);
		logic = a_logic;
	}

	@Override
	public void perform( ActionEvent evt) {
		OptionChainLogic.resetChainsStatic( logic);
	}
}
