package solleza.xml;

/**
 * A result set of ticks: besides the events, the minimum price step of the ticks and the start and
 * end of the series they were derived for.
 */
public class ResultSetTick extends ResultSet {

	private double m_minTick;
	private String m_derivedStart;
	private String m_derivedEnd;

	public void setMinTick(double minTick) {
		m_minTick = minTick;
	}

	public void setDerivedStart(String start) {
		m_derivedStart = start;
	}

	public void setDerivedEnd(String end) {
		m_derivedEnd = end;
	}
}
