package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class FilterChainsAction extends SimpleAction {

	final OptionChainLogic logic;

	FilterChainsAction( OptionChainLogic a_logic, String a_text) {
		super( a_text);
		logic = a_logic;
	}

	@Override
	public void perform( ActionEvent evt) {
		// Shows the chains of the chain data's filter in the chain table.
		logic.filterChains();
	}
}
