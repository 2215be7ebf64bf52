package solleza.xml;

import jxmlable.DontObfuscate;

/**
 * The answer to a real-time query that the server keeps up to date: the query's id and the ticker
 * id its 5-second bars come under on the history connection.
 */
public class ResultSetTickerId implements DontObfuscate {

	private String m_id;
	private String m_tickerId;

	/** The id of the query this answers. */
	public String getId() {
		return m_id;
	}

	public int getTickerId() {
		return Integer.parseInt(m_tickerId.trim());
	}
}
