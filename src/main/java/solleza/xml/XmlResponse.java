package solleza.xml;

public class XmlResponse {
}
