package solleza.xml;

public interface XmlRequest {
}
