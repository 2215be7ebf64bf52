package solleza.xml;

public class XmlMessage {
	public XmlMessage(Object builder, Object arg1) {
	}
}
