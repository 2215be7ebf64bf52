/*
 * Holds a scanner-service suspend request: an id plus an order type, a tag and exchange text, each
 * set by the caller before the request is used. The XmlRequest methods return those stored values,
 * derive the exchange list from the text at call time, and give a fixed timeout of -1. copy()
 * builds a separate instance with the same four values.
 */
package scanner;

import java.util.List;

import solleza.xml.XmlRequest;
import jconnection.service.ServiceType;
import jfix.OrderType;
import jutils.StringUtils;
import jxmlable.DontObfuscate;

public class ScanSuspendRequest implements XmlRequest, DontObfuscate {
	///////////////////////////////////////////////////////////////////////////
	// Data Members of the Object
	///////////////////////////////////////////////////////////////////////////
	private String m_id;
	/**
	 * Only the id is non-transient, so Java serialization drops text, type and tag; each remains
	 * null until its setter is called.
	 */
	private transient String m_text = null;
	private transient OrderType m_type = null;
	private transient String m_tag;

	///////////////////////////////////////////////////////////////////////////
	// Set Functions
	///////////////////////////////////////////////////////////////////////////

	public void setId(String id) {
		m_id = id;
	}

	public void setText(String text) {
		this.m_text = text;
	}

	public void setType(OrderType type) {
		this.m_type = type;
	}

	public void setTag(String tag) {
		this.m_tag = tag;
	}

	///////////////////////////////////////////////////////////////////////////
	// Get Functions
	///////////////////////////////////////////////////////////////////////////

	public String getId() {
		return m_id;
	}

	public ServiceType getServiceType() {
		return ServiceType.SCANNER;
	}

	///////////////////////////////////////////////////////////////////////////
	// Interface XmlRequest Implementation
	///////////////////////////////////////////////////////////////////////////

	@Override
	public OrderType getOrderType() {
		return m_type;
	}

	@Override
	public String getTag() {
		return m_tag;
	}

	@Override
	public int getTimeout() {
		return -1;
	}

	@Override
	public List getExchangeList() {
		// The list is derived from m_text anew on every call; a null text from an unset request is
		// passed through to StringUtils.toList as is.
		return StringUtils.toList(m_text);
	}

	///////////////////////////////////////////////////////////////////////////
	// Clonable Implementation
	///////////////////////////////////////////////////////////////////////////

	@Override
	public XmlRequest copy() {
		ScanSuspendRequest cloned = new ScanSuspendRequest();
		cloned.m_id = this.m_id;
		cloned.m_text = this.m_text;
		cloned.m_type = this.m_type;
		cloned.m_tag = this.m_tag;
		return cloned;
	}
}
