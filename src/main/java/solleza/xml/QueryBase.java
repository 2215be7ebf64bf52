package solleza.xml;

import java.util.List;

import jconnection.service.FeedType;

import jfix.OrderType;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;

/**
 * What every message to the history server carries for its routing: the request it belongs to,
 * the security type and currency, the exchanges to route to, the feed asked for and the tick
 * service group (-1 for none).
 */
public class QueryBase implements DontObfuscate {

	protected String m_requestId;
	protected String m_secType;
	protected String m_currency;
	protected ListOfStrings m_exchanges;
	protected FeedType m_feedType = FeedType.HISTORICAL;
	protected int m_group = -1;

	public String getRequestId() {
		return m_requestId;
	}

	/** The security type, or null when the code names none. */
	public OrderType getSecType() {
		return OrderType.parse(m_secType);
	}

	public String getCurrency() {
		return m_currency;
	}

	/** The exchanges (codes) the message is routed to; null when none are given. */
	public List getExchanges() {
		return m_exchanges;
	}

	public FeedType getFeedType() {
		return m_feedType;
	}

	public int getGroup() {
		return m_group;
	}
}
