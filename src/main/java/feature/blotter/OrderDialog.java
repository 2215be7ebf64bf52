package feature.blotter;

/**
 * A blotter dialog on an order; its refresh button reloads it through OwnerRefreshListener.
 */
public abstract class OrderDialog {

	protected abstract void refresh();

	static void refresh(OrderDialog dialog) {
		dialog.refresh();
	}
}
