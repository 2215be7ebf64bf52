package feature.blotter;

/**
 * An action of the blotter; its buttons and menu items run it through ActionsActionListener.
 */
public abstract class BlotterActions {

	protected abstract void performAction();

	static void performAction(BlotterActions actions) {
		actions.performAction();
	}
}
