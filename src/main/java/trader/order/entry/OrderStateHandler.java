package trader.order.entry;

/**
 * Callbacks of an order entry section.
 */
public interface OrderStateHandler
{
	/**
	 * NONE, CANCEL and ERROR are negative and the rest are positive. Sections compare actions with
	 * ==, so the values must stay distinct.
	 */
	public final static int NONE = -1;
	public final static int CANCEL = -2;
	public final static int NEW = 1;
	public final static int REPLACE = 2;
	public final static int SEND = 3;
	public final static int CLEAR = 4;
	public final static int AMEND = 5;
	public final static int ROUTE = 6;
	public final static int FILL = 7;
	public final static int ACK = 8;
	public final static int DONE = 9;
	public final static int ERROR = -5;
	
    /**
     * Refreshes the section.
     */
    public void refresh();

	/**
	 * Handles an order entry event.
	 * @param event one of the constants above
	 */
	public void handleEvent(int event);
	
	/**
	 * Submit hook of the section. May throw exception.
	 */
    public void submit()
    	throws trader.common.ValidationException, EntryException;
}
