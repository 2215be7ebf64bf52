package solleza.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * One request to the history server: the queries it carries, sent together, and its message
 * type (for example 'W' for history, 'Z' for real-time bars, or a subtype code).
 */
public class QueryRequest {

	private final List queries;
	private final int type;
	private String id;
	private jclient.Contract2 contract;
	private String exchange;

	public QueryRequest(List queries, int type) {
		this.queries = queries == null ? new ArrayList() : queries;
		this.type = type;
	}

	/** A request whose queries, made later, take the id. */
	public QueryRequest(List queries, int type, String id) {
		this(queries, type);
		this.id = id;
	}

	public List getQueries() {
		return queries;
	}

	public int getType() {
		return type;
	}

	/** The request id of the first query; the queries of one request share it. Else the id it was made with. */
	public String getRequestId() {
		for (int i = 0; i < queries.size(); i++) {
			Object query = queries.get(i);
			if (query instanceof QueryBase)
				return ((QueryBase) query).getRequestId();
		}
		return id;
	}

	/**
	 * The request as the history service reads it: a message of the request's type, or for a
	 * subtype code (10000 and above) a user message (35=U) naming it in 6040, with the queries.
	 */
	public String toRequestString(int sequence) {
		if (type < 10000)
			return new QueryEncoder(queries, (char) type).encode(sequence);
		StringBuffer sb = new StringBuffer();
		jfix.FixBase.appendField(sb, 35, "U");
		jfix.FixBase.appendField(sb, 6040, type);
		String xml = jxmlable.XmlGenerator.getXml(queries);
		jfix.FixBase.appendField(sb, XmlMessage.XML_DATA_LEN, xml.length());
		jfix.FixBase.appendField(sb, XmlMessage.XML_DATA, xml);
		return sb.toString();
	}

	/** A request of the queries of a contract's data on the exchange, made later. */
	public QueryRequest(jclient.Contract2 contract, String exchange) {
		this(null, 'W');
		this.contract = contract;
		this.exchange = exchange;
	}

	/** The contract whose data the request's queries ask for; null when it names none. */
	public jclient.Contract2 getContract() {
		return contract;
	}

	public String getExchange() {
		return exchange;
	}
}
