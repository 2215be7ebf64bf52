package solleza.xml;

import jfix.OrderType;

/** Cancels the query of the id; it is routed like the query it cancels. */
public class CancelQuery extends QueryBase {

	private String m_id;
	private String m_exchange;

	public CancelQuery() {
	}

	/** Cancels the query of the id, routed by its exchange, tick service group, security type and currency. */
	public CancelQuery(String id, String exchange, int group, OrderType secType, String currency) {
		m_id = id;
		m_exchange = exchange;
		m_group = group;
		m_secType = secType == null ? null : secType.getCode();
		m_currency = currency;
	}

	public String getQueryId() {
		return m_id;
	}

	public String getExchange() {
		return m_exchange;
	}
}
