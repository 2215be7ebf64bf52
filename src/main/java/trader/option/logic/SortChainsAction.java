package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class SortChainsAction extends SimpleAction {

	final OptionChainLogic logic;

	SortChainsAction( OptionChainLogic a_logic, String a_text) {
		super( a_text);
		logic = a_logic;
	}

	@Override
	public void perform( ActionEvent evt) {
		// Lays the chain table's pairs out again in chain order.
		logic.sortChains();
	}
}
