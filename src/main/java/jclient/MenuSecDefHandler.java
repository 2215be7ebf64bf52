/*
 * Connects a contract selector's menu to security-definition lookups. A reply with exactly one
 * definition is routed at once; any other reply opens a SecDefChooser for the user, with this
 * object as its listener. Routing looks at the first definition's type: combo definitions go to
 * the combo handler, option definitions to the option handler, and when neither handler accepts
 * them the selector owner's openSelection gets the list. A chosen set of definitions takes the
 * same route as a single one.
 */
package jclient;

import java.awt.Window;

import jclient.selectmenu.SelectionHandler;
import jfix.InstrumentId;
import jfix.OrderType;
import jsecdef.SecDef;
import jsecdef.SecDefChooser;
import jsecdef.SecDefList;
import jsecdef.SecDefListener;

class MenuSecDefHandler implements SelectionHandler, SecDefListener {
	final ContractSelector selector;

	private MenuSecDefHandler(ContractSelector selector) {
		this.selector = selector;
	}

	public void selectInstrument(InstrumentId id) {
		this.selector.select(id);
	}

	public void onSecDefs(SecDefList definitions) {
		// With one definition there is nothing to choose; an empty list skips this branch and
		// still reaches the chooser.
		if (definitions.size() == 1) {
			routeSelection(ContractSelector.target(this.selector), definitions, null);
			if (AppContext.mode == 0)
				return;
		}
		SelectionContext context = new SelectionContext(ContractSelector.target(this.selector));
		SecDefChooser.create(context, definitions, false, this).show();
	}

	public Window getWindow() {
		return this.selector.owner().window();
	}

	/**
	 * definitions must hold at least one entry, since get(0) is read. bool stays false unless a
	 * handler accepts the list, so a definition that is neither combo nor option, or one a handler
	 * rejects, goes to openSelection with a null context. A mixed list is routed by its first
	 * entry's type.
	 */
	public void routeSelection(SelectionTarget target, SecDefList definitions, SelectionContext context) {
		int i = AppContext.mode;
		boolean bool = false;
		OrderType type = ((SecDef) definitions.get(0)).type();
		OrderType expected = OrderType.COMBO;

		// Combo and option definitions go to their own handlers first
		routed: {
			if (i == 0) {
				if (type == expected) {
					bool = ContractSelector.appContext(this.selector).features().comboHandler()
							.openCombo(definitions, context);
					if (i == 0) {
						break routed;
					}
				}
				type = ((SecDef) definitions.get(0)).type();
				expected = OrderType.OPTION;
			}
			if (type == expected) {
				bool = ContractSelector.appContext(this.selector).features().optionHandler()
						.openOption(definitions, context);
			}
		}

		if (!bool)
			this.selector.owner().openSelection(ContractSelector.target(this.selector), definitions, null);
	}

	/** The definitions a request found take the same route as a single one. */
	public void onAccountSelected(RequestFactory request, SecDefList comboData, ComboRow row) {
		routeSelection(ContractSelector.target(this.selector), comboData, null);
	}

	MenuSecDefHandler(ContractSelector selector, HandlerAccess access) {
		this(selector);
	}
}
