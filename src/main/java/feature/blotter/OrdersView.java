package feature.blotter;

/**
 * The blotter's view of orders, with refresh and reset buttons (RefreshListener, ResetListener).
 */
public abstract class OrdersView {

	protected abstract void refresh(boolean reload, boolean repaint, Object selection);

	protected abstract void reset();

	static void refresh(OrdersView view, boolean reload, boolean repaint, Object selection) {
		view.refresh(reload, repaint, selection);
	}

	static void reset(OrdersView view) {
		view.reset();
	}
}
