package solleza.xml;

public class QueryRequest {
}
