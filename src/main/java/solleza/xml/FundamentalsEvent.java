/*
 * An event holding raw fundamentals bytes with their type. Text comes from decoding the bytes with
 * BinaryCodec, or is an empty string when there are no bytes.
 */
package solleza.xml;

import feature.company.fundamentals.types.FundamentalsType;
import feature.mt.shared.BinaryCodec;

public class FundamentalsEvent extends Event {

	private byte[] m_data;
	private FundamentalsType m_type;

	public FundamentalsType getType() {
		return m_type;
	}

	public FundamentalsEvent(byte[] data, FundamentalsType type) {
		super();
		m_data = data;
		m_type = type;
	}

	public String getDataAsText() {
		if(isEmpty())
			return "";
		else
			return BinaryCodec.decode(m_data);
	}

	/**
	 * Null and zero-length arrays both count as empty.
	 */
	public boolean isEmpty() {
		if(m_data == null || m_data.length == 0)
			return true;
		else 
			return false;
	}
}
