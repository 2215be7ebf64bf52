/*
 * State machine for an order's send lifecycle. Six shared singleton states cover new, pending from
 * new, acknowledged, pending from acknowledged, cancel confirmed and a null state, and each
 * subclass decides through onSend, onAck and onCancel which state comes next. The forNewOrder and
 * forAcknowledgedOrder factories give Order instances a real starting state and every other client
 * order the null state. The apply methods ask the order's current send state for the next state
 * and store that back on the order.
 */
package jclient;

import jfix.ClientOrder;

public abstract class OrderState {
	private static final OrderState newState =
		new NewOrderState("new");
	
	private static final OrderState pendingFromNew =
		new PendingFromNewState("pending from new");
	
	private static final OrderState acknowledgedState =
		new AcknowledgedState("acknowledged");
	
	private static final OrderState pendingFromAcknowledged =
		new PendingFromAcknowledgedState("pending from acknowledged");
	
	private static final OrderState cancelConfirmedState =
		new CancelConfirmedState("cancel confirmed");

	private static final OrderState nullState = 
		new NullOrderState("null state");
	
	private static AppContext getAppContext() {
		return AppContext.getInstance();
	}
    
    /**
     * Returns the state that follows a send; the apply methods store the result on the order.
     */
    abstract OrderState onSend(ClientOrder clientOrder, boolean old);

    abstract OrderState onAck(ClientOrder clientOrder, boolean old);

    abstract OrderState onCancel(ClientOrder clientOrder, boolean old);
    
    public static OrderState forNewOrder(ClientOrder clientOrder) {

    	final OrderState res;
    	
    	if (clientOrder instanceof Order) {
    		res = newState;
    	} 
    	else {
    		res = nullState;
    	}
    	
    	return res;
    }
    
    public static OrderState forAcknowledgedOrder(ClientOrder clientOrder) {
    	
    	final OrderState res;
    	
    	if (clientOrder instanceof Order) {
    		res = acknowledgedState;
    	} 
    	else {
    		res = nullState;
    	}
    	
    	return res;
    }
    
    private final String label;
    
	public OrderState(String labelText) {
		
		label = labelText;
	}
	
	/**
	 * The transition is taken from order.getSendState(), not from the receiver, so calling this on
	 * any state instance gives the same result for a given order.
	 */
	public final void applySend(Order order, boolean entered) {

		final OrderState nextState = 
			order.
				getSendState().
					onSend(order, entered);
		
		order.setState(nextState);
	}

	public final void applyAck(Order order, boolean entered) {

		order.setState(
			order.getSendState().onAck(order, entered)
		);
	}
	
	public final void applyCancel(Order order, boolean entered) {

		final OrderState nextState = order.getSendState().onCancel(order, entered);
		
		order.setState(nextState);
	}
	
	@Override
	public String toString() {

		return "OrderState: " + this.label;
	}

	/**
	 * Package accessors hand out the shared singletons, so states are compared and reused by
	 * identity, never created per order.
	 */
	static OrderState getAcknowledged() {
		return acknowledgedState;
	}

	static OrderState getPendingFromNew() {
		return pendingFromNew;
	}

	static OrderState getCancelConfirmed() {
		return cancelConfirmedState;
	}

	static AppContext appContext() {
		return getAppContext();
	}

	static OrderState getPendingFromAcknowledged() {
		return pendingFromAcknowledged;
	}

	static OrderState getNullState() {
		return nullState;
	}

    private static ClientApp app;

    public static ClientApp app() {
        return app;
    }
}
