package pelbetec.selection;

import jclient.Order;
import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;

import belvalio.NamedDefaultKey;

/**
 * Encapsulates any item the user has selected, such as an order, a contract, etc.
 */
public class Selection {

    /**
     * The ticker may be swapped to a SMART variant in the constructor, so it can differ from the
     * one passed in.
     */
    private Contract2 ticker;
    private Order order;
    private Order secondaryOrder;
    private SelectionProvider provider;
    private NamedDefaultKey key;
    private feature.slb.SlbEntry tickerDb;
    private boolean excluded;

    public SelectionProvider getProvider() {
        return provider;
    }

    public Contract2 getTicker() {
        return ticker;
    }

    public Order getOrder() {
        return order;
    }
    
    public NamedDefaultKey getKey() {
    	return key;
    }

    /**
     * @return the tickerDb
     */
    public feature.slb.SlbEntry getTickerDb() {
        return tickerDb;
    }
    
    /**
	 * @return secondaryOrder
	 */
	public Order getSecondaryOrder() {
		return secondaryOrder;
	}

    /**
     * @param tickerDb the tickerDb to set
     */
    public void setTickerDb(feature.slb.SlbEntry tickerDb) {
        this.tickerDb = tickerDb;
    }
    
    /**
     * @param excluded - whether this selection is excluded from some actions
     */
    public void setExcluded(boolean excluded) {
    	this.excluded = excluded;
    }
    
    /**
     * Set secondary order
     * @param secondaryOrder
     */
    public void setSecondaryOrder(Order secondaryOrder) {
		this.secondaryOrder = secondaryOrder;
	}

    /**
     * Construct ticker-only selection
     * @param ticker - ticker
     * @param provider - selection provider
     */
    public Selection(Contract2 ticker, SelectionProvider provider) {
        this(ticker, (Order) null, provider);
    }

    /**
     * Construct order selection, the ticker is taken from the order
     * @param order
     * @param provider
     */
    public Selection(Order order, SelectionProvider provider) {
        // The order must be non-null, since its contract is read before delegating.
        this(order.getContract(), order, provider);
    }

    /**
     * Construct ticker selection
     * @param ticker - ticker
     * @param order - order
     * @param provider - selection provider
     */
    public Selection(Contract2 ticker, Order order, SelectionProvider provider) {
    	this(ticker, order, null, provider);
    }
    
    /**
     * Construct ticker selection with default/named key
     * @param ticker - ticker
     * @param order - order
     * @param key - default/named key
     * @param provider - selection provider
     */
    public Selection(Contract2 ticker, Order order, NamedDefaultKey key, SelectionProvider provider) {
    	
        // OPRAPENNY tickers are stored as their SMART counterpart; other exchanges and null
        // tickers are kept unchanged.
        if (ticker != null && "OPRAPENNY".equals(ticker.getExchange())) {
        	ticker = AppContext.getInstance().getContractManager().withExchange(ticker, "SMART");
        }
    	
    	this.key = key;
        this.ticker = ticker;
        this.order = order;
        this.provider = provider;
    }

    /**
     * @return true if selection has order
     */
    public boolean hasOrder() {
        return order != null;
    }

    /**
     * @return true if selection has ticker
     */
    public boolean isTicker() {
        // False whenever an order is present, so an order selection is never also a ticker
        // selection.
        return !Contract2.isEmpty(ticker) && ticker.getInfo() != null && ticker.isValid() && order == null && ticker.getType() != OrderType.BLANK;
    }
    
    /**
     * @return true if the selection is not excluded and has a ticker and a non-empty ticker db
     */
    public boolean isIncluded() {
    	// Both ticker and ticker db must be non-empty; an excluded selection is never included.
    	return !excluded && !Contract2.isEmpty(ticker) && !feature.slb.SlbEntry.isEmpty(tickerDb);
    }

    /**
     * @return true if the selection is excluded, or has a ticker and a non-empty ticker db
     */
    public boolean isActive() {
    	// An excluded selection counts as active even with no ticker or ticker db.
    	return excluded || (!Contract2.isEmpty(ticker) && !feature.slb.SlbEntry.isEmpty(tickerDb));
    }

    /**
     * @return true if the ticker is of type STOCK and the selection is not included
     */
    public boolean isOrderSelection() {
        return !Contract2.isEmpty(ticker) && ticker.getType() == OrderType.STOCK && !isIncluded();
    }

    /**
     * @return true if selection has neither order nor ticker
     */
    public boolean isBlank() {
        // Because isTicker is false when an order exists, a selection with an order is never
        // blank.
        return !hasOrder() && !isTicker();
    }

    public String toString() {
        if (hasOrder()) return "Order Selection for [" + order + "]";
        else if (isTicker()) return "Ticker Selection for [" + ticker + "]";
        else return "Blank selection";
    }

	/**
	 * Method indicates whether the selections array has only 1 item with a ticker or not
	 * @param selections - set of selection
	 * @return true if selections array has exactly one element and it has a ticker, false otherwise
	 */
	public static boolean isSingleTickerSupported(Selection[] selections) {
		// Null arrays, empty arrays, more than one element and a null first element all give
		// false.
		return ((selections != null) && (selections.length == 1) && (selections[0] != null) && !Contract2.isEmpty(selections[0].getTicker()));
	}

	

    /**
     * @return the selected contract (the ticker), null for an order-only selection
     */
    public Contract2 getContract() {
        return ticker;
    }

    /**
     * @return what was selected: the order when there is one, else the ticker
     */
    public Object getItem() {
        return order != null ? order : ticker;
    }
}
