package solleza.xml;

public class QueryType {
}
