package feature.mt.shared.history;

/** The kinds of corporate events in a price history. */
public enum EventType {
	CASH_DIVIDEND, STOCK_DIVIDEND, STOCK_SPLIT
}
