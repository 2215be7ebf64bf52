package solleza.xml;

public class QueryOrder {
}
