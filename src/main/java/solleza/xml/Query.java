package solleza.xml;

/**
 * One query to the history server: its id and type (what to show: TRADES, MIDPOINT, BID, ASK ...),
 * the contract (conid, symbol, local symbol, exchange, primary exchange and route), the field asked
 * for, the bar size (time frame, in seconds; 0 asks for the trades themselves) and the duration (in
 * seconds) that ends at the end time (yyyyMMdd HH:mm:ss, GMT), and whether delayed data is asked for.
 */
public class Query extends QueryBase {

	private String m_id;
	private String m_type;
	private int m_conId;
	private String m_symbol;
	private String m_localSymbol;
	private String m_exchange;
	private String m_primaryExchange;
	private String m_route;
	private String m_field;
	private String m_timeFrame;
	private String m_duration;
	private boolean m_delayed;
	private String m_endTime;

	protected Query() {
	}

	Query(String id, String type, int conId, String symbol, String localSymbol, String exchange, String primaryExchange,
			String timeFrame, String duration, String endTime) {
		m_id = id;
		m_requestId = id;
		m_type = type;
		m_conId = conId;
		m_symbol = symbol;
		m_localSymbol = localSymbol;
		m_exchange = exchange;
		m_primaryExchange = primaryExchange;
		m_timeFrame = timeFrame;
		m_duration = duration;
		m_endTime = endTime;
	}

	public String getQueryId() {
		return m_id;
	}

	public String getType() {
		return m_type;
	}

	public int getConId() {
		return m_conId;
	}

	public String getSymbol() {
		return m_symbol;
	}

	public String getLocalSymbol() {
		return m_localSymbol;
	}

	public String getExchange() {
		return m_exchange;
	}

	public String getPrimaryExchange() {
		return m_primaryExchange;
	}

	public String getRoute() {
		return m_route;
	}

	/** The data field the query asks for, for example HistVol. */
	public void setField(String field) {
		m_field = field;
	}

	public String getTimeFrame() {
		return m_timeFrame;
	}

	public String getDuration() {
		return m_duration;
	}

	public boolean isDelayed() {
		return m_delayed;
	}

	public String getEndTime() {
		return m_endTime;
	}

	/** A real-time query: after its bars the server keeps its last bars up to date (5-second bars under a ticker id). */
	private boolean m_keepUpToDate;

	public boolean isKeepUpToDate() {
		return m_keepUpToDate;
	}

	public void setKeepUpToDate(boolean keepUpToDate) {
		m_keepUpToDate = keepUpToDate;
	}
}
