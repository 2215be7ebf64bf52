package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ExpandChainsAction extends SimpleAction {

	final OptionChainLogic logic;
	final boolean expand;

	ExpandChainsAction( OptionChainLogic a_logic, String a_text, boolean a_expand) {
		super( a_text);
		logic = a_logic;
		expand = a_expand;
	}

	@Override
	public void perform( ActionEvent evt) {
		// Opens (or closes) every group row of the chain table.
		logic.expandGroups( expand);
	}
}
