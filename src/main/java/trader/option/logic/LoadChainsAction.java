/*
 * Menu action that loads the user's own chains into the chain table, warning when the chain set
 * has no entries.
 */
package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class LoadChainsAction extends SimpleAction {

	final OptionChainLogic logic;

	LoadChainsAction( OptionChainLogic a_logic, String a_text) {
		super( a_text);
		logic = a_logic;
	}

	@Override
	public void perform( ActionEvent evt) {
		OptionChainLogic.refreshChainsStatic( logic);
	}
}
