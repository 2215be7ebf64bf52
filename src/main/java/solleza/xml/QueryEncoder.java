package solleza.xml;

public class QueryEncoder {
}
