/*
 * Order notifier whose notify and dirty callbacks are empty, so updates reported for its order
 * cause nothing.
 */
package jclient;

class NoOpNotifier extends OrderUpdateNotifier {
	final Order order;

	private NoOpNotifier(Order order) {
		super(order, null);
		this.order = order;
	}

	@Override
	public void onNotify() {
	}

	@Override
	public void onDirty() {
	}

	NoOpNotifier(Order order, NotifierAccess access) {
		this(order);
	}
}
