package solleza.xml;

import jxmlable.DontObfuscate;

/**
 * The history server's answer to a query it could not serve: the error's code and message, and
 * whether the user may override it (ask again regardless).
 */
public class QueryError implements DontObfuscate {

	private String m_code;
	private String m_message;
	private boolean m_override;

	public String getErrorMessage() {
		return m_message;
	}

	public boolean canOverride() {
		return m_override;
	}

	@Override
	public String toString() {
		return "{QueryError code=" + m_code + " message=" + m_message + "}";
	}
}
