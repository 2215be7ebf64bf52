package solleza.xml;

import java.util.List;

import jfix.FixBase;

import jxmlable.XmlGenerator;

/**
 * The message that carries queries to the history service: its type, then the queries as XML
 * (212 the length, 213 the XML).
 */
public class QueryEncoder extends XmlMessage {
	public QueryEncoder(List queries, char type) {
		super(XmlGenerator.getXml(queries), type);
	}

	/** The message's fields; a positive sequence number goes as 34 after them. */
	public String encode(int sequence) {
		StringBuffer sb = new StringBuffer();
		appendTo(sb);
		if (sequence > 0)
			FixBase.appendField(sb, 34, sequence);
		return sb.toString();
	}
}
