package solleza.xml;

import java.util.List;

import jxmlable.DontObfuscate;

/** The queries of one request to the history server, in the order they are sent. */
public class QueryList implements DontObfuscate {

	private ListOfQueries m_queries = new ListOfQueries();

	public List getQueries() {
		return m_queries;
	}

	public void setQueries(List queries) {
		m_queries = new ListOfQueries();
		if (queries != null)
			m_queries.addAll(queries);
	}

	public void addAll(List queries) {
		if (queries != null)
			m_queries.addAll(queries);
	}
}
