package solleza.xml;

import jfix.FixBase;
import jfix.FixReader;

/**
 * A FIX message that carries an XML body: its type (tag 35), then the body's length (212) and the
 * body itself (213). Subclasses write their own fields before it with appendField.
 */
public class XmlMessage {
	public static final int MSG_TYPE = 35;
	public static final int XML_DATA_LEN = 212;
	public static final int XML_DATA = 213;

	private final String xml;
	private final char msgType;

	public XmlMessage(String xml, char msgType) {
		this.xml = xml;
		this.msgType = msgType;
	}

	/** A message whose body is the XML that a received message holds. */
	public XmlMessage(FixReader builder, char msgType) {
		this(builder == null ? null : builder.getString(XML_DATA), msgType);
	}

	public void appendTo(StringBuffer cmd) {
		appendField(cmd, MSG_TYPE, String.valueOf(msgType));
		if (xml != null) {
			appendField(cmd, XML_DATA_LEN, xml.length());
			appendField(cmd, XML_DATA, xml);
		}
	}

	protected static void appendField(StringBuffer cmd, int tag, int value) {
		FixBase.appendField(cmd, tag, value);
	}

	protected static void appendField(StringBuffer cmd, int tag, String value) {
		FixBase.appendField(cmd, tag, value);
	}
}
