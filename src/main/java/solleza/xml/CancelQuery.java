/*
 * A cancel request for one earlier query, named by m_id. The query key, code, handle and label are
 * transient and can be set only through the full constructor. equals compares ids alone, and
 * copy() rebuilds the query from all five values.
 */
package solleza.xml;

import java.util.ArrayList;
import java.util.List;

import jconnection.service.DataMode;
import jfix.OrderType;

import jxmlable.DontObfuscate;

public class CancelQuery extends QueryBase implements QueryView, DontObfuscate {

	private String m_id = null;

	private transient String queryKey;

	private transient OrderType handle;

	private transient String label;

	private transient int code;

	public String getId() {
		return m_id;
	}

	public String getQueryId() {
		return m_id;
	}

	public String getQueryKey() {
		return queryKey;
	}

	public int getCode() {
		return code;
	}

	public void setId(String string) {
		m_id = string;
	}

	@SuppressWarnings("unused")
	private CancelQuery() {
	}

	public CancelQuery(String id, String queryKey, int code,
			OrderType handle, String label) {
		this.m_id = id;
		this.queryKey = queryKey;
		this.code = code;
		this.handle = handle;
		this.label = label;
	}

	public String identifier() {
		return m_id;
	}

	public DataMode getType() {
		return DataMode.CANCEL_QUERY;
	}

	public OrderType getHandle() {
		return handle;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns a new one-element list holding the query key, which may be null.
	 */
	public List getKeyList() {
		List retList = new ArrayList();
		retList.add(queryKey);
		return retList;
	}

	@Override
	public boolean equals(Object other) {
		boolean ret = false;

		if (other instanceof CancelQuery) {
			CancelQuery q = (CancelQuery) other;
			ret = this.m_id.equals(q.m_id);
		}

		return ret;
	}

	@Override
	public String toString() {
		return getId();
	}

	public QueryView copy() {
		return new CancelQuery(m_id, queryKey, code, handle,
				label);
	}
}
