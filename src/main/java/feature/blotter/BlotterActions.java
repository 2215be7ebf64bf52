package feature.blotter;

import jclient.RowContext;

/**
 * An action of the blotter; its buttons and menu items run it through ActionsActionListener.
 */
public abstract class BlotterActions {

	protected abstract void performAction();

	static void performAction(BlotterActions actions) {
		actions.performAction();
	}

	/**
	 * The blotter's actions act on orders, so they apply to the rows that hold one.
	 */
	static boolean isApplicable(RowContext row) {
		return row != null && row.getOrder() != null;
	}
}
